/*
 * Makes a platform's loader for one configured ad through a chain of defaults: loadAd forwards to
 * createLoader, which forwards to createAdLoader, so a factory may override whichever level it
 * needs.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Makes an ad platform's loader for one configured ad. A factory writes one of the create methods;
 * {@link #loadAd} reaches it.
 */
public interface AdLoaderFactory {

    /**
     * The entry point callers use; its result is whatever the lowest overridden level returns.
     */
    default AdLoader loadAd(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                            AdListener listener, ViewState viewState, String positionId) {
        return createLoader(context, source, item, listener, viewState, positionId);
    }

    default AdLoader createLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                                  AdListener listener, ViewState viewState, String positionId) {
        return createAdLoader(context, source, item, listener, viewState, positionId);
    }

    /**
     * Returns null unless overridden, so a factory that overrides none of the three makes no
     * loader.
     */
    default AdLoader createAdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                                    AdListener listener, ViewState viewState, String positionId) {
        return null;
    }
}
