/*
 * Binds a native ad to a layout with a single image. getLayoutId names the layout, and the view
 * getters find the title, click area, close button and image container in rootView by id. The
 * info, button, image and icon getters return null, so this layout offers NativeAdBinder none of
 * those views. initViews builds an ImageLoaderView inside the container from getBannerContainer
 * and passes it to setListener. Each method wraps its body in a finally block that times the call
 * and prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageBanner extends NativeAdBinder {

    public NewsSingleImageBanner(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        try {
            // Returning null tells the binder this layout has no info text view.
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        try {
            // Unlike BaseBannerView, no image style is applied here, so the loader keeps its
            // default style.
            ImageLoaderView adImage = new ImageLoaderView(getBannerContainer());
            setListener(adImage);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        try {
            // findViewById searches only rootView, so this view exists only when rootView was
            // inflated from the layout named in getLayoutId. Otherwise it is null.
            return rootView.findViewById(R.id.news_single_img);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        try {
            // No call-to-action button exists in this layout.
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        try {
            // The whole news_info area receives clicks. The NonNull annotation promises a value,
            // so that id must stay in the layout.
            return rootView.findViewById(R.id.news_info);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        try {
            // No ImageView is returned. The picture is drawn by the ImageLoaderView that initViews
            // places in the news_single_img container.
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        try {
            // Every id looked up by the getters in this class must be defined in this layout.
            return R.layout.yg_sdk_native_ad_style_14;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        try {
            // The ad title is shown in the news_title view.
            return rootView.findViewById(R.id.news_title);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        try {
            // The close control is looked up by id, so the layout must keep close_btn for closing
            // to be wired.
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        try {
            // No icon view is offered, since this style shows only a title and one image.
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971385L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

}
