/*
 * Holds compile-time constants: a debug flag fixed to false, a numeric version code, and three
 * strings StringDecoder produces at class load.
 */
package unnamed;

public final class AppConstants3 {

    public static final boolean debugMode = false;

    public static final int versionCode = 5010306;

    public static final String firstConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String thirdConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
