/*
 * Supplies a cache file inside a subfolder of the app's external cache directory, or of the
 * internal cache directory when external storage is unavailable. Both getters wipe and recreate
 * that subfolder, then return a file in it named from a decoded prefix plus the request's file
 * name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ExternalCacheDirProvider extends CacheDirProvider {
    private File getCacheRootDir() {
        Context context = AppContextHolder.getInstance().getContext();
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not mounted, so the internal
        // cache directory is used instead.
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return new File(externalCacheDir,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    @Override
    public File getDiskCacheDir(DownloadRequest request) {
        File cacheRootDir = getCacheRootDir();
        // The whole subfolder is deleted on each call, so a file handed out by an earlier call to
        // either getter is removed; mkdirs then recreates the folder empty.
        FileUtils2.deletePath(getCacheRootDir().getAbsolutePath());
        cacheRootDir.mkdirs();
        return new File(cacheRootDir,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + request.getFileName());
    }

    @Override
    public File getResourceCacheDir(DownloadRequest request) {
        File cacheRootDir = getCacheRootDir();
        FileUtils2.deletePath(getCacheRootDir().getAbsolutePath());
        cacheRootDir.mkdirs();
        return new File(cacheRootDir,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + request.getFileName());
    }
}
