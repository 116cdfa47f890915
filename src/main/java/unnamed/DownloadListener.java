package unnamed;

import java.io.File;

/** Follows one download: its start, progress, the file it gave, or why it failed. */
public interface DownloadListener {
    void onStart();

    void onDownloadProgress(long bytesRead, long totalBytes);

    void onSuccess(File file);

    void onFailure(Throwable throwable);
}
