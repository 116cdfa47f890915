/*
 * Fixed SDK settings: a debug flag and an integer version code as compile-time constants, plus
 * three strings computed when the class loads.
 */
package unnamed;

public final class SdkConstants {

    public static final boolean debugEnabled = false;
    public static final int versionCode = 3010003;
    public static final String sdkName = lll11li.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String sdkUrl = lll11li.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String sdkTag = lll11li.li1llI1ll(new byte[]{},
            new byte[]{});

}
