/*
 * Defines an abstract banner view that builds on NativeAdBase. The constructor installs a
 * countdown callback when the subclass provides a countdown view. initViews puts an
 * ImageLoaderView in the subclass's banner container and hands it to setListener. Page-selection
 * events then go to the stored callback. Subclasses supply the container and countdown view, and
 * may override getImageStyle to change how the loader draws images.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBannerView extends NativeAdBase implements BannerViewContract {

    /**
     * Set only through setCallback, which initTitleView calls when a countdown view exists. It
     * stays null otherwise, and onPageSelected then does nothing.
     */
    private BannerCallback callback;

    public BaseBannerView(Context context, ViewGroup adViewRoot) {
        super(context, adViewRoot);
        // This runs inside the base constructor, so a subclass's getCountdownView is called before
        // that subclass's own field initializers have run.
        initTitleView();
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        try {
            ImageLoaderView adImage = new ImageLoaderView(getBannerContainer());
            int imageStyle = getImageStyle();
            // Zero means no style was chosen, so setImageStyle is called only for a non-zero value
            // returned by an override.
            if (imageStyle != 0) {
                adImage.setImageStyle(imageStyle);
            }
            setListener(adImage);
        } finally {
            // The finally block runs on a normal return and when an exception is thrown, so the
            // elapsed milliseconds are always measured. The message prints only when they exceed
            // the fixed threshold.
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        try {
            return 0;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    public void initTitleView() {
        long start = System.currentTimeMillis();
        try {
            // A subclass with no countdown view returns null here, and no callback is installed.
            TextView titleView = getCountdownView();
            if (titleView != null) {
                setCallback(new CountdownTextView(titleView));
            }
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setCallback(BannerCallback cb) {
        long start = System.currentTimeMillis();
        try {
            this.callback = cb;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        long start = System.currentTimeMillis();
        try {
            if (callback != null) {
                // The selected page position is passed straight through as the countdown argument.
                callback.onCountdown(position);
            }
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        try {
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();
        try {
            // Only delegates to the base class, inside the same timing wrapper as the other
            // methods.
            super.setNativeDate(nativeAdData);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971376L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

}
