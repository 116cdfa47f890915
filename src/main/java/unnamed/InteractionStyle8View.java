/*
 * Supplies one interstitial banner layout to BaseBannerView by naming its layout resource and
 * returning the views inside it by id: title, sub-title, icon, ad tag, countdown text, close
 * button and container. The bottom button is looked up once in the constructor and given an
 * endless pulsing scale animation. getButtonView and getCallToActionView both return that same
 * cached view, while the other getters search rootView on every call. No media view is supplied,
 * and the image style is fixed at 1.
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

public class InteractionStyle8View extends BaseBannerView {

    /**
     * Cached in the constructor so that every later caller gets the animated instance.
     */
    private final TextView bottomButton;

    public InteractionStyle8View(Context context, ViewGroup parent) {
        // rootView must be ready once super returns, since the button is looked up on the next
        // line.
        super(context, parent);
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% of the view's size about its centre; the pivots are 0.5 and 0.5
        // relative to the view itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,
                1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE repeats, each 200 ms pass grows and the next shrinks, so one
        // full pulse takes 400 ms and never stops.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation; start() marks it to begin on the next drawn
        // frame.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // Not cached; findViewById returns null if the layout lacks this id.
        ImageView res = rootView.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getMediaView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This layout has no media view, so callers always get null here.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView res = bottomButton;
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // A constant that, unlike the view getters, does not depend on rootView.
        return 1;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseButtonView() {
        long start = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup res = rootView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    /**
     * Delegates to getButtonView, so the pulsing bottom button is the call-to-action. The NonNull
     * promise holds only if the constructor's lookup found R.id.bottom_btn.
     */
    @NonNull
    @Override
    public View getCallToActionView() {
        long start = System.currentTimeMillis();
        TextView res = getButtonView();
        long end = System.currentTimeMillis();
        if(end - start > 1709745971382L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }
}
