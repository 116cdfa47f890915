/*
 * Holds app-wide constants: three names that StringDecoder builds once when the class initializes,
 * plus a fixed version code and a debug flag.
 */
package unnamed;

// APP配置常量
public final class AppConstants8 {

    public static final String dataDirName = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String mainDirName = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String fileSuffix = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final int versionCode = 3010103;
    public static final boolean debug = false;
}
