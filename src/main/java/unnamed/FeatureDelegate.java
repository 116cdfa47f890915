/*
 * Supplies one download callback whose onComplete ignores the activity and does nothing;
 * getDownloadCallback returns that same instance every time.
 */
package unnamed;

import android.app.Activity;

/**
 * 下载功能的附属回调
 */
public class FeatureDelegate {

    private final DownloadCallback downloadCallback = activity -> {
    };

    public DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    /** 下载完成时的通知 */
    public interface DownloadCallback {
        void onComplete(Activity activity);
    }
}
