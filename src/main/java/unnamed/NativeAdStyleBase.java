package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The base of the news-style native ad views ({@link NativeAdBinder}).
 */
public abstract class NativeAdStyleBase extends NativeAdBinder {

    public NativeAdStyleBase(Context context, ViewGroup container) {
        super(context, container);
    }
}
