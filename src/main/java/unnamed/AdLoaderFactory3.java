/*
 * Picks an ad loader implementation for one ad position. createLoader reads the SDK key from the
 * loader config and the ad type from the position item. It builds a loader only when that key
 * equals a fixed value decoded by StringDecoder, and then only for the ad types listed in the
 * switch. Every loader gets the same six arguments, so the caller's context, listener, view state
 * and position id pass straight through to the chosen loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Has no state; createLoader is a static entry point that is called once per load.
 */
public class AdLoaderFactory3 {
    public static AdLoader createLoader(
            Context context,
            BaseAdLoader2 config,
            PositionConfigBean.PositionConfigItem params,
            AdListener listener,
            ViewState viewState,
            String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = null;
        // A null config or params does not throw: the key falls back to an empty string and the
        // type falls back to -1.
        String sdkKey = config != null ? config.getSdkKey() : "";
        int adType = params != null ? params.getAdType() : -1;
        // If the key does not match, the switch is skipped and the method returns null, whatever
        // the ad type is.
        if (sdkKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Any type not listed here falls to the default branch and leaves the loader null. For
            // example, a null params gives adType -1, and the result is null, so callers must
            // check for it.
            switch (adType) {
                case 3:
                    loader = new RewardVideoAdAdapter2(context, config, params, listener, viewState, posId);
                    break;
                case 22:
                    loader = new SplashAd2(context, config, params, listener, viewState, posId);
                    break;
                case 23:
                    loader = new NativeAd(context, config, params, listener, viewState, posId);
                    break;
                case 6:
                    loader = new GdtNativeAd(context, config, params, listener, viewState, posId);
                    break;
                case 7:
                    loader = new SplashAdLoader(context, config, params, listener, viewState, posId);
                    break;
                case 8:
                    loader = new GdtNativeExpressAd(context, config, params, listener, viewState, posId);
                    break;
                case 9:
                    loader = new UnifiedInterstitialAdSource(context, config, params, listener, viewState, posId);
                    break;
                case 10:
                    loader = new InterstitialAdWrapper(context, config, params, listener, viewState, posId);
                    break;
                case 11:
                    loader = new ContentAdLoader(context, config, params, listener, viewState, posId);
                    break;
                case 12:
                    loader = new GdtBannerAd(context, config, params, listener, viewState, posId);
                    break;
                // Types 13 and 3 both produce a RewardVideoAdAdapter2.
                case 13:
                    loader = new RewardVideoAdAdapter2(context, config, params, listener, viewState, posId);
                    break;
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745970985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
