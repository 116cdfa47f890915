/*
 * Binds a native ad to a layout that adds an animated marquee, mapping the ad's info, button,
 * close, tag, image-container and shake views to ids in that layout. The constructor sets the
 * marquee's style and colors and then hides it; updateState shows it again after the superclass
 * handles the state change. Getters for views this layout lacks return null, and the button id
 * serves as both the button and the call-to-action view. All view lookups go through rootView,
 * inherited from NativeAdBinder.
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
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 带轮播的样式
 */
public class NativeAdView2 extends NativeAdBinder {

    /**
     * May be null when the layout has no marquee; the constructor styles it only when it is
     * present.
     */
    private final View adMarqueeView;
    public NativeAdView2(Context context, ViewGroup container, int marqueeStyle) {
        super(context, container);
        // rootView is read right after super returns, so the superclass constructor must already
        // have set it or this line throws.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(marqueeStyle);
            // Style 2 gets one solid color given twice, style 3 gets two separate three-color
            // arrays, and any other style keeps the marquee's default colors.
            if (marqueeStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0XFFFFCC00, 0XFFFFCC00});
            } else if (marqueeStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0XFFFF639F, 0XFFF74DFF, 0XFF9471FD}, new int[]{0XFFA4F4AB, 0XFFF3FF32, 0XFFFFA85F});
            }
            // The marquee starts hidden and is made visible only in updateState.
            ViewUtils2.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The layout's tv_ad_title view is exposed as the info view, while getTitleView returns
        // null.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate image view; images go into the banner container through
        // initViews.
        return null;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // The image loader is built around the container from getBannerContainer, so ad images are
        // placed in the fl_ad_img group.
        setListener(new ImageLoaderView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Nullable because the layout may not contain the shake group, so callers must check the
        // result.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void updateState(boolean isActive) {
        long startTime = System.currentTimeMillis();
        super.updateState(isActive);
        // Runs after the superclass update for both true and false, so the marquee becomes visible
        // on any state change, not only on activation.
        ViewUtils2.show(adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // Same view as getButtonView, so the button doubles as the call-to-action target.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title view; tv_ad_title is exposed through getInfoView instead.
        return null;
    }

    @Override
    public View getCloseButtonView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
