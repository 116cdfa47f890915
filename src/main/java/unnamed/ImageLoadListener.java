/*
 * Routes load failures to an overridable onLoadFailed with the same arguments; the other events
 * keep the library listener's empty defaults.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 只关心部分加载事件的图片回调
 */
public abstract class ImageLoadListener extends SimpleImageLoadingListener implements ImageLoadCallback {

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadFailed(imageUri, view, failReason);
    }

    public void onLoadFailed(String imageUri, View view, FailReason failReason) {
    }
}
