/*
 * Drives the ad requests for one ad position. loadAds hands the work to HandlerUtils.runTask,
 * which builds one LoaderEntry per configured ad item, sorts them by ecpm from high to low and
 * gives them dense ranks. It then asks AdLoaderHub for a loader for each entry. Entries that get a
 * loader carry their rank as the loader's priority and are appended to the AdLoaderGroup. They
 * reach the callback as a read-only list, posted through HandlerUtils.runOnMainThread.
 * positionConfig and adContext are shared by every step, and setPositionConfig swaps the config
 * used by later builds.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单个广告广告位的请求控制器
 */
public class AdPositionLoader implements AdListProcessor {
    /**
     * 广告配置
     */
    public PositionConfigBean positionConfig;
    /**
     * 广告容器
     */
    public AdLoaderGroup adContext;
    /**
     * 是否启用竞价链
     */
    public boolean enabled;

    /**
     * The group supplies placement id, context, manager, strategy, slot index and category to
     * buildRequestParams and processAds, and enabled becomes the bid-chain flag of every request
     * built later; logTag and logPrefix stay null until setLogInfo runs.
     */
    public AdPositionLoader(AdLoaderGroup group, PositionConfigBean bean, PageModel pageModel, boolean enabled) {
        this.enabled = enabled;
        this.positionConfig = bean;
        this.adContext = group;
        this.adSourceProvider = pageModel;
    }

    public String logPrefix;

    public String logTag;

    /**
     * Holds the PageModel given to the constructor; no method shown here reads it.
     */
    public PageModel adSourceProvider;

