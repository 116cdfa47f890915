/*
 * Builds a countdown-style banner ad on top of BaseBannerView. The constructor finds the bottom
 * button, the countdown title row and the scene title image in rootView, then starts a looping
 * pulse on the button. The overridden getters tell the base class which views in layout
 * yg_sdk_interction_style_12 fill each role, and getImageView, getTitleView and getIconView return
 * null. initTitleView registers a CountdownTickListener on the countdown text view: each positive
 * tick rewrites that text, and a tick of zero or less hides the title row and shows the scene
 * image. setNativeDate passes the ad data on and then copies its button text onto the bottom
 * button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownAdView extends BaseBannerView {
    /**
     * Same view that getButtonView finds by R.id.bottom_btn. It is also the click view, carries
     * the pulse animation and receives the ad's button text.
     */
    private final TextView bottomButton;
    private final LinearLayout countdownTitleLayout;
    private final ImageView sceneTitleImage;

    public CountdownAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);
        this.countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        this.sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% on both axes. Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5f
        // pivots sit at half the button's width and height, and the button grows from its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        // Mode 2 is Animation.REVERSE and count -1 is Animation.INFINITE. One 200 ms pass grows
        // and the next shrinks, so a full pulse lasts 0.4 s and repeats with no end.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation attaches the animation to the button, and start() then asks it to begin on
        // the next drawn frame.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Static accessor the inner listener uses to reach the enclosing instance's private scene
     * image. The argument must not be null.
     */
    public static ImageView getSceneTitleImage(CountdownAdView countdownAdView) {
        long startTime = System.currentTimeMillis();
        ImageView imageView = countdownAdView.sceneTitleImage;
        long cost = System.currentTimeMillis() - startTime;
        // Measures the time taken by the lookup and prints it only when it is above the fixed
        // threshold. The returned value does not depend on this check.
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Static accessor the inner listener uses to hide the countdown title row once the count
     * reaches zero.
     */
    public static LinearLayout getCountdownTitleLayout(CountdownAdView countdownAdView) {
        long startTime = System.currentTimeMillis();
        LinearLayout linearLayout = countdownAdView.countdownTitleLayout;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return linearLayout;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Looked up in rootView on every call rather than cached, so it returns null if the layout
        // has no such id.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        // This layout supplies no image view for the base class.
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as the cached bottomButton field, so both refer to one button.
        TextView textView = (TextView) rootView.findViewById(R.id.bottom_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource reported to the base class. Every id the getters look up must exist in
        // it for them to return non-null.
        int i = R.layout.yg_sdk_interction_style_12;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void initTitleView() {
        long startTime = System.currentTimeMillis();
        setCallback(new CountdownTickListener(getCountdownView()));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner class, so each tick can reach the enclosing view's title row and scene image. The text
     * view is read back through getTextView of WeakTextHolder.
     */
    public class CountdownTickListener extends WeakTextHolder {
        public CountdownTickListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onCountdown(int milliseconds) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            // When getTextView yields null, the tick does nothing at all, including the final
            // switch between the title row and the image.
            if (textView != null) {
                // Positive values are formatted into the countdown text, and zero or below ends
                // the count. For example, ticks 3, 2 and 1 each update the text, and a tick of 0
                // hides the title row and shows the scene image.
                if (milliseconds > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(milliseconds)));
                } else {
                    CountdownAdView.getCountdownTitleLayout(CountdownAdView.this).setVisibility(View.GONE);
                    CountdownAdView.getSceneTitleImage(CountdownAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971379L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // The text view the CountdownTickListener writes into, found again in rootView on each
        // call.
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up in rootView on every call, so this returns null if the layout has no
        // close_btn.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(NativeAdData<?> originStatData) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(originStatData);
        if (originStatData != null) {
            this.bottomButton.setText(originStatData.getButtonText());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971380L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
