/*
 * Turns a pair of configs into one concrete ad loader. The SDK key from the loader config and the
 * ad type from the position config pick a class, and all six arguments are passed unchanged to
 * that class's constructor. The method first rejects any SDK key that does not match the single
 * supported key ignoring case. It then switches on the ad type only when the key matches exactly.
 * Each outcome is logged with the load key, and the caller receives null whenever no loader fits,
 * so the result must be checked before use.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂实现类
 * 根据广告类型和配置动态创建对应的广告加载器实例
 */
public class AdLoaderCreator implements AdLoaderFactory {
    
    /**
     * 创建广告加载器实例
     * @param context 应用上下文
     * @param config 广告配置信息
     * @param posConfig 广告位配置
     * @param listener 广告加载监听器
     * @param viewState 广告位视图状态
     * @param adLoadKey 广告加载键值
     * @return 广告加载器实例，如果无法创建则返回null
     */
    @Override
    public AdLoader createAdLoader(Context context, BaseAdLoader2 config,
                                   PositionConfigBean.PositionConfigItem posConfig,
                                   AdListener listener, ViewState viewState, String adLoadKey) {
        // 记录开始时间，用于性能监控
        long startTime = System.currentTimeMillis();

        // 获取广告SDK标识和广告类型
        String sdkKey = config != null ? config.getSdkKey() : "";
        // Null inputs are mapped to sentinels rather than rejected: a null config gives an empty
        // key, which fails the check below and returns null, and a null position config gives -1,
        // which no case matches.
        int adType = posConfig != null ? posConfig.getAdType() : -1;

        // 记录日志：开始创建广告加载器
        AppLogger2.info(   StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadKey + StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
        );

        // 初始化变量
        AdLoader adLoader = null;

        // 不支持的SDK标识直接返回null
        if(!sdkKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // Rejection is logged at error level together with the offending key; the later warn
            // log is reached only by keys that pass this check.
            AppLogger2.error(   StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadKey + StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 记录结束时间并打印性能数据
            long endTime = System.currentTimeMillis();
            // Elapsed time is printed only when it exceeds this fixed threshold; the same guard
            // closes the normal path.
            if (endTime - startTime > 1709745971667L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // adLoader is still null here, so a rejected key always yields null.
            return adLoader;
        }

        // 根据不同广告SDK创建对应的加载器
        if ((config != null ? config.getSdkKey() : "").equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // This comparison is case-sensitive while the guard above ignores case, so a key
                // differing only in letter case passes the guard, skips this switch, and ends with
                // a null loader and the warn log.
                switch ((posConfig != null ? posConfig.getAdType() : -1)) {
                    // Each case maps one numeric ad type to one loader class with an identical
                    // argument list; numbers absent here, such as 3, 9 or 24, fall to default.
                    case 1: {
                        adLoader = new TtSdkAd(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 2: {
                        adLoader = new RewardVideoAdController(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 4: {
                        // Type 4 and type 23 both build FeedAd, so the two types share one loader
                        // class.
                        adLoader = new FeedAd(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 5: {
                        adLoader = new FullScreenVideoAdapter2(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );

                        break;
                    }
                    case 6: {
                        adLoader = new TtNativeAdLoader(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }
                    case 7: {
                        adLoader = new SplashAdRequest(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }
                    case 8: {
                        adLoader = new DrawFeedAdLoader(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 12: {
                        adLoader = new TimedAdLoader(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 15: {
                        adLoader = new NativeExpressAd(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 16: {
                        adLoader = new TTExpressAdLoader(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 17: {
                        adLoader = new ExpressDrawAd(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 20: {
                        adLoader = new ExpressBannerAd(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }
                    case 21: {
                        adLoader = new NativeAdProvider(
                                context, config, posConfig, listener, viewState, adLoadKey);
                        break;
                    }

                    case 22: {
                        adLoader = new SplashAd3(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }

                    case 23: {
                        // Same class as type 4; the loader still receives posConfig, which carries
                        // the type.
                        adLoader = new FeedAd(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }

                    case 25: {
                        adLoader = new FullScreenVideoAdSource(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }
                    case 26: {
                        adLoader = new FullScreenVideoAd2(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }

                    case 27: {
                        adLoader = new FullScreenRewardAd(
                                context, config, posConfig, listener, viewState, adLoadKey
                        );
                        break;
                    }
                    // Unlisted types leave adLoader null and throw nothing, so an unsupported type
                    // shows up only through the warn log below.
                    default:
                        break;
                }
        }

        // 记录创建结果日志
        if (adLoader != null) {
            // Success is logged with the chosen class's simple name, which shows which branch of
            // the switch ran.
            AppLogger2.info( StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadKey + StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            // The warn log records the ad type read at the top, covering both an unknown type and
            // a key that matched only ignoring case.
            AppLogger2.warn(  StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadKey + StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 记录结束时间并打印性能数据
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971667L) {
            System.out.println(
                    endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns null or a new loader; each call builds a fresh instance and nothing is cached.
        return adLoader;
    }
}
