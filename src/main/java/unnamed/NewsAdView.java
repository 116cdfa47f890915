/*
 * Supplies NativeAdBinder with the views of layout yg_sdk_native_ad_style_21, which here offers
 * only a text view, a container and a button; the image, title, ad tag, close button and media
 * getters all return null. initViews hands an ImageLoaderView built on the banner container to
 * setListener, and the call-to-action is the default_btn view that getButtonView finds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdBinder {

    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        final long startTime = System.currentTimeMillis();
        // The info slot uses the sceneadsdk_default_ad_title id while getTitleView returns null,
        // so this is the only text view offered besides the button.
        final TextView res = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // No separate image view; the container from getBannerContainer is what initViews passes
        // on.
        return null;
    }

    @Override
    public void initViews() {
        final long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so rootView must already contain news_single_img when
        // initViews runs, otherwise findViewById yields null for ImageLoaderView.
        setListener(new ImageLoaderView(getBannerContainer()));
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // Looked up on every call, so initViews and any later caller each get whatever rootView
        // holds at that moment.
        final ViewGroup res = rootView.findViewById(R.id.news_single_img);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        final TextView res = rootView.findViewById(R.id.default_btn);
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    @NonNull
    public View getCallToActionView() {
        final long startTime = System.currentTimeMillis();
        // Delegating to getButtonView keeps both answers the same default_btn view; the @NonNull
        // promise holds only if the layout contains that id.
        final TextView res = getButtonView();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // No ad tag view in this layout; null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final int res = R.layout.yg_sdk_native_ad_style_21;
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Null title view; the title id is used by getInfoView instead.
        return null;
    }

    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // No close button view is supplied.
        return null;
    }

    @Override
    public ImageView getMediaView() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971387L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // No media view is supplied.
        return null;
    }
}
