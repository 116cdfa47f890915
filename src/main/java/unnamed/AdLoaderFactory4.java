/*
 * Chooses an AdLoader implementation for one ad position from the SDK key in config and the
 * position's ad type, and passes all six arguments unchanged to the chosen constructor. Callers
 * get null when no branch matches and must handle it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类，用于创建对应广告类型的加载器
 */
public class AdLoaderFactory4 {

    /**
     * A null config gives an empty key and a null position config gives type -1. Type -1, or any
     * type other than 1, 2, 3, 4, 5, 7, 9, 10 and 11, leaves loader null.
     */
    public static AdLoader createLoader(Context context, BaseAdLoader2 config, PositionConfigBean.PositionConfigItem positionConfig, AdListener adResultListener, ViewState viewState, String unionCodeId) {
        String sdkKey = config != null ? config.getSdkKey() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        AdLoader loader = null;
        // Loaders are built only when the key equals the decoded constant; any other key returns
        // null whatever the ad type.
        if(sdkKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    loader = new FullScreenVideoAdLoader(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                // Types 3 and 11 both map to RewardVideoAdAdapter, and types 5 and 7 both map to
                // KsFeedAdAdapter, so type 7 builds a KsFeedAdAdapter.
                case 3:
                    loader = new RewardVideoAdAdapter(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 4:
                    loader = new KsSplashAdImpl(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 5:
                    loader = new KsFeedAdAdapter(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 1:
                    loader = new NativeAdLoader(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 7:
                    loader = new KsFeedAdAdapter(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 11:
                    loader = new RewardVideoAdAdapter(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 10:
                    loader = new FullScreenVideoAdapter(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
                case 9:
                    loader = new FullScreenAdLoader(context, config, positionConfig, adResultListener, viewState, unionCodeId);
                    break;
            }
        }
        return loader;
    }
}
