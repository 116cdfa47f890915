/*
 * Holds package-wide constants: an integer API version code, a debug flag fixed to false, and
 * three strings decoded once when the class initializes.
 */
package unnamed;

public final class AdConstants2 {
    public final static int API_VERSION_CODE = 30014;
    public final static boolean DEBUG = false;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
