/*
 * Binds native ad content to the views of layout yg_sdk_native_ad_style_8 by telling the
 * NativeAdBinder base which child of rootView fills each slot. The base constructor must run
 * first, because this class searches rootView for the marquee view. The marquee starts hidden and
 * is then shown or hidden through updateState. The getters look up their view with findViewById on
 * each call instead of caching it. Slots this layout lacks return null, so callers of these
 * getters must handle null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewStyle8 extends NativeAdBinder {
    /**
     * The only view this class caches. It is null when the layout has no adMarqueeView, which the
     * constructor checks before hiding it.
     */
    private final View adMarqueeView;

    public NativeAdViewStyle8(Context context, ViewGroup adRootView) {
        super(context, adRootView);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ViewUtils2.hide(adMarqueeView);
        }
    }

    /**
     * The ImageLoaderView built in initViews wraps this container, so fl_ad_img must exist in the
     * layout before initViews runs.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Layout resource for this style. Every id searched by the other getters must exist in it, or
     * that getter returns null.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * Runs the base state change first, then mirrors visible onto the marquee: true shows it and
     * false hides it.
     */
    @Override
    public void updateState(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.updateState(visible);
        if (visible) {
            ViewUtils2.show(adMarqueeView);
        } else {
            ViewUtils2.hide(adMarqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the container from getBannerContainer in an ImageLoaderView and registers it through
     * setListener.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        setListener(new ImageLoaderView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This style has no title slot and always returns null. The tv_ad_title view is returned by
     * getInfoView instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The subtitle slot is filled by the discount_tag view.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The info slot uses tv_ad_title, the view whose id marks it as the ad title.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * getButtonView and getCallToActionView both resolve tv_ad_btn, so one view shows the button
     * text and acts as the call-to-action target. Changing that id affects both.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This style has no ad-tag slot and returns null regardless of layout.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This style has no image slot. The banner image goes through the ImageLoaderView set in
     * initViews instead.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up close_btn on each call and returns null if that id is missing from the layout.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
