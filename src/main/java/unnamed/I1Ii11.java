package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载的入口（交给 ImageLoader）
 */
public class I1Ii11 {

    private static final I1Ii11 instance = new I1Ii11();

    public static I1Ii11 iil11l() {
        return instance;
    }

    public void i11IIllIi1(String url, ImageView imageView, DisplayImageOptions config) {
        ImageLoader.getInstance().display(url, imageView, config);
    }
}
