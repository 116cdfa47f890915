/*
 * Chooses and builds the ad loader for one ad position, based on the configuration's SDK key and
 * the position's ad type. A loader is created only when the key equals the decoded constant; the
 * ad type then picks the loader class. Each loader receives the same six arguments unchanged. In
 * every other case the method returns null, so callers must handle a null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createLoader(
            Context context,
            BaseAdLoader2 config,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener listener,
            ViewState adCallback,
            String positionId) {
long threadStartTime=System.currentTimeMillis();
        AdLoader loader = null;
        // A null config becomes an empty key, so the equals call below cannot throw and the key
        // check simply fails.
        String sdkKey = config != null ? config.getSdkKey() : "";
        // A null position config gives -1, which matches no case below, so the loader stays null.
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;

        // If the key differs from the decoded constant, the switch is skipped and null is returned
        // whatever the ad type.
        if (sdkKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // There is no default branch, so an ad type outside 2 to 15, such as 1 or -1,
                // leaves the loader null.
                switch (adType) {
                    case 11:
                        loader = new RewardVideoAdapter(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    // Types 10 and 9 both build the same interstitial loader, so changing one
                    // means checking the other.
                    case 10:
                        loader = new BaiduExpressInterstitial(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 9:
                        loader = new BaiduExpressInterstitial(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 8:
                        loader = new BaiduNativeAdLoader(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 7:
                        loader = new BaiduViewLoader(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    // Type 6 builds the same reward video adapter as type 11.
                    case 6:
                        loader = new RewardVideoAdapter(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 5:
                        loader = new BaiduNativeAd3(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 4:
                        loader = new BaiduNativeLoader(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 3:
                        loader = new BaiduFeedAdLoader(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 2:
                        loader = new BaiduSplashAdapter(context, config, positionConfig, listener, adCallback, positionId);
                        break;

                    // Types 12 to 15 each map to their own loader class.
                    case 15:
                        loader = new SplashAd4(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 14:
                        loader = new FullVideoAd(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 13:
                        loader = new BaiduFeedAd2(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                    case 12:
                        loader = new BaiduFeedAd(context, config, positionConfig, listener, adCallback, positionId);
                        break;
                }
        }
 // The elapsed time is printed only when it exceeds the fixed threshold.
 long threadT= System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971741l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
// This is null when the key check fails or the ad type is unmatched.
return loader;
    }
}
