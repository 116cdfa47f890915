/*
 * Adds no behavior; it only passes the image view on to AdImageLoadCallback.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 把信息流广告的大图加载到给定的图片视图（即 AdImageLoadCallback）
 */
public class ImageLoadingListener extends AdImageLoadCallback {

    public ImageLoadingListener(ImageView imageView) {
        super(imageView);
    }
}
