/*
 * Same flow as the other key-gated factory, but it delegates to AdLoaderFactory4. It logs the
 * incoming key and ad type, compares the key to one expected value ignoring case, and returns the
 * delegate's loader on a match or null otherwise. A null adConfig or positionConfigItem is
 * tolerated: the key becomes an empty string and the ad type becomes -1.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SecondAdLoaderFactory implements AdLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, BaseAdLoader2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String positionId) {
        long durationm = System.currentTimeMillis();
        String sdkKey = adConfig != null ? adConfig.getSdkKey() : "";
        // The -1 stands for a missing position item and is used only in log messages.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The tag is built around positionId; if positionId is null, concatenation turns it into
        // the text null.
        String logTag = Constant.decode(new byte[]{}, new byte[]{}) + positionId + Constant.decode(new byte[]{}, new byte[]{});
        Logger2.info(logTag, Constant.decode(new byte[]{}, new byte[]{}) + sdkKey + Constant.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case, so a key that differs only in letter case still selects
        // this delegate.
        if (sdkKey.equalsIgnoreCase(Constant.decode(new byte[]{}, new byte[]{}))) {
            AdLoader adLoader = AdLoaderFactory4.createLoader(context, adConfig, positionConfigItem, adListener, viewState, positionId);
            if (adLoader != null) {
                Logger2.info(logTag, Constant.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            } else {
                // The delegate's null is passed on unchanged; the error line records which ad type
                // it could not serve.
                Logger2.error(logTag, Constant.decode(new byte[]{}, new byte[]{}) + adType + Constant.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - durationm;
            if (elapsed > 1709745971616L) {
                System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            // A non-matching key never reaches AdLoaderFactory4; the key is logged as a warning
            // and null is returned.
            Logger2.warn(logTag, Constant.decode(new byte[]{}, new byte[]{}) + sdkKey + Constant.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - durationm;
            if (elapsed > 1709745971616L) {
                System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