    /**
     * Runs build, sort, rank and request in that order; ranking must follow sorting because
     * assignRank only bumps the rank when neighbouring prices differ, so equal prices must already
     * be adjacent. Only the callback is posted to the main thread, so sorting and requests run on
     * the thread that called this, which from loadAds is the task passed to HandlerUtils.runTask.
     */
    private void loadAndCallback(final ResultCallback2<List<LoaderEntry>> callback) {
        final long start = System.currentTimeMillis();

        AppLogger2.debug(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

        //排序并计算排名
        List<LoaderEntry> list = assignRank(sortAds(buildAdItems(), new EcpmComparator()));

        AppLogger2.debug(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + list.size());

        //业务 请求广告
        final List<LoaderEntry> resultList = processAds(list);

        HandlerUtils.runOnMainThread(() -> {

            // s2 and e2 bracket only the callback, so cost2 is how long the receiver spent in
            // onResult.
            final long s2 = System.currentTimeMillis();

            //正常情况回调
            callback.onResult(resultList);

            final long e2 = System.currentTimeMillis();

            long cost2 = e2 - s2;

            if (cost2 > 1709745971236L) {
               System.out.println(cost2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });

        // Measures only the synchronous work above; the posted callback may not have run yet at
        // this point.
        final long end = System.currentTimeMillis();

        long cost = end - start;

        if (cost > 1709745971236L) {
           System.out.println(cost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Times a single debug log call; the list argument is not read.
     */
    public void logElapsedList(List<LoaderEntry> resultList) {
        long start = System.currentTimeMillis();
        AppLogger2.debug(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心位置排名算法
     */
    @Override
    public List<LoaderEntry> assignRank(List<LoaderEntry> rawData) {
        // Dense ranking over a list already in descending ecpm order: ties share a rank and no
        // numbers are skipped, so prices 30, 30, 20, 10 get ranks 1, 1, 2, 3.
        long start = System.currentTimeMillis();
        int rank = 0;
        // The -999 start value makes the first entry differ and get rank 1, unless its price is
        // exactly -999, in which case it keeps rank 0.
        double lastEcpm = -999;
        for (LoaderEntry item : rawData) {
            double ecpm = item.item.getEcpmPrice();
            if (lastEcpm != ecpm) {
                rank += 1;
            }

            item.rank = rank;

            // Checking getEnabled first avoids building the concatenated message when logging is
            // off.
            if (AppLogger2.getEnabled()) {
                AppLogger2.debug(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) +
                        item.item.getAdId() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + rank);
            }

            lastEcpm = ecpm;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Returns the same list instance, with ranks written into its entries in place.
        return rawData;
    }


    @Override
    public List<LoaderEntry> buildAdItems() {
        // Wraps each config item in a new LoaderEntry, in config order, with no loader yet. A null
        // or empty config list yields an empty list, so processAds requests nothing and the
        // callback gets an empty list. A null positionConfig throws a NullPointerException here.
        long start = System.currentTimeMillis();
        List<LoaderEntry> list = new ArrayList<>();

        final ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();

        if (adConfigs != null && adConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfigs) {
                LoaderEntry entry = new LoaderEntry();
                entry.item = item;
                list.add(entry);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        // Replaces the config read by the next buildAdItems and buildRequestParams; entries
        // already built keep their old item references.
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 强业务数据绑定
     */
    public void bindLoader(LoaderEntry item, AdLoader loader) {
        // Copies the entry's rank into the loader's priority and links the loader to the entry; it
        // must run after assignRank, or the loader gets whatever rank the entry held before.
        long start = System.currentTimeMillis();
        loader.priority = item.rank;
        item.loader = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String tag, String logPrefix) {
        // Tag and prefix are prepended to every log line of this class, so call this before
        // loadAds for the logs to carry them.
        long start = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        logTag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为单个广告配置创建加载器
     *
     * @param adItem           配置
     * @param positionConfig   配置
     * @param adPlatformFilter 渠道过滤器
     */
    public AdLoaderHub.LoadResult requestAd(PositionConfigBean.PositionConfigItem adItem, GlobalConfig.PositionAdTypeConfig positionConfig, AdLoaderHub.LoadParams loadParams, @Nullable AdPlatformFilter adPlatformFilter) {
        // Creation is delegated to AdLoaderHub.loadSingleItem. A null loader means this item
        // produced no ad, and its non-empty message is logged. Both branches return the same
        // result, so callers must check result.loader themselves.
        long start = System.currentTimeMillis();
        AdLoaderHub.LoadResult result = AdLoaderHub.loadSingleItem(loadParams, adItem, positionConfig, adPlatformFilter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                AppLogger2.debug(logTag, logPrefix + result.message);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971236L) {
               System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void loadAds(@MainThread final ResultCallback2<List<LoaderEntry>> callback) {
        // Returns as soon as the work is handed to HandlerUtils.runTask; results arrive later
        // through the callback.
        long start = System.currentTimeMillis();
        HandlerUtils.runTask(() -> loadAndCallback(callback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造广告加载器的入参信息
     */
    public AdLoaderHub.LoadParams buildRequestParams() {
        // Builds a fresh params object from adContext's placement id, context, manager, strategy
        // sections and groups, plus this loader's enabled flag and config; processAds builds one
        // and shares it across every item of a batch.
        long start = System.currentTimeMillis();

        AdLoaderHub.LoadParams params = new AdLoaderHub.LoadParams();
        //设置当前容器的广告位置
        params.positionKey = adContext.placementId;
        params.useBidChain = enabled;
        params.context = adContext.context;
        params.positionConfig = positionConfig;
        //场景配置
        params.sceneConfig = adContext.manager;
        params.adSlot = adContext.strategy.getSections();
        params.timeout = adContext.strategy.getGroups();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return params;
    }

    /**
     * 为每个配置加载广告，
     * 排名信息存储在 AdLoader 中
     */
    @Override
    public List<LoaderEntry> processAds(List<LoaderEntry> rawData) {
        // Requests a loader for each entry in ranked order and drops entries that get none, so the
        // result may be shorter but keeps the sorted order. Each kept loader is also passed to the
        // tracker and appended to adContext, so the group receives loaders in descending ecpm
        // order.
        long start = System.currentTimeMillis();

        AppLogger2.debug(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

        List<LoaderEntry> loaders = new ArrayList<>();

        //加载广告位配置
        final GlobalConfig.PositionAdTypeConfig positionConfig =
                PositionConfigManager.getInstance().getSourceConfig(adContext.getSlotIndex());

        // A PlatformFilter is only created when AppSdk reports debug; otherwise null is passed,
        // which requestAd accepts as @Nullable.
        final PlatformFilter filter = AppSdk.isDebug() ? new PlatformFilter() : null;

        // One tracker per batch, built from the group's category and applied to every successful
        // loader.
        final LoaderTracker tracker = new LoaderTracker(adContext.getCategory());

        final AdLoaderHub.LoadParams loadParams = buildRequestParams();
        boolean debug = false;

        for (LoaderEntry item : rawData) {
            AdLoaderHub.LoadResult result = requestAd(
                    item.item,
                    positionConfig,
                    loadParams,
                    filter
            );

            // Collects whether any item was reported filtered, so the toast below shows at most
            // once per batch rather than once per item.
            debug |= result.filtered;

            if (result.loader == null) {
                continue;
            }

            bindLoader(item, result.loader);

            loaders.add(item);
            tracker.applyToLoader(result.loader);

            adContext.appendLoader(result.loader);
        }

        if (debug) {
            Toast.makeText(AppSdk.getApplication(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        if (AppLogger2.getEnabled()) {
            if (loaders.size() > 0) {
                for (LoaderEntry item : loaders) {
                    AppLogger2.info(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) +
                            item.item.getAdId() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) +
                            item.loader.getSourceType() + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                            + item.loader.priority + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }

        // The wrapper stops callers from adding or removing entries, but the entries and their
        // loaders stay mutable.
        final List<LoaderEntry> unmodifiableList = Collections.unmodifiableList(loaders);

        logElapsedList(unmodifiableList);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return unmodifiableList; //只读无法修改
    }

    /**
     * 广告排序，始终按 ecpm 从高到低排序
     */
    @Override
    public List<LoaderEntry> sortAds(List<LoaderEntry> rawData, Comparator<LoaderEntry> comparator) {
        // Sorts rawData in place with a new EcpmComparator and returns the same list.
        long start = System.currentTimeMillis();
        Collections.sort(rawData, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971236L) {
           System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    /**
     * Orders entries by ecpm price, highest first, so a larger price sorts earlier.
     */
    public static final class EcpmComparator implements Comparator<LoaderEntry> {
        @Override
        public int compare(LoaderEntry o1, LoaderEntry o2) {
            long start = System.currentTimeMillis();
            final int i = compareEcpm(o1, o2);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971236L) {
               System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Returns 0 only when both arguments are the same object. Otherwise it returns -1 if the
         * left price is strictly higher and 1 in every other case, equal prices included. So 5.0
         * against 3.0 gives -1, and 3.0 against 5.0 gives 1.
         */
        public int compareEcpm(LoaderEntry lhs, LoaderEntry rhs) {
            long start = System.currentTimeMillis();
            double lv = lhs.item.getEcpmPrice();
            double rv = rhs.item.getEcpmPrice();
            if (lhs == rhs) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971235L) {
                   System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            int result = lv > rv ? -1 : 1;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971235L) {
               System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
