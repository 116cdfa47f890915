/*
 * Holds build-wide constants. The identifier strings are produced by StringDecoder.decode when the
 * class initializes, while the debug flag and version code are plain literals.
 */
package unnamed;

public final class AppConfig2 {
    public final static String applicationId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debug = false;
    public static final String buildType = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String versionName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int versionCode = 5010010;
}
