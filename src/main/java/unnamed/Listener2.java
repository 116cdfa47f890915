package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Makes the view that a native ad of a request is drawn in ({@link ViewState#setCallback}).
 */
public interface Listener2 {

    AdView2 createView(int index, Context context, ViewGroup container, NativeAdData<?> nativeAd);
}
