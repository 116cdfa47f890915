/*
 * Supplies the view hooks of BaseAdView for a text-style native ad layout with no banner image.
 * getLayoutResId names the layout to inflate, and most getters find child views by id in the
 * inherited rootView. The whole rootView serves as the banner container, and the button doubles as
 * the call-to-action view. initViews does no setup of its own, and setNativeDate only passes
 * through to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsTextAdView extends BaseAdView {
    public NewsTextAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The sub_title text fills the info role that the single-image style leaves null.
        TextView view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Overrides an extra BaseAdView hook that the single-image style leaves alone, returning the
     * icon view. The result is null if the layout has no icon.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        // Unlike the single-image style, no AdViewBinder is attached here.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The root itself is returned, so the whole ad acts as the banner container and no id
        // lookup is needed.
        ViewGroup container = this.rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up afresh on every call. Returns null if the layout lacks btn.
        TextView view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getButtonView, so the btn view becomes the call-to-action view. The
        // @NonNull promise holds only while the layout contains that id.
        TextView view = getButtonView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag image is present in this style and found by id.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout must contain title, sub_title, icon, btn, ad_tag and close_btn for every
        // lookup in this class to find its view.
        int layoutResId = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A close button exists in this style, unlike the single-image one.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A text style has no media view, so callers must accept null.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // All handling of the data is left to BaseAdView.
        super.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
