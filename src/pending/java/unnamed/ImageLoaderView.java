package unnamed;

import android.view.ViewGroup;

/**
 * The image binder that ad views put into their picture container.
 */
public class ImageLoaderView extends AdViewBinder {

    public ImageLoaderView(ViewGroup container) {
        super(container);
    }

    public ImageLoaderView(ViewGroup container, int radius) {
        super(container, radius);
    }

    public void bind(NativeAdData<?> data) {
        display(data);
    }
}
