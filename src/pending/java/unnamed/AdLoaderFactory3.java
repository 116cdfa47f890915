package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    public static AdLoader createLoader(
            Context context,
            AdConfig5 config,
            PositionConfigBean.PositionConfigItem params,
            AdListener listener,
            AdCallback2 callback2,
            String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = null;
        String sdkKey = config != null ? config.getSdkKey() : "";
        int adType = params != null ? params.getAdType() : -1;
        if (sdkKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 3:
                    loader = new AdType3Loader(context, config, params, listener, callback2, posId);
                    break;
                case 22:
                    loader = new AdType22Loader(context, config, params, listener, callback2, posId);
                    break;
                case 23:
                    loader = new AdType23Loader(context, config, params, listener, callback2, posId);
                    break;
                case 6:
                    loader = new AdType6Loader(context, config, params, listener, callback2, posId);
                    break;
                case 7:
                    loader = new AdType7Loader(context, config, params, listener, callback2, posId);
                    break;
                case 8:
                    loader = new AdType8Loader(context, config, params, listener, callback2, posId);
                    break;
                case 9:
                    loader = new AdType9Loader(context, config, params, listener, callback2, posId);
                    break;
                case 10:
                    loader = new AdType10Loader(context, config, params, listener, callback2, posId);
                    break;
                case 11:
                    loader = new AdType11Loader(context, config, params, listener, callback2, posId);
                    break;
                case 12:
                    loader = new AdType12Loader(context, config, params, listener, callback2, posId);
                    break;
                case 13:
                    loader = new AdType13Loader(context, config, params, listener, callback2, posId);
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
