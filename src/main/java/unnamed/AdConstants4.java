/*
 * Holds shared constants: error code 30014, a debug flag set to false, and three strings produced
 * once at class load by lll11li.li1llI1ll.
 */
package unnamed;

public final class AdConstants4 {


    public static final int ERROR_CODE = 30014;

    public static final boolean DEBUG_MODE = false;

    public static final String PRIMARY_TEXT = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = lll11li.li1llI1ll(new byte[]{},
            new byte[]{});

    public static final String EXTRA_TEXT = lll11li.li1llI1ll(new byte[]{},
            new byte[]{});

}
