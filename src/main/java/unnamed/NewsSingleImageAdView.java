/*
 * Supplies the view hooks of BaseAdView for a native ad layout built around a single image
 * container. getLayoutResId names the layout to inflate, and the getters look up children by id in
 * the inherited rootView. initViews wraps that container in an AdViewBinder and sets it as the
 * listener. Only the container and the title are located here. The info, button, ad tag, close
 * button and media hooks all return null, and the container itself serves as the call-to-action
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends BaseAdView {
    public NewsSingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no info text, so callers of this hook must accept null.
        return null;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer runs inside initViews, so rootView must already be inflated by the
        // time this hook is invoked.
        setListener(new AdViewBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is looked up on every call, never cached. The result is null if the inflated
        // layout has no view with this id.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate button in this style; getCallToActionView covers that role instead.
        return null;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image container itself becomes the call-to-action view. The @NonNull promise holds
        // only while the layout contains news_single_img.
        ViewGroup bannerContainer = getBannerContainer();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag image exists in this style.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout must contain news_single_img and news_title for the lookups in this class to
        // succeed.
        int layoutResId = R.layout.yg_sdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null if the layout lacks news_title.
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close button in this style, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The single image sits in the container rather than a media view, so this hook returns
        // null.
        return null;
    }
}
