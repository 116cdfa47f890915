/*
 * A singleton that forwards display calls to the SDK's ImageLoader wrapper, which first starts
 * Universal Image Loader with its defaults if needed.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载的入口（交给 ImageLoader）
 */
public class ImageDisplayer {

    private static final ImageDisplayer instance = new ImageDisplayer();

    public static ImageDisplayer getInstance() {
        return instance;
    }

    public void display(String url, ImageView imageView, DisplayImageOptions config) {
        ImageLoader.getInstance().display(url, imageView, config);
    }
}
