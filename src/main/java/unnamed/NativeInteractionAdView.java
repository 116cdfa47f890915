/*
 * Supplies BaseBannerView with the views of layout yg_sdk_interction_style_10: most getters look
 * up a child of rootView by id on every call, while the layout id, image style and null media view
 * are fixed answers. The constructor gives the bottom button an endless pulsing scale animation,
 * and that same button doubles as the call-to-action view and takes its label from the ad data in
 * setNativeDate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BaseBannerView {

    /**
     * Found once and kept, because the constructor animates it and getCallToActionView and
     * setNativeDate must refer to that same instance.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        // rootView is read right after super returns, so it must be non-null once the base
        // constructor finishes.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes around the view's centre (pivot 0.5, 0.5 relative
        // to itself).
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats plays grow then shrink forever; at 200 ms per leg one full
        // pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getInfoView() {
        final long startTime = System.currentTimeMillis();
        final TextView res = rootView.findViewById(R.id.ad_subtitle);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final ImageView res = rootView.findViewById(R.id.ad_icon);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup res = rootView.findViewById(R.id.advanced_view_container);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        // default_btn is a different view from bottomButton: callers asking for the button view
        // get default_btn, while the call-to-action role and the ad's button text go to
        // bottom_btn.
        final TextView res = rootView.findViewById(R.id.default_btn);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // A fixed style of 1, independent of the ad data.
        return 1;
    }

    @Override
    @NonNull
    public View getCallToActionView() {
        final long startTime = System.currentTimeMillis();
        // Returns the cached field, so it is the very view carrying the pulse animation and the
        // button text; it is non-null as long as bottom_btn exists in the layout.
        final TextView res = bottomButton;
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final ImageView res = rootView.findViewById(R.id.ad_tag);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final int res = R.layout.yg_sdk_interction_style_10;
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        // The title comes from the sceneadsdk_default_ad_title id, which NewsAdView uses as its
        // info view instead.
        final TextView res = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getCountdownView() {
        final long startTime = System.currentTimeMillis();
        final TextView res = rootView.findViewById(R.id.native_interction_countdown_text);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        final View res = rootView.findViewById(R.id.close_btn);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getMediaView() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This layout offers no media view, so callers get null here.
        return null;
    }

    @Override
    public void setNativeDate(final NativeAdData<?> data) {
        final long startTime = System.currentTimeMillis();
        // The base binding runs first and even for null data; only the button label is skipped
        // when data is null.
        super.setNativeDate(data);
        if (data != null) {
            // Writes onto bottomButton, not onto the default_btn view from getButtonView.
            bottomButton.setText(data.getButtonText());
        }
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971379L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
