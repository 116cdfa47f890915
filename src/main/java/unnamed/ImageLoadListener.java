package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 只关心部分加载事件的图片回调
 */
public abstract class ImageLoadListener extends SimpleImageLoadingListener implements ImageLoadCallback {
}
