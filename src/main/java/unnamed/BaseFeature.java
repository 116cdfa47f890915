/*
 * Each feature instance owns one FeatureDelegate; subclasses build a download listener for a given
 * request and activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 为下载任务提供进度监听的功能
 */
public abstract class BaseFeature {

    public final FeatureDelegate delegate = new FeatureDelegate();

    public abstract DownloadListener createDownloadListener(DownloadRequest request, Activity activity);
}
