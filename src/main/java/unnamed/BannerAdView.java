/*
 * Renders a banner ad by overriding BaseAdView's view lookups. Most getters find one child of
 * rootView by id, so they assume rootView holds the layout named by getLayoutId. initViews places
 * an ImageLoaderView in the banner container, gives it image style 2 and registers it through
 * setListener. The action button gets a rounded bottom-left to top-right gradient and an optional
 * text color; both can be changed through setters before getButtonView runs. No extra view or logo
 * view is supplied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdView extends BaseAdView {

    /**
     * Default button gradient as two ARGB colors; getButtonView draws a gradient only while this
     * holds at least two entries.
     */
    private int[] gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};

    /**
     * Parsed once per instance at construction; Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse. getButtonView treats 0 as unset.
     */
    private int btnTextColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public BannerAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long s1 = System.currentTimeMillis();
        TextView infoView = rootView.findViewById(R.id.ad_des);
        long i = ((System.currentTimeMillis()) - s1);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public ImageView getImageView() {
        long s2 = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long i = ((System.currentTimeMillis()) - s2);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 设置操作按钮的文字颜色
     */
    public void setBtnTextColor(int color) {
        long s3 = System.currentTimeMillis();
        // Passing 0 makes getButtonView keep the layout's own text color, because 0 is the unset
        // marker there.
        btnTextColor = color;
        long i = ((System.currentTimeMillis()) - s3);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initViews() {
        long s4 = System.currentTimeMillis();
        // The loader is attached to the container from getBannerContainer, so rootView must
        // already hold the layout when initViews runs.
        ImageLoaderView imageLoaderView = new ImageLoaderView(getBannerContainer());
        imageLoaderView.setImageStyle(getImageStyle());
        // The loader itself becomes the listener held by the base view.
        setListener(imageLoaderView);
        long i = ((System.currentTimeMillis()) - s4);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s5 = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.ad_view_container);
        long i = ((System.currentTimeMillis()) - s5);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long s6 = System.currentTimeMillis();
        TextView btn = rootView.findViewById(R.id.ad_btn);
        // Each call builds a fresh drawable; the length check guards GradientDrawable, which needs
        // two colors to blend, and otherwise leaves the layout's background in place.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The 22dp radius is converted to pixels for the screen density, e.g. 66px at density
            // 3.0. With a 44dp-tall button this gives fully rounded ends.
            drawable.setCornerRadius(ViewUtils.dpToPx(getContext(), 22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            btn.setBackground(drawable);
        }
        // 0 means no color was chosen, so the text color from the layout stays.
        if (btnTextColor != 0) {
            btn.setTextColor(btnTextColor);
        }
        long i = ((System.currentTimeMillis()) - s6);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * 设置按钮的渐变颜色，只传一个颜色值时两端使用同一颜色
     */
    public void setGradientColors(int[] colors) {
        long s7 = System.currentTimeMillis();
        // Arrays of two or more are stored by reference, so later edits to the caller's array
        // change the next button drawn; null or empty input leaves the current colors as they are.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            // A single color is doubled so the gradient stays valid, e.g. {0xFF00FF00} becomes
            // {0xFF00FF00, 0xFF00FF00}, a solid fill.
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        long i = ((System.currentTimeMillis()) - s7);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long s8 = System.currentTimeMillis();
        // The return is declared NonNull, yet findViewById returns null if the layout lacks this
        // id, so the layout must contain it.
        View clickView = rootView.findViewById(R.id.click_view);
        long i = ((System.currentTimeMillis()) - s8);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getTagView() {
        long s9 = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long i = ((System.currentTimeMillis()) - s9);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long s10 = System.currentTimeMillis();
        // Every id looked up by this class's getters has to exist in this layout, or those getters
        // return null.
        int yg_sdk_video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long i = ((System.currentTimeMillis()) - s10);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_draw_style_layout;
    }

    @ImageStyle
    public int getImageStyle() {
        long s11 = System.currentTimeMillis();
        // This is the style value initViews hands to ImageLoaderView.
        @ImageStyle int draw = 2;
        long i = ((System.currentTimeMillis()) - s11);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return draw;
    }

    @Override
    public TextView getTitleView() {
        long s12 = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_title);
        long i = ((System.currentTimeMillis()) - s12);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getExtraView() {
        long s14 = System.currentTimeMillis();
        long i = ((System.currentTimeMillis()) - s14);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This banner provides no extra view, so callers receive null here.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long s13 = System.currentTimeMillis();
        long i = ((System.currentTimeMillis()) - s13);
        boolean h = i > 1709745971394L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided either; callers receive null and must check for it.
        return null;
    }
}
