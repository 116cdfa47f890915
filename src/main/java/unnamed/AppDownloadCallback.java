/*
 * Each download or install callback from the ad SDK becomes one log line under this class's tag,
 * with progress shown as current/total bytes; nothing else is done with the events.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Follows the app download that a CSJ download ad starts, and logs each step. */
public class AppDownloadCallback implements TTAppDownloadListener {
    /**
     * The simple class name, so renaming the class changes the log tag.
     */
    private static final String TAG = AppDownloadCallback.class.getSimpleName();

    @Override
    public void onIdle() {
        AppLogger2.debug(TAG, "idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        AppLogger2.debug(TAG, appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AppLogger2.debug(TAG, appName + " paused at " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // The only step logged at warn level, so failures still show when debug output is filtered
        // out.
        AppLogger2.warn(TAG, appName + " failed at " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AppLogger2.debug(TAG, appName + " downloaded: " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AppLogger2.debug(TAG, appName + " installed");
    }
}
