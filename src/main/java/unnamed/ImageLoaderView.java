/*
 * Only passes its constructors through to AdViewBinder, with an optional radius or one value per
 * corner, and adds bind, which calls the inherited display.
 */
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

    /**
     * The corners reach the parent in the order given: top-left, bottom-right, bottom-left,
     * top-right, which is not clockwise.
     */
    public ImageLoaderView(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft,
                           int cornerTopRight) {
        super(container, cornerTopLeft, cornerBottomRight, cornerBottomLeft, cornerTopRight);
    }

    public void bind(NativeAdData<?> data) {
        display(data);
    }
}
