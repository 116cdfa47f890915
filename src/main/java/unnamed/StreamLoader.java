package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the stream of an ad image for the image loader (Universal Image Loader's downloader).
 */
public class StreamLoader extends BaseImageDownloader {

    public StreamLoader(Context context) {
        super(context);
    }

    public InputStream load(String imageUri, Object extra) throws IOException {
        return super.getStream(imageUri, extra);
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        return load(imageUri, extra);
    }
}
