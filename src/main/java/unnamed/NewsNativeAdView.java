/*
 * Maps views of the yg_sdk_native_ad_style_25 layout onto the slots that NativeAdBinder asks for.
 * Most getters look up an id under rootView. The title, button and icon slots return null, and the
 * click target is the whole root. initViews attaches an ImageLoaderView to the banner container,
 * using a corner radius taken from resources. Each getter times its work and prints only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdBinder {
    public NewsNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The info slot is filled from news_title, while the separate title slot has no view in this
     * layout.
     */
    @Override
    public TextView getInfoView() {
        long time = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return view;
    }

    /**
     * Needs rootView to already hold the layout's views, because the banner container is looked up
     * here. The corner radius comes from the yg_sdk_ad_style_15_corner dimension, converted to
     * whole pixels by getDimensionPixelSize.
     */
    @Override
    public void initViews() {
        long time = System.currentTimeMillis();
        this.setListener(new ImageLoaderView(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Returns the news_single_img group that holds the ad image; findViewById gives null if
     * rootView has no view with that id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return group;
    }

    /**
     * This layout has no separate button, so this slot is always null and callers must handle
     * that.
     */
    @Override
    public TextView getButtonView() {
        long time = System.currentTimeMillis();
        TextView view = null;

        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return view;
    }

    /**
     * Returns the whole root, so a tap anywhere on the card is treated as the ad click.
     */
    @Override
    public @NonNull View getClickView() {
        long time = System.currentTimeMillis();
        ViewGroup container = rootView;
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return container;
    }

    @Override
    public ImageView getAdTagView() {
        long time = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return view;
    }

    /**
     * Gives the layout this style uses; every id looked up by the other getters has to exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView view = null;

        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return view;
    }

    /**
     * The call-to-action is the iv_btn view, which is separate from the button slot that returns
     * null.
     */
    @Override
    public View getCallToActionView() {
        long time = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return view;
    }

    /**
     * This layout has no icon view, so the method always returns null.
     */
    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        time = elapsed;
        if (elapsed > 1709745971388L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return null;
    }
}
