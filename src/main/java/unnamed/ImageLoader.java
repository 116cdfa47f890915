/*
 * A singleton facade over Universal Image Loader's own singleton. init accepts any object but uses
 * it only when it is an ImageLoaderConfiguration; otherwise it starts the library with defaults if
 * it is not yet started. Options are also taken as Object, and anything that is not a
 * DisplayImageOptions becomes null, so the library's default options apply.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The SDK's image loader: Universal Image Loader, set up by {@link DownloadHelper} and started with
 * the defaults if it has not been.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private final com.nostra13.universalimageloader.core.ImageLoader core =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Object configuration) {
        if (configuration instanceof ImageLoaderConfiguration) {
            // Universal Image Loader ignores a second init once it is started, so this
            // configuration takes effect only if it comes first.
            core.init((ImageLoaderConfiguration) configuration);
        } else {
            ensureInit();
        }
    }

    private void ensureInit() {
        if (!core.isInited()) {
            core.init(ImageLoaderConfiguration.createDefault(AppSdk.getApplication()));
        }
    }

    private static DisplayImageOptions options(Object options) {
        return options instanceof DisplayImageOptions ? (DisplayImageOptions) options : null;
    }

    public void displayImage(String url, ImageView imageView, Object options) {
        // The lazy start here lets callers display images before any explicit init.
        ensureInit();
        core.displayImage(url, imageView, options(options));
    }

    public void display(String url, ImageView imageView, Object options) {
        displayImage(url, imageView, options);
    }

    public void load(String url, ImageView imageView, Object options) {
        displayImage(url, imageView, options);
    }

    public void loadImage(String url, Object options, ImageLoadingListener listener) {
        ensureInit();
        core.loadImage(url, options(options), listener);
    }
}
