/*
 * Binds native ad content to a layout that includes a scrolling marquee strip, by telling its
 * superclass which child views hold the title, description, icon, button, tag, close control and
 * banner area. Every lookup searches rootView, which the superclass provides, so a getter returns
 * null when the layout lacks its id. The marquee is styled once in the constructor and made
 * visible each time updateState runs. No media image view is offered, and initViews adds nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdView extends NativeAdBinder {

    /**
     * Kept as a plain View and cast where needed; it is null when the layout has no adMarqueeView,
     * and then the constructor skips styling.
     */
    private final View marqueeView;

    public MarqueeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView must already be set by super(context, viewGroup), or this lookup fails.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The casts below require the view under this id to be an AdMarqueeView; any other type
        // throws ClassCastException.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // Looked up again on each call rather than cached, so repeated calls search the view tree
        // again.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // Cast to ImageView, so the layout must place an ImageView or subclass under tv_ad_icon.
        ImageView view = (ImageView) rootView.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Container for the banner image area, found under fl_ad_img.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // Same id as getCallToActionView, so the button and the call-to-action are one view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void updateState(boolean update) {
        long start = System.currentTimeMillis();
        super.updateState(update);
        ViewUtils2.show(marqueeView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long start = System.currentTimeMillis();
        // Declared @NonNull, but the result comes from a lookup, so the layout must contain
        // tv_ad_btn for that to hold.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        // Image for the ad tag, from iv_tag; null if the layout lacks it.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource this binder reports to its superclass.
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButtonView() {
        long start = System.currentTimeMillis();
        // Close control, from the close_btn id.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        // Returns null on every call, so this style offers no separate media image to its callers.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
