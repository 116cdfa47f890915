package unnamed;

import java.io.File;

/** Where a download is written: the file of the request on disk, and the file of its resources. */
public abstract class CacheDirProvider {
    public abstract File getDiskCacheDir(DownloadRequest request);

    public abstract File getResourceCacheDir(DownloadRequest request);
}
