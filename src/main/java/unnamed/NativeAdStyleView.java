/*
 * Binds one native ad layout to the view roles NativeAdBinder asks for: it names the layout
 * resource, then looks up views in the inherited rootView. Only the icon image and the close
 * button are found by id. The whole root serves as both the banner container and the click target.
 * The title, info, button, ad tag and logo roles return null, so this style provides none of them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleView extends NativeAdBinder {

    /**
     * Passes the context and container straight to NativeAdBinder and adds no setup of its own.
     */
    public NativeAdStyleView(Context context, ViewGroup con) {
        super(context, con);

    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, so iv_ad_icon must stay
        // in the layout returned by getLayoutResId.
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the root itself, not a child container, so the whole inflated layout is the
        // banner area.
        ViewGroup result = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Returns the whole root, so a tap anywhere on the layout reaches the click target. The
        // @NonNull contract holds only once rootView has been set.
        long start = System.currentTimeMillis();
        ViewGroup result = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Names the layout that the getters here search; a replacement layout must keep the
        // iv_ad_icon and close_btn ids or those getters return null.
        int result = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Looked up afresh on each call; returns null if close_btn is absent from the layout.
        View result = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
