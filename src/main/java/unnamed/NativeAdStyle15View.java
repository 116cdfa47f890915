/*
 * Binds a native ad to a layout that has only an image container, a title and a tag image.
 * getLayoutResId names the layout, and the view getters look those three views up inside rootView,
 * the group passed to the constructor. initViews wraps the image container in an ImageLoaderView
 * with a rounded-corner radius and registers it through setListener. The info, button,
 * call-to-action, logo and icon getters return null, and the whole rootView is used as the click
 * target. Each method records its start time and prints its elapsed time only past a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告样式，布局 yg_sdk_native_ad_style_19，只含图片、标题和标签
 */
public class NativeAdStyle15View extends NativeAdBinder {

    /**
     * The rootView given here is the group that every findViewById below searches, and
     * findViewById returns null for any id that it does not contain.
     */
    public NativeAdStyle15View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // initViews calls getBannerContainer, so rootView must already contain fl_ad_img by then,
        // or ImageLoaderView receives null. getDimensionPixelSize converts the dimen to whole
        // pixels, so an 8dp radius at density 2 becomes 16.
        setListener(new ImageLoaderView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        // The print runs only when the elapsed time exceeds this constant, so in normal use these
        // blocks print nothing.
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // A null result here means the current layout defines no tv_ad_title.
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public TextView getInfoView() {
        // This style has no info text, so the method always returns null after the timing check.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        // Like the other null getters below, this one does no lookup, so it returns null whatever
        // the layout contains.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The ids fl_ad_img, tv_ad_title and iv_tag in the getters are found only if this layout
        // defines them.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The @NonNull contract holds only if a non-null rootView was passed to the constructor,
        // and it makes the whole ad area respond to clicks.
        ViewGroup view = rootView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
