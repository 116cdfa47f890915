/*
 * Supplies a banner-style interaction ad template to BaseBannerView. One method names the layout
 * resource, and the rest look up that layout's child views by ID in the inherited rootView. No
 * lookup is cached: each getter searches the view hierarchy again on every call. The icon slot
 * returns null, and the button and call-to-action getters resolve the same widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViews extends BaseBannerView {
    /**
     * Passes both arguments straight to BaseBannerView. This class holds no state of its own, so
     * every getter depends on the rootView the base class provides.
     */
    public InteractionAdViews(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * Names the layout the getters below search. Any replacement layout must still contain
     * little_icon, des, btn, title, the countdown text, the ad tag, the close button and
     * banner_container_inner, or the matching getter returns null.
     */
    @Override
    public int getLayoutId() {
        long elapsedTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_2;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    /**
     * Resolves the ImageView with ID little_icon. findViewById returns null when the inflated
     * hierarchy has no view with that ID, so callers must allow for null.
     */
    @Override
    public ImageView getImageView() {
        long elapsedTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.little_icon);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Looks up the description text view by ID des each time it is called. No reference is kept
     * between calls.
     */
    @Override
    public TextView getInfoView() {
        long elapsedTime = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.des);

        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Resolves R.id.btn, the same view that getCallToActionView returns. Text set through this
     * getter and click handling attached through the other end up on one widget.
     */
    @Override
    public TextView getButtonView() {
        long elapsedTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.btn);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long elapsedTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.title);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null because this template has no separate icon view. Code that fills the
     * icon slot has to treat it as absent.
     */
    @Override
    public ImageView getIconView() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * The countdown ID is native_interction_countdown_text, spelled exactly as in the layout
     * resource. A rename on either side alone makes this return null.
     */
    @Override
    public TextView getCountdownView() {
        long elapesd = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971381L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Resolves the ad tag ImageView by ID on each call.
     */
    @Override
    public ImageView getAdTagView() {
        long elapesd = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971381L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Returns a plain View rather than a specific widget type. The ID
     * naive_interction_ad_close_btn must match the layout exactly, spelling included.
     */
    @Override
    public View getCloseButtonView() {
        long elapesd = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971381L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the fixed style code 1 for every instance. Nothing in this class reads or changes
     * it.
     */
    @Override
    public int getImageStyle() {
        long elapsedTime = System.currentTimeMillis();
        int result = 1;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long elapesd = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971381L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the ViewGroup with ID banner_container_inner. It is the only getter here that
     * returns a container rather than a leaf view.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long elapsedTime = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.banner_container_inner);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
