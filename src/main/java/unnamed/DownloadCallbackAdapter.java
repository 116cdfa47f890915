/*
 * Wraps a DownloadListener so that each event is posted to the main looper rather than run on the
 * calling thread; events posted from one thread reach the listener in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Hands a download's events to a listener on the main thread.
 */
public class DownloadCallbackAdapter implements DownloadListener {

    private final DownloadListener listener;
    /**
     * Created with the main looper explicitly, so the adapter can be built on any thread,
     * including a worker without a looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadCallbackAdapter(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        mainHandler.post(listener::onStart);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long totalBytes) {
        mainHandler.post(() -> listener.onDownloadProgress(bytesRead, totalBytes));
    }

    @Override
    public void onSuccess(File file) {
        mainHandler.post(() -> listener.onSuccess(file));
    }

    @Override
    public void onFailure(Throwable throwable) {
        mainHandler.post(() -> listener.onFailure(throwable));
    }
}
