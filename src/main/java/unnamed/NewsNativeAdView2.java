/*
 * Supplies the layout and view lookups for a news-style native ad driven by NativeAdBinder.
 * getLayoutResId names the layout, and each getter finds a view by id inside rootView, which must
 * be set before any getter runs. initViews attaches an ImageLoaderView to the banner container.
 * The button and logo views are reported as absent by returning null, and the title view doubles
 * as the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends NativeAdBinder {

    /**
     * Passes context and container straight to NativeAdBinder; this class adds no fields.
     */
    public NewsNativeAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view;
        // Returns the view with id news_title, while getTitleView looks up news_info.
        view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is looked up here, so rootView must already hold the news_single_img
        // view when initViews runs.
        setListener(new ImageLoaderView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group;
        group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Always returns null, so callers get no button view from this style.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Clicks are bound to the news_info view through getTitleView; the @NonNull promise holds
        // only if that id is present in rootView.
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutId;
        // This style always uses yg_sdk_native_ad_style_3, and the ids looked up in the other
        // getters are expected within it.
        layoutId=
                R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view;
view = (TextView)this.rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view;
// findViewById returns null when rootView has no close_btn.
view = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // Always returns null; no logo view is supplied for this style.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971390L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
