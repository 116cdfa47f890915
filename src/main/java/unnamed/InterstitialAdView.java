/*
 * An interstitial layout for BaseBannerView: getLayoutId names the layout, and each getter looks
 * up one child of rootView for the base class to fill. The constructor starts two endless
 * animations, a steady spin of the light background and a pulse on the ad button, and keeps the
 * button as the call-to-action view. The title, button and logo getters return null, so those
 * parts are not supplied by this layout. initTitleView connects a CountdownText to the countdown
 * view, which rewrites its text on each tick and hides it once the count drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InterstitialAdView extends BaseBannerView {
    private TextView adButton;

    public InterstitialAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is used right after super, so the base constructor must already have inflated
        // it; a missing child just skips its animation.
        View findViewById = this.rootView.findViewById(R.id.light_bg);
        if(findViewById != null) {
            // Pivots at half the view's own width and height, so the background spins about its
            // centre.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            // One full turn every 3000 ms; the linear interpolator keeps the speed constant, with
            // no slowing at each repeat.
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            findViewById.startAnimation(rotateAnimation);
        }
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_btn);
        // Kept so getCallToActionView returns this same animated button.
        this.adButton = textView;
        if(textView != null) {
            // Scales from 70% to 105% about the centre; with REVERSE and 200 ms, the button grows
            // for 200 ms and shrinks for 200 ms, a 400 ms pulse.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            this.adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on every call rather than cached.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style value passed to the base class; it doesn't depend on any view.
        return 1;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixes the layout that rootView is inflated from, so every view id used in this class
        // must exist in it.
        int i = R.layout.yg_sdk_interction_style_7;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.countdown_tv);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_des);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public void initTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getCountdownView may return null; CountdownText copes because onCountdown checks for a
        // null view before setting text.
        setCallback(new CountdownText(getCountdownView()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the button found in the constructor, not a fresh lookup.
        TextView textView = this.adButton;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Holds the countdown TextView through WeakTextHolder and reads it back with getTextView on
     * each tick.
     */
    public static class CountdownText extends WeakTextHolder {
        public CountdownText(TextView textView) {
            super(textView);
        }

        @Override
        public void onCountdown(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            // The view can be null here, so writing the text is guarded.
            TextView textView = getTextView();
            if(textView != null) {
                // The count is inserted into a format template, and the result is parsed as HTML
                // so markup in the template shows as styled text.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Integer.valueOf(i)})));
            }
            // Only negative counts hide the view: at 0 the text still shows, while at -1 the text
            // is set and then the view is hidden.
            if(i < 0) {
                ViewUtils2.hide(textView);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1709745971382L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
