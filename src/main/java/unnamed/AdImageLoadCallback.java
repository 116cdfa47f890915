/*
 * Displays the first image URL of a loaded native ad in the ImageView given to the constructor,
 * through the shared ImageLoader and DownloadHelper's config.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class AdImageLoadCallback extends AspectRatioBase {

    private ImageView imageView;

    public AdImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imageUrl = nativeAdData.getImageUrls();
            // A null or empty URL list leaves the view unchanged; only index 0 is shown and any
            // later URLs are ignored.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ImageLoader.getInstance().display(imageUrl.get(0), imageView, DownloadHelper.getConfig());
            }
        }
        long end = System.currentTimeMillis();
        if(end - start > 1709745971374L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
