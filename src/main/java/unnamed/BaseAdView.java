package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The base of the native ad views that show one ad as a banner ({@link BaseBannerView}).
 */
public abstract class BaseAdView extends BaseBannerView {

    public BaseAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
