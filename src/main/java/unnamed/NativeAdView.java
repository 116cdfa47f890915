/*
 * Binds a native ad layout by giving the parent class a fixed layout id and the child views found
 * by id in rootView. The constructor styles the marquee view by the style number and hides it, and
 * updateState shows it again after the parent's update. initViews wraps the banner container in an
 * ImageLoaderView and passes that to setListener. The title, ad tag and icon slots return null,
 * and the info slot uses the title view. The button and call-to-action slots both resolve to the
 * same view.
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
 * Native 广告视图
 */
public class NativeAdView extends NativeAdBinder {

    /**
     * Null when the layout lacks this view; updateState still passes it to ViewUtils2.show.
     */
    private final View marqueeView;  // 滚动提示视图

    public NativeAdView(Context context, ViewGroup container, int style) {
        // rootView is read right after super(), so the parent constructor must already have set it
        // for these lookups to find anything.
        super(context, container);
        // Later cast to AdMarqueeView without a type check, so the view with this id must be that
        // class or a ClassCastException follows.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets one color int given twice, and style 3 sets two three-entry color
            // arrays. Any other style keeps only the style value set above.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{
                        -12919553, -569857
                        , -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Stays hidden until updateState shows it.
            ViewUtils2.hide(marqueeView);
        }

    }

    @Override
    public TextView getTitleView() {
        // This layout offers no title view, so null is returned.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info slot is filled from the view with the title id.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        // No ad tag view in this layout, so null is returned.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // Tag image looked up by id; null if the layout lacks it.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Close control returned as a plain View, so any view type with this id works.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // Same view that getCallToActionView returns, cast here to TextView.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Matches the @Nullable annotation: findViewById gives null when the layout has no such
        // group.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Also used by initViews as the parent for image loading.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // initViews calls getBannerContainer, so rootView must already hold the layout when
        // initViews runs.
        setListener(new ImageLoaderView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Fixed layout resource; the style passed to the constructor affects only the marquee, not
        // this id.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public void updateState(boolean visible) {

        long startTime = System.currentTimeMillis();
        // The parent update runs first, then the marquee is shown whether visible is true or
        // false.
        super.updateState(visible);
        ViewUtils2.show(marqueeView);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public @NonNull View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // Same view as getButtonView, returned without the TextView cast.
        View view = rootView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon view, so null is returned.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
