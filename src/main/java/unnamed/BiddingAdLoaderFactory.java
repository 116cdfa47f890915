/*
 * Chooses an ad loader for a position. It logs the SDK key and ad type, and returns null for any
 * base loader whose SDK key differs, ignoring case, from one fixed key. Otherwise it hands
 * construction to AdLoaderFactory5 and logs which loader class came back, or warns that none did.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂实现类
 */
public class BiddingAdLoaderFactory implements AdLoaderFactory {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState viewState, String uuid) {
        long startTs = System.currentTimeMillis();
        // Null inputs fall back to an empty key and ad type -1, so the logging and the key
        // comparison below run without separate null checks.
        String sdkKey = baseAdLoader != null ? baseAdLoader.getSdkKey() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;

        // Each call builds its own tag around uuid, so every log line from one load carries that
        // load's uuid.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // On a mismatch the call ends with null and AdLoaderFactory5 is never consulted, so
        // callers must handle a null loader.
        if (!sdkKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationTs = System.currentTimeMillis() - startTs;
            // The elapsed time is printed only above this fixed threshold, and the check never
            // changes the returned value.
            if (durationTs > 1709745971734L) {
                System.out.println(durationTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        com.talratra.guang.adcore.ad.loader.AdLoader loader = AdLoaderFactory5.createLoader(context, baseAdLoader, configItem, adListener, viewState, uuid);
        if (loader != null) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null loader from the delegate is also returned as is, only with a warning that
            // names the ad type.
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long durationTs = System.currentTimeMillis() - startTs;
        if (durationTs > 1709745971734L) {
            System.out.println(durationTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }
}
