/*
 * Maps a download request to a file in a named folder of the app cache; the disk and resource
 * paths are the same file, named by the MD5 of the request's file name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Downloads kept in a named folder of the app's external cache, each under the MD5 of its file name. */
public class FileCache extends CacheDirProvider {
    private final String dirName;

    public FileCache(String dirName) {
        this.dirName = dirName;
    }

    public static File getCacheDir(String dirName) {
        Context context = AppSystemUtils.getApplication();
        // getExternalCacheDir can return null, for example when external storage is unavailable,
        // so the internal cache is used then.
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, dirName);
        dir.mkdirs();
        return dir;
    }

    public static String getCacheFileName(String fileName) {
        return Md5Utils.md5(fileName);
    }

    @Override
    public File getDiskCacheDir(DownloadRequest request) {
        return new File(getCacheDir(dirName), getCacheFileName(request.getFileName()));
    }

    @Override
    public File getResourceCacheDir(DownloadRequest request) {
        return getDiskCacheDir(request);
    }
}
