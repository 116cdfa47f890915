/*
 * Native ad view for the yg_sdk_native_ad_style_5 layout. It tells the NativeAdBinder base class
 * which layout to use and which child views of rootView fill each ad role. Every getter runs
 * rootView.findViewById on each call rather than caching, so it returns null when the id is
 * missing from the hierarchy. initViews connects the banner container to an AdViewBinder, and the
 * other getters only hand out views.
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

/**
 * 使用 yg_sdk_native_ad_style_5 布局的原生广告视图
 */
public class BannerAdView2 extends NativeAdBinder {

    /**
     * Passes context and parent to NativeAdBinder unchanged and adds no state of its own.
     */
    public BannerAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The "info" role gets tv_ad_title, while getTitleView returns tv_ad_icon_name, so the role
     * names and the view ids are crossed on purpose here.
     */
    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv_ad_title = rootView.findViewById(R.id.tv_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_title;
    }

    /**
     * The image role is the small icon view iv_ad_icon, not the large media area, which is
     * fl_ad_img in getBannerContainer.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iv_ad_icon = rootView.findViewById(R.id.iv_ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv_ad_icon;
    }

    /**
     * Wraps the banner container in an AdViewBinder and registers it with setListener. It uses
     * getBannerContainer, so rootView must already hold the inflated layout when this runs.
     */
    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new AdViewBinder(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fl_ad_img holds the ad's main media. initViews passes the same lookup to AdViewBinder.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup fl_ad_img = rootView.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_ad_img;
    }

    /**
     * Returns the same tv_ad_btn view as getCallToActionView, so text set on the button and clicks
     * on the call-to-action share one widget.
     */
    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv_ad_btn = rootView.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    /**
     * Marked nullable: callers must handle a null when the layout has no fl_shake_group.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup fl_shake_group = rootView.findViewById(R.id.fl_shake_group);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_shake_group;
    }

    /**
     * Same id as getButtonView, typed as a plain View for the call-to-action role.
     */
    @NonNull
    @Override
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * The cast fails with ClassCastException if iv_tag is not an ImageView.
     */
    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The layout resource that goes with every id looked up in this class.
     */
    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_native_ad_style_5 = R.layout.yg_sdk_native_ad_style_5;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_5;
    }

    /**
     * The title role is tv_ad_icon_name, the text next to the icon; see getInfoView for
     * tv_ad_title.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv_ad_icon_name = rootView.findViewById(R.id.tv_ad_icon_name);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_icon_name;
    }

    /**
     * Returns the close_btn view as a plain View, so any view type in the layout can act as the
     * close control.
     */
    @Override
    public View getCloseButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null, so callers get no logo view for this style.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
