/*
 * Picks and caches one Channel per ad category for a given AdLoader. selectLoader reads the loader
 * source's SDK key and compares it against four fixed keys in order. It builds the matching
 * channel lazily through one of the AbstractAdLoader subclasses, and any unmatched key falls
 * through to the banner channel. Each subclass supplies only getPriority, reading one priority
 * field from the global waterfall-parallel config or defaulting to 1, and the shared createLoader
 * turns that priority into the new channel's maximum size. Each method also times itself and
 * prints only past a fixed millisecond threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderSelector {

    /**
     * Cached channels, one per category, stay null until selectLoader first needs that category
     * and are then reused for the life of this selector.
     */
    private Channel bannerLoader;

    private Channel interstitialLoader;

    private Channel nativeLoader;

    private Channel rewardLoader;

    /**
     * Cached channel for the first key checked, created by SplashAdLoader.
     */
    private Channel selectLoader;

    /**
     * Keys are checked in a fixed order and the first equal one wins; equals is called on the
     * decoded key, so a null SDK key matches nothing and lands in the banner branch rather than
     * throwing.
     */
    public Channel selectLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String type
                = loader.getSource().getSdkKey();
        if (StringDecoder.decode(new byte[] { }, new byte[] { }).equals(type)) {
            if (selectLoader == null) {
                selectLoader = new unnamed.AdLoaderSelector.SplashAdLoader().createLoader(type);
            }
            Channel result = selectLoader;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971263L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        } else if (StringDecoder.decode(new byte[] { }, new byte[] { }).equals(type)) {
            if (interstitialLoader == null) {
                interstitialLoader = new unnamed.AdLoaderSelector.InterstitialAdLoader().createLoader(type);
            }
            Channel result = interstitialLoader;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971263L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        } else if (StringDecoder.decode(new byte[] { }, new byte[] { }).equals(type)) {
            if (nativeLoader == null) {
                nativeLoader = new unnamed.AdLoaderSelector.NativeAdLoader().createLoader(type);
            }
            Channel result = nativeLoader;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971263L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        } else if (StringDecoder.decode(new byte[] { }, new byte[] { }).equals(type)) {
            if (rewardLoader == null) {
                rewardLoader = new unnamed.AdLoaderSelector.RewardAdLoader().createLoader(type);
            }
            Channel result = rewardLoader;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971263L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        } else {
            // Fallback for every unmatched key; the channel is created once with a fixed key
            // instead of the incoming type, so all unmatched SDK keys share one banner channel.
            if (bannerLoader == null) {
                bannerLoader = new unnamed.AdLoaderSelector.BannerAdLoader()
                        .createLoader(StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            Channel result = bannerLoader;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971263L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        }
    }

    /**
     * Base for the five category loaders; its constructor is private, yet the nested subclasses
     * can still call it because they sit in the same top-level class, so no outside class can
     * extend it.
     */
    public abstract static class AbstractAdLoader implements AdLoaderApi {

        /**
         * Used as the priority, and so as the channel's max size, whenever the config or its
         * parallel section is missing.
         */
        public static final int defaultPriority = 1;

        private AbstractAdLoader() {
        }

        /**
         * 当前配置表中，对应的条目
         */
        public GlobalConfig.WaterfallParallelConfig getConfigEntry() {
            long startTime = System.currentTimeMillis();
            // The source list is reloaded on every call; null comes back when either the list or
            // its parallelConfig is absent, and callers treat that as a signal to use the default
            // priority.
            GlobalConfig sourceList = AdConfigStore
                    .loadSourceList();
            if (sourceList != null && sourceList.parallelConfig != null) {
                GlobalConfig.WaterfallParallelConfig result
                        = sourceList.parallelConfig;
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1709745971262L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return result;
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971262L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return null;
        }

        @Override
        public Channel createLoader(String type) {
            long startTime = System.currentTimeMillis();
            // A fresh TimedChannelAd is built on each call; only selectLoader's caching keeps it
            // to one per category.
            Channel result = new TimedChannelAd(type);
            int priority = getPriority(type);
            // The priority becomes the channel's max size; for example, with no config loaded
            // every category gets priority 1 and so setMaxSize(1).
            result.setMaxSize(priority);
            // Logs the type and priority at debug level under a fixed tag, with the surrounding
            // text taken from StringDecoder.
            AppLogger2.debug(StringDecoder.decode(new byte[] { }, new byte[] { }),
                    StringDecoder.decode(new byte[] { }, new byte[] { }) + type + StringDecoder.decode(new byte[] { }, new byte[] { })
                            + priority);
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971262L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        }
    }

    public static final class SplashAdLoader extends AbstractAdLoader {

        private SplashAdLoader() {
        }

        @Override
        public int getPriority(String type) {
            long startTime = System.currentTimeMillis();
            // getConfigEntry runs twice, once for the null check and once to read splashPriority,
            // so the source list is loaded twice per call; the type argument is ignored.
            int priority
                    = getConfigEntry() != null ? getConfigEntry().splashPriority : defaultPriority;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971262L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return priority;
        }
    }

    public static final class InterstitialAdLoader extends AbstractAdLoader {

        private InterstitialAdLoader() {
        }

        @Override
        public int getPriority(String type) {
            long startTime = System.currentTimeMillis();
            // Same pattern as SplashAdLoader, reading interstitialPriority instead.
            int priority
                    = getConfigEntry() != null ? getConfigEntry().interstitialPriority : defaultPriority;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971262L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return priority;
        }
    }

    public static final class NativeAdLoader extends AbstractAdLoader {

        private NativeAdLoader() {
        }

        @Override
        public int getPriority(String type) {
            long startTime = System.currentTimeMillis();
            // Reads nativePriority, or the default of 1 when no config entry exists.
            int priority
                    = getConfigEntry() != null ? getConfigEntry().nativePriority : defaultPriority;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971263L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return priority;
        }
    }

    public static final class RewardAdLoader extends AbstractAdLoader {

        private RewardAdLoader() {
        }

        @Override
        public int getPriority(String type) {
            long startTime = System.currentTimeMillis();
            // Reads rewardPriority, or the default of 1 when no config entry exists.
            int priority
                    = getConfigEntry() != null ? getConfigEntry().rewardPriority : defaultPriority;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971262L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return priority;
        }
    }

    public static final class BannerAdLoader extends AbstractAdLoader {

        private BannerAdLoader() {
        }

        @Override
        public int getPriority(String type) {
            long startTime = System.currentTimeMillis();
            // Reads bannerPriority; this loader serves every SDK key that selectLoader did not
            // match.
            int priority
                    = getConfigEntry() != null ? getConfigEntry().bannerPriority : defaultPriority;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971262L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return priority;
        }
    }
}
