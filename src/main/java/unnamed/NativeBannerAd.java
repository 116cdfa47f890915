/*
 * Binds a native banner ad to one fixed layout by having each override look up a single child of
 * the inherited rootView by resource id, so the superclass can fill the title, info text, image,
 * button, tag, close and shake areas. initViews wires an AdViewBinder around the image frame
 * returned by getBannerContainer. Every lookup goes through rootView, so it must already hold the
 * layout before any getter runs. The class keeps no fields of its own.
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
 * Android's findViewById returns null when no view carries the requested id, so each getter here
 * yields null if the layout in rootView lacks that id, and callers that need a view must check for
 * it.
 */
public class NativeBannerAd extends NativeAdBinder {


    /**
     * Both arguments go straight to NativeAdBinder; this class adds no construction work of its
     * own.
     */
    public NativeBannerAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The info text comes from tv_ad_title, while the title comes from tv_ad_icon_name in
        // getTitleView; swapping the ids would put the two texts in each other's place.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image slot is filled by the icon view iv_ad_icon, because getIconView returns null
        // for this layout.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer is called fresh here, so the listener wraps whatever fl_ad_img
        // resolves to at this moment, and AdViewBinder receives null if rootView does not yet hold
        // that view.
        setListener(new AdViewBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // fl_ad_img is the frame for the ad image, and it is also the view handed to AdViewBinder
        // in initViews.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same id as getCallToActionView, so the button text and the call-to-action
        // target are one view; changing one id without the other splits them apart.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked nullable because the layout may lack fl_shake_group, and callers must then handle
        // a null result.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag badge is a separate image view, iv_tag, distinct from both the icon and the
        // banner frame.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the id is returned, since this class inflates nothing; each id looked up by the
        // getters above must exist in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title is read from the text beside the icon, tv_ad_icon_name, not from tv_ad_title.
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // close_btn is returned as a plain View, so any clickable view type in the layout will do.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so the method always returns null and callers must treat
        // the icon as absent.
        return null;
    }
}
