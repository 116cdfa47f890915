/*
 * A splash ad that reuses BaiduExpressInterstitial for loading and showing, passing every
 * constructor argument through unchanged. It overrides only getAdSourceType, so the shared ad code
 * treats this object as SPLASH rather than as its parent's type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告对象实例
 */
public class SplashAd4 extends BaiduExpressInterstitial {

    public SplashAd4(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState viewState, String logTag) {
        super(context, adLoader, positionConfig, listener, viewState, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType res = AdSourceType.SPLASH;
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1709745971742L) {
            System.out.println((time2 - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
