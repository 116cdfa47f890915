/*
 * Fills a native ad layout and animates it. The constructor finds the bottom button and the light
 * view in the inherited rootView, spins the light forever and pulses the button. The getters hand
 * the base class views from this layout: they return null for the title and logo, and the bottom
 * button serves as both the button and the click target. initTitleView wires a
 * CountdownTextUpdater to the countdown text. setNativeDate lets the base class apply the ad data
 * first and then replaces the button label.
 */
package unnamed;

import android.content.Context;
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

/**
 * Supplies the layout resource and the view lookups that BaseBannerView uses for this style.
 */
public class NativeInteractionView2 extends BaseBannerView {
    /**
     * Looked up once in the constructor, so the pulse animation, getButtonView, getClickView and
     * setNativeDate all act on the same view.
     */
    private final TextView bottomButton;

    /**
     * Countdown callback that writes the remaining count into a TextView held through
     * WeakTextHolder.
     */
    public static class CountdownTextUpdater extends WeakTextHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onCountdown(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getTextView();
            // getTextView can return null, and then the tick is dropped. A positive i is formatted
            // into a decoded pattern, and zero or a negative value shows a fixed decoded text. So
            // a tick of 3 uses the pattern and a tick of 0 shows the closing text.
            if (textView != null) {
                if (i > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745971383L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads rootView right after super, so the base constructor must already have set it up. The
     * layout must also contain fo_light, because calling startAnimation on a missing view would
     * throw.
     */
    public NativeInteractionView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        this.bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);
        View findViewById = this.rootView.findViewById(R.id.fo_light);
        // Makes a full turn about the view's centre every 6000 ms and repeats forever, at constant
        // speed because of the linear interpolator.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        findViewById.startAnimation(rotateAnimation);
        // Grows from 90% to 105% about the centre in 200 ms and then reverses, so one
        // grow-and-shrink cycle lasts 400 ms and repeats forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation to the button, and start then marks it to begin
        // on the button's next draw.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Looks the view up in rootView on every call instead of caching it.
     */
    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Always returns 1 for this layout; no field or ad data changes it.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns bottomButton, the same view that getButtonView gives, so the label and the click
     * target are one view.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Every view id used by the other getters must exist in this layout.
     */
    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_9;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Must run only after rootView holds the layout, because getCountdownView looks up the
     * countdown text there. setCallback then receives an updater that wraps that view.
     */
    @Override
    public void initTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        setCallback(new CountdownTextUpdater(getCountdownView()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This style has no title view, so callers of getTitleView get null and must check for it.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns null, so callers must handle a missing logo.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * super.setNativeDate runs first, so when the label is replaced below it overwrites whatever
     * the base call left on the button.
     */
    @Override
    public void setNativeDate(NativeAdData<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(adData);
        String buttonText = adData.getButtonText();
        // A null label, or one of two characters or fewer, leaves the button text unchanged.
        if (this.bottomButton != null && buttonText != null && buttonText.length() > 2) {
            // Reads the label again and passes it through a decoded replaceAll pattern before
            // trimming.
            String replaceAll = adData.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The check is true when the last newline sits at the final index, and then that one
            // trailing newline is cut. For example, "Buy\n" has length 4 and lastIndexOf 3, which
            // equals 4 - 1, so it becomes "Buy". "Buy" has lastIndexOf -1 and is kept whole.
            if (!((replaceAll.lastIndexOf("\n") > replaceAll.length() - 1 ? 1 : (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1 ? 0 : -1)) != 0)) {
                replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
            }
            this.bottomButton.setText(replaceAll);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
