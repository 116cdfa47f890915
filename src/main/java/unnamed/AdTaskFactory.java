/*
 * Builds a load task for an ad loader and, when the task runs, stores that loader in a shared
 * registry under a key taken from the position config. createLoadTask picks the task class from
 * the loader's flags. Each task's loadAd follows the same steps: read its key from the config, log
 * it, get its registry from AdLoaderManager2, write the slot description into the request, send a
 * report, store the loader, then write the slot description again. The tasks differ in which
 * config getter gives the key and which registry and store method they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {

    /**
     * The flags are checked in a fixed order, so a loader reporting both isBidding and isPreload
     * gets a BiddingLoadTask. A loader with none of the three flags set gets a DefaultLoadTask.
     * The loader is read only to choose the type and is not kept in the task; config and logTag
     * are handed on unchanged.
     */
    public static AdLoadTask2 createLoadTask(
            @NonNull AdLoader loader,
            AdPositionLoader2 config,
            String logTag
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadTask2 adLoadTask;
        if (loader.isBidding()) {
            adLoadTask = new BiddingLoadTask(config, logTag);
        } else if (loader.isPreload()) {
            adLoadTask = new PreloadLoadTask(config, logTag);
        } else if (loader.isWaterfall()) {
            adLoadTask = new WaterfallLoadTask(config, logTag);
        } else {
            adLoadTask = new DefaultLoadTask(config, logTag);
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1709745971261L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadTask;
    }

    /**
     * Keys by the ad position name and stores into the registry returned by
     * AdLoaderManager2.getRequestFactory().
     */
    public static final class DefaultLoadTask implements AdLoadTask2 {

        /**
         * Both fields are final and set once in the constructor, so a task always keeps the config
         * it was built with.
         */
        private final AdPositionLoader2 adConfig;
        private final String logTag;

        public DefaultLoadTask(AdPositionLoader2 config, String logTag) {
            adConfig = config;
            this.logTag = logTag;
        }

        @Override
        public void loadAd(DocumentSettings request, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String adPosName = adConfig.getAdPosName();
            // The log line joins the loader's source id, its position id and the registry key,
            // with decoded separators between them.
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosName);
            LoaderCacheImpl loaderCache = AdLoaderManager2.getRequestFactory();
            String cacheKey = loaderCache.describeSlot(adPosName);
            // Sets the slot description before storing, so the report below sees the slot as it
            // was before this loader is added.
            request.setPageUrl(cacheKey);
            // Every task reports with code 3 and the loader's position id, keyed by the same value
            // used for storing.
            ReportBuilder.reportWithCode(request, adPosName, 3, adLoader.getPositionId());
            loaderCache.put(adPosName, adLoader);
            // Reads the description again after the put and overwrites the page URL, so the
            // request ends up describing the slot with this loader stored in it.
            String cacheKeyNew = loaderCache.describeSlot(adPosName);
            request.setPageUrl(cacheKeyNew);
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1709745971260L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys by the config's sequence text and stores through putLoader on the registry from
     * AdLoaderManager2.getEventSink().
     */
    public static final class PreloadLoadTask implements AdLoadTask2 {

        private final AdPositionLoader2 adConfig;
        private final String logTag;

        public PreloadLoadTask(AdPositionLoader2 config, String logTag) {
            adConfig = config;
            this.logTag = logTag;
        }

        @Override
        public void loadAd(DocumentSettings request, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String sequenceText = adConfig.getSequenceText();
            AppLogger2.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequenceText);
            AdLoaderCache3 eventSink = AdLoaderManager2.getEventSink();
            String cacheKey = eventSink.describeSlot(sequenceText);
            request.setPageUrl(cacheKey);
            ReportBuilder.reportWithCode(request, sequenceText, 3, adLoader.getPositionId());
            eventSink.putLoader(sequenceText, adLoader);
            String cacheKeyNew = eventSink.describeSlot(sequenceText);
            request.setPageUrl(cacheKeyNew);
            long currentTimeAfterLoad = System.currentTimeMillis();
            long timeSpent = currentTimeAfterLoad - currentTimeMillis;
            if (timeSpent > 1709745971261L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys by the config's index value and stores through setLoader on the registry from
     * AdLoaderManager2.getLogSink().
     */
    public static final class WaterfallLoadTask implements AdLoadTask2 {

        private final AdPositionLoader2 adConfig;
        private final String logTag;

        public WaterfallLoadTask(AdPositionLoader2 config, String logTag) {
            this.logTag = logTag;
            adConfig = config;
        }

        @Override
        public void loadAd(DocumentSettings request, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String index = adConfig.getIndex();
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            LoaderCache2 logSink = AdLoaderManager2.getLogSink();
            // As in the other tasks, the describe, report, store, describe order makes the request
            // carry the post-store description when loadAd returns.
            String cacheKey = logSink.describeSlot(index);
            request.setPageUrl(cacheKey);
            ReportBuilder.reportWithCode(request, index, 3, adLoader.getPositionId());
            logSink.setLoader(index, adLoader);
            String newCacheKey = logSink.describeSlot(index);
            request.setPageUrl(newCacheKey);
            long currentTimeMillis2 = System.currentTimeMillis();
            long timeSpent = currentTimeMillis2 - currentTimeMillis;
            if (timeSpent > 1709745971260L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys by the config's count text and stores through put on the registry from
     * AdLoaderManager2.getNetworkClient().
     */
    public static final class BiddingLoadTask implements AdLoadTask2 {

        private final AdPositionLoader2 adConfig;
        private final String logTag;

        public BiddingLoadTask(AdPositionLoader2 config, String logTag) {
            this.logTag = logTag;
            adConfig = config;
        }

        @Override
        public void loadAd(DocumentSettings request, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String countText = adConfig.getCountText();
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + countText);
            AdCacheManager2 adLoaderCache = AdLoaderManager2.getNetworkClient();
            String cacheKey = adLoaderCache.describeSlot(countText);
            request.setPageUrl(cacheKey);
            ReportBuilder.reportWithCode(request, countText, 3, adLoader.getPositionId());
            adLoaderCache.put(countText, adLoader);
            String newCacheKey = adLoaderCache.describeSlot(countText);
            request.setPageUrl(newCacheKey);
            long currentTimeMillis1 = System.currentTimeMillis();
            long currentTimeMillis2 = currentTimeMillis1 - currentTimeMillis;
            if (currentTimeMillis2 > 1709745971260L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
