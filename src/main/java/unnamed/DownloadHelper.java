/*
 * Configures the singleton returned by ImageLoader.getInstance() and hands out a shared set of
 * display options. initDownloader builds a configuration with an unlimited disk cache in
 * PathConstants.StoragePaths.cacheDir and a custom file-name generator. It also installs a
 * downloader that returns null instead of throwing when a stream cannot be opened, then
 * initialises the loader with that configuration. getConfig returns one DisplayImageOptions
 * instance created when the class loads. A private helper checks two runtime permissions whose
 * names come from StringDecoder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DownloadHelper {

    /**
     * Built once when the class loads and shared by every caller of getConfig, so a change here
     * affects every image displayed with it.
     */
    private static final DisplayImageOptions downloadConfig = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Returns true only when both checks report PERMISSION_GRANTED; because && short-circuits, the
     * second permission is not queried once the first is denied.
     */
    private static boolean checkPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppContextHolder2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971811L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static void initDownloader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // The null argument is the reserve cache directory of UnlimitedDiskCache, so files are
        // written only under cacheDir, with no size limit.
        builder.diskCache(new UnlimitedDiskCache(new File(PathConstants.StoragePaths.cacheDir), null, new HashCodeFileNameGenerator() {
            @Override
            public String generate(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Every null or empty key maps to the same fixed name from StringDecoder, so all
                // such keys share one cache file.
                if (str == null || TextUtils.isEmpty(str)) {
                    String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971811L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return fileName;
                }
                String lastPathSegment = Uri.parse(str).getLastPathSegment();
                if (lastPathSegment != null) {
                    String fileExtensionSafe = FileUtils3.getFileExtensionSafe(lastPathSegment);
                    // The segment is kept only when getFileExtensionSafe returns a non-null value
                    // that differs from the whole segment.
                    if (fileExtensionSafe != null && !fileExtensionSafe.equals(lastPathSegment)) {
                        // The name starts with the parent generator's value, the hash code of the
                        // whole key, so two URLs ending in the same "pic.png" still get different
                        // files.
                        String fileName = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                        long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed2 > 1709745971811L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return fileName;
                    }
                }
                // Fallback when there is no usable segment: the hash plus a fixed suffix from
                // StringDecoder.
                String fileName = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed3 > 1709745971811L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fileName;
            }
        }));
        builder.imageDownloader(new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String str, Object obj) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                InputStream inputStream = null;
                try {
                    // On an IOException, inputStream stays null, and that null is what the loader
                    // receives.
                    inputStream = super.getStream(str, obj);
                } catch (IOException e) {
                    // A failed load yields no stream instead of an error
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971811L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return inputStream;
            }
        });
        // The disk cache and downloader set above only take effect through this init call, so it
        // must run before any image is loaded.
        imageLoader.init(builder.build());
        // Called on the cache path after the loader has been initialised.
        FileUtils3.createDirWithFile(PathConstants.StoragePaths.cacheDir);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971811L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out the same shared instance on every call, never a copy.
     */
    public static DisplayImageOptions getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayImageOptions options = downloadConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971811L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }
}
