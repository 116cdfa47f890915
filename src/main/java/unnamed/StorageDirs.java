/*
 * Holds the external storage root path, read once at class load, and a decoded directory name.
 */
package unnamed;

import android.os.Environment;

/**
 * 外部存储的根目录与应用目录名
 */
public class StorageDirs {

    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String baseDir = StringDecoder.decode(new byte[]{}, new byte[]{});
}
