/*
 * Binds a native ad to a layout with several images. The view getters look up views in rootView,
 * which comes from NativeAdBinder, or return null where this style has no such view. The whole
 * rootView serves as the click target. setNativeDate lets the parent binder run first, then fills
 * the image row from the ad's image URLs through ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 多图
 */
public class NewsNativeAdView3 extends NativeAdBinder {
    public NewsNativeAdView3(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info view is found by the news_title id, and getTitleView below uses news_info; keep
        // both lookups in step with the layout's ids.
        TextView result = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no banner container, so callers get null; the button, icon and logo
        // getters below do the same.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The entire root view is returned so a tap anywhere on the ad counts, and the NonNull
        // promise holds only while rootView is non-null.
        View concrete = rootView;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return concrete;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Resource id of the layout for this multi-image style.
        int result = R.layout.yg_sdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no close_btn.
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdData<?> adItem) {
        long startTime = System.currentTimeMillis();
        // The parent binding runs before the images load. If the layout lacks
        // multiple_img_container, the images are skipped; otherwise adItem must be non-null so its
        // URLs can be read.
        super.setNativeDate(adItem);
        LinearLayout imgLayout = rootView.findViewById(R.id.multiple_img_container);
        if(imgLayout != null) {
            loadImages(imgLayout, adItem.getImageUrls());
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadImages(LinearLayout imageContainer, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        // A null or empty URL list hides the whole image row and returns early.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils2.hide(imageContainer);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709745971390L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only as many images as there are child slots get filled. With 3 children and 5 URLs,
        // size is 3 and the last two URLs are ignored. With 3 children and 2 URLs, only children 0
        // and 1 change, and child 2 keeps whatever visibility it had.
        int size = Math.min(imageUrls.size(), imageContainer.getChildCount());
        for (int i = 0; i < size; i++) {
            String url = imageUrls.get(i);
            // Every child of the container is cast to ImageView, so a child of another view type
            // throws ClassCastException.
            ImageView imageView = (ImageView) imageContainer.getChildAt(i);
            if (i < imageContainer.getChildCount()) {
                ViewUtils2.show(imageView);
                // Each slot is made visible before ImageLoader starts loading into it, using the
                // shared display config from DownloadHelper.
                ImageLoader.getInstance().displayImage(url, imageView, DownloadHelper.getConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is shown last, which undoes a hide left by an earlier binding that had no
        // images.
        ViewUtils2.show(imageContainer);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971390L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
