/*
 * Builds the ad-loading chain for one position from its position config. Bid configs are turned
 * into loaders and gathered into at most one shared flow: an AdLoadChecker when the bid chain is
 * requested, otherwise a CascadeAdLoader. The ordinary configs become loaders through
 * loadSingleItem and are packed into AdLoaderGroup nodes, one per run of equal priority, linked
 * head to tail. When a shared flow exists it is returned with the group chain set as its
 * successor; otherwise the head group is returned. createLoader and buildLoader resolve each
 * config item's platform source into a configured AdLoader, and PlatformFilter supplies the
 * per-item skip checks that both paths run.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static methods and nested helper types, with no instance state, so everything one
 * load shares lives in the locals of loadAds.
 */
public class AdLoaderHub {

    /**
     * Picks the strategy that drives a shared flow, with the flow itself passed as the helper.
     * autoStrategy wins over bidStrategy: with both true the result is an AdRequestHandler, and
     * with both false it is an AdLoadTask. loadAds passes its computed bidMode here, not the raw
     * bid flag from the config.
     */
    private static LoadStrategy createFlow(AdLoadManager helper, boolean autoStrategy, boolean bidStrategy) {
        // startTime only feeds the elapsed-time print before each return. The print fires only
        // when the difference exceeds the large constant, and it never changes the returned value;
        // the same pattern repeats in every method here.
        long startTime = System.currentTimeMillis();
        final LoadStrategy flow;
        if (autoStrategy) {
            flow = new AdRequestHandler(helper);
        } else if (bidStrategy) {
            flow = new BidFirstFlow(helper);
        } else {
            flow = new AdLoadTask(helper);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flow;
    }

    /**
     * Returns the shared flow when any bid item was accepted, else the head group. The result is
     * null when neither list produced anything, for example when both lists are empty or every
     * item was rejected.
     */
    public static AdLoaderGroup loadAds(LoadParams params) {
        long startTime = System.currentTimeMillis();
        // positionKey (code) is what loaders and reports are bound to, while adPlace below comes
        // from the scene config and is used for group titles, logs and the LoaderTracker; the two
        // keys are kept separate.
        String code = params.positionKey;
        // useBidChain (fromCache) decides three things: which shared flow class is built, which
        // group classes are built, and whether loaders must pass isAvailable.
        boolean fromCache = params.useBidChain;
        Context context = params.context;
        PositionConfigBean configBean = params.positionConfig;
        AdPositionLoader2 adControl = params.sceneConfig;
        String adPlace = adControl.getPositionKey();
        String adArea = params.requestId;
        AdEventListener adListener = adControl.getAdListener();
        ViewState viewState = adControl.getAdCallback();
        TextHolder wrapData = params.adSlot;
        long timeout = params.timeout;
        int coldAdType = configBean.getAutoStrategyType();
        boolean coldStartStrategy = configBean.isAutoStrategy();
        boolean bidStrategy = configBean.isBidStrategy();
        // bidMode needs the bid flag, a non-empty bid list and a config not served from cache. For
        // example, the bid flag with two bid configs but isConfigFromCache true gives bidMode
        // false.
        boolean bidMode = bidStrategy && configBean.getBidConfigs() != null && configBean.getBidConfigs().size() > 0 && !configBean.isConfigFromCache();
        // Warns only when logging is on and bidding was asked for but bidMode was dropped; the two
        // branches separate the cached-config case from the missing or empty bid list case.
        if (AppLogger2.getEnabled() && bidStrategy && !bidMode) {
            if (configBean.isConfigFromCache()) {
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String coldStartAdId = configBean.getAutoStrategyId();
        // One tracker per call, keyed by adPlace. It is applied to each accepted ordinary loader
        // and later to the returned flow, though not for cold start.
        LoaderTracker waitHelper = new LoaderTracker(adPlace);
        int targetAdType = configBean.getAdPositionType();
        // The global per-ad-type config supplies the loader type stamped on every loader and the
        // timeout given to flows, groups and the loadSingleItem report value.
        GlobalConfig.PositionAdTypeConfig config = PositionConfigManager.getInstance().getSourceConfig(targetAdType);
        int hotAdType = config.loaderType;
        int waitSeconds = config.configTimeout;
        // Null lists are replaced by empty ones, so the loops below simply run zero times.
        ArrayList<PositionConfigBean.PositionConfigItem> configItems = configBean.getBidConfigs() != null ? configBean.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> hotAdConfigItems = configBean.getAdConfig() != null ? configBean.getAdConfig() : new ArrayList<>();
        // In bidMode the ordinary list is swapped for a single blank item. Since unused is true in
        // bidMode, that item builds no loader and only makes one group to chain after the bid
        // flow.
        if (bidMode) {
            hotAdConfigItems = new ArrayList<>();
            PositionConfigBean.PositionConfigItem coldStartBidItem = new PositionConfigBean.PositionConfigItem();
            hotAdConfigItems.add(coldStartBidItem);
        }
        AdItemFilter platformFilter = null;
        // The test-environment filter may reject items; any rejection sets hasSkippedConfig, which
        // leads to a single toast at the end.
        if (AppSdk.isTestEnvironment()) {
            platformFilter = new TestAdItemFilter();
        }
        // One Snapshot carrying the ad slot and timeout is shared by every PageModel built below,
        // both for the bid flow and for the groups.
        PageModel.Snapshot ref = new PageModel.Snapshot();
        ref.setPayload(wrapData);
        ref.setTimestamp(timeout);
        // Both are created lazily on the first accepted bid item; only the one matching fromCache
        // can ever be created in a call.
        CascadeAdLoader coldFlow = null;
        AdLoadChecker bidFlow = null;
        boolean hasSkippedConfig = false;
        // Bid configs are collected into one shared bid or cold flow
        for (PositionConfigBean.PositionConfigItem configItem : configItems) {
            if (platformFilter != null && platformFilter.isFiltered(configItem)) {
                hasSkippedConfig = true;
                continue;
            }
            // createLoader returns null for an unknown platform or a placeholder loader; such
            // items are logged and dropped without setting hasSkippedConfig.
            AdLoader item = createLoader(code, context, configItem, adListener, viewState, wrapData, timeout, adPlace, adControl, hotAdType);
            if (item == null) {
                String platform = configItem.getAdPlatform();
                AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AppLogger2.error(null, platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // The position config is attached before any check, so report calls made on rejected
            // items still see it.
            item.setPositionConfig(configBean);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configItem.getAdId());
            // The checks run in order: empty, then unsupported, then skipped. An item reaches the
            // strategy test only when none of them matches.
            PlatformFilter filter = new PlatformFilter();
            if (filter.isEmptyPlatform(configItem)) {
                // Report codes 1, 2 and 3 record which check rejected the item; a rejected item is
                // not added to any flow.
                ReportBuilder.buildReportWithCode(item.getReport(), 1);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (filter.isUnsupportedPlatform(configItem)) {
                ReportBuilder.buildReportWithCode(item.getReport(), 2);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (filter.isSkipped(configItem)) {
                ReportBuilder.buildReportWithCode(item.getReport(), 3);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Loaders whose strategy is disabled are dropped here with no report code.
                if (item.isStrategyEnabled()) {
                    // A PageModel is filled for every accepted item, but only the first one is
                    // kept, as the constructor argument of the lazily created flow. Weight 0 sets
                    // the flow apart from groups, whose weight is their priority.
                    PageModel groupIw = new PageModel();
                    groupIw.setStyle(adControl);
                    groupIw.setWeight(0);
                    groupIw.setTitle(adPlace);
                    groupIw.setIconUrl(adArea);
                    groupIw.setHandler(adListener);
                    groupIw.setContext(context);
                    groupIw.setPalette(viewState);
                    groupIw.setSummary(configBean.getStgId());
                    groupIw.setPageCount(targetAdType);
                    groupIw.setLabel(code);
                    groupIw.setPosition(configBean.getFillAdTargetNum());
                    groupIw.setRef(ref);
                    groupIw.setVisible(coldStartStrategy);
                    groupIw.setSize(coldAdType);
                    groupIw.setDescription(coldStartAdId);
                    groupIw.setEnabled(bidStrategy);
                    if (fromCache) {
                        // With the bid chain, an unavailable loader is marked not loadable,
                        // reported with 508 and skipped before it can join the flow.
                        if (!item.isAvailable()) {
                            item.setLoadable(false);
                            ReportBuilder.reportError(item.getReport(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform());
                            continue;
                        }
                        // The flow gets its timeout and strategy before the first loader is
                        // appended; createFlow receives the flow itself so the strategy can drive
                        // it.
                        if (bidFlow == null) {
                            bidFlow = new AdLoadChecker(groupIw);
                            bidFlow.setTimeout(waitSeconds);
                            bidFlow.setStrategy(createFlow(bidFlow, coldStartStrategy, bidMode));
                        }
                        bidFlow.appendLoader(item);
                        // The loader's report is tagged with the mode of the flow it joined.
                        item.getReport().setReportValue(bidFlow.getMode());
                    } else {
                        if (coldFlow == null) {
                            coldFlow = new CascadeAdLoader(groupIw);
                            coldFlow.setTimeout(waitSeconds);
                            coldFlow.setStrategy(createFlow(coldFlow, coldStartStrategy, bidMode));
                        }
                        coldFlow.appendLoader(item);
                        item.getReport().setReportValue(coldFlow.getMode());
                    }
                }
            }
        }
        AdLoaderGroup head = null;
        AdLoaderGroup tail = null;
        // prev holds the priority of the last opened group; -1 means no group has been opened yet.
        int prev = -1;
        // Consecutive items with the same priority share one group; groups are chained in order
        for (PositionConfigBean.PositionConfigItem configItem : hotAdConfigItems) {
            // unused is true for cold start or bidMode; then no per-item loader is built and every
            // item is given node 1, so all items fall into one group.
            boolean unused = coldStartStrategy || bidMode;
            AdLoader loader = null;
            if (!unused) {
                // loadSingleItem runs all per-item gates. A null loader means the item was
                // rejected, so it opens no group and cannot change prev.
                AdLoaderHub.LoadResult result = loadSingleItem(params, configItem, config, platformFilter);
                hasSkippedConfig |= result.filtered;
                loader = result.loader;
                if (loader == null) {
                    continue;
                }
                waitHelper.applyToLoader(loader);
            }
            // Worked example with priorities 1, 1, 2, 1: the result is three groups, [a, b] then
            // [c] then [d], because only adjacent equal priorities merge.
            int node = configItem.getPriorityS();
            if (unused) {
                node = 1;
            }
            AdLoaderGroup currentGroup;
            if (prev != node) {
                PageModel page = new PageModel();
                page.setStyle(adControl);
                page.setWeight(node);
                page.setTitle(adPlace);
                page.setIconUrl(adArea);
                page.setHandler(adListener);
                page.setContext(context);
                page.setPalette(viewState);
                page.setSummary(configBean.getStgId());
                page.setLabel(code);
                page.setRef(ref);
                page.setPageCount(targetAdType);
                page.setPosition(configBean.getFillAdTargetNum());
                page.setRef(ref);
                page.setVisible(coldStartStrategy);
                page.setSize(coldAdType);
                page.setDescription(coldStartAdId);
                page.setEnabled(bidStrategy);
                // The group class follows the strategy (cold start, bid or neither) crossed with
                // fromCache, giving six possible classes.
                if (coldStartStrategy) {
                    if (fromCache) {
                        currentGroup = new AdSplashLoader(page, configBean);
                    } else {
                        currentGroup = new FullScreenAdSlot(page, configBean);
                    }
                } else if (bidMode) {
                    if (fromCache) {
                        currentGroup = new FeedAdHandler(page, configBean);
                    } else {
                        currentGroup = new LoaderBackedAd(page, configBean);
                    }
                } else if (fromCache) {
                    currentGroup = new AdSlotHandler(page);
                } else {
                    currentGroup = new WaterfallAdLoader(page);
                }
                // Each new group observes the shared flow chosen by the same fromCache rule, but
                // only if that flow was created.
                AdLoadManager flow = fromCache ? bidFlow : coldFlow;
                if (flow != null) {
                    currentGroup.addObserver(flow);
                }
                currentGroup.setTimeout(waitSeconds);
                // The first group becomes head, and each later group is linked from the previous
                // one through setParent, so parent points forward in the chain.
                if (head == null) {
                    head = currentGroup;
                } else {
                    tail.setParent(currentGroup);
                }
                prev = node;
            } else {
                // Same priority as the previous accepted item, so the loader joins the group
                // already at the tail.
                currentGroup = tail;
            }
            if (!unused && loader != null) {
                currentGroup.appendLoader(loader);
            }
            // tail is updated even when the group is reused, which keeps it pointing at the last
            // group for the next link.
            tail = currentGroup;
        }
        // One toast is shown no matter how many items the test filter rejected.
        if (hasSkippedConfig) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Uses the same fromCache choice as the observers above, so the returned flow is the one
        // the groups observe.
        AdLoadManager result = fromCache ? bidFlow : coldFlow;
        // Skipped for cold start; the call may receive a null flow when no bid item was accepted.
        if (!coldStartStrategy) {
            waitHelper.applyToChain(result, adPlace);
        }
        if (result != null) {
            if (head != null) {
                // The flow becomes the entry point, and the group chain runs after it as its
                // successor.
                result.setSuccessor(head);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null when no group was opened.
        return head;
    }

    /**
     * Looks up the source by the item's platform id. Without a source it builds a
     * PositionAdLoader3 around a SourceAdapter, reports 501 on it and returns null. Otherwise it
     * configures the loader from buildLoader, and if that loader is the PositionAdLoader3 fallback
     * it reports 502 and returns null. Callers therefore only ever get a non-placeholder loader or
     * null.
     */
    private static AdLoader createLoader(String code, Context context, PositionConfigBean.PositionConfigItem item, AdEventListener adListener, ViewState callback, TextHolder wrapData, long timeout, String adPlace, AdPositionLoader2 adControl, int hotAdType) {
        long startTime = System.currentTimeMillis();
        String configId = item.getAdPlatform();
        BaseAdLoader2 baseAdLoader = SourceManager.requireInstance().getSource(configId);
        AdLoader result;
        if (baseAdLoader == null) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configId);
            SourceAdapter fakeBaseAdLoader = new SourceAdapter(configId);
            result = new PositionAdLoader3(context, fakeBaseAdLoader, item, adListener, callback, adPlace);
            ReportBuilder.reportError(result.getReport(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            result = buildLoader(context, baseAdLoader, item, adListener, callback, adPlace);
        }
        // The text holder, timeout, position binding, loader type and report slot are set before
        // the placeholder check, so a 502 report already carries the slot key.
        result.setTextHolder(wrapData);
        result.setTimeout(timeout);
        result.bindPosition(adControl, code);
        result.setPositionKey(code);
        result.setLoaderType(hotAdType);
        result.getReport().setSlotKey(code);
        if (result instanceof PositionAdLoader3) {
            ReportBuilder.reportError(result.getReport(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The constructor is private, so only AdLoaderHub creates instances. Each check logs and then
     * answers for one config item.
     */
    public static final class PlatformFilter {
        private PlatformFilter() {
        }

        /**
         * Calls equals on the item's platform, so a null platform throws. A match only adds a log
         * line; both branches return false.
         */
        public boolean isEmptyPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971220L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971220L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs and returns false without reading the item.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971220L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Compares the platform against a decoded constant as isEmptyPlatform does; a match adds a
         * log line and both branches return false.
         */
        public boolean isUnsupportedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String platform = item.getAdPlatform();
            item.getAdPositionType();
            if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971220L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971220L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Input bundle read by loadAds and loadSingleItem. sceneConfig and positionConfig are
     * dereferenced right away and must be non-null. timeout is copied onto every loader, and
     * positionKey becomes each loader's position key and report slot key.
     */
    public static final class LoadParams {
        public String positionKey;
        public boolean useBidChain;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdPositionLoader2 sceneConfig;
        public String requestId;
        public TextHolder adSlot;
        public long timeout;
    }

    /**
     * loader is set only on success. filtered is true only when the test-environment filter
     * rejected the item. message holds the reason for other rejections and is also set by the
     * filter path.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean filtered;
        public String message;
    }

    /**
     * Applies the gates in order: test filter, price gate, loader creation, availability under the
     * bid chain, platform checks, then the eCPM show cap. The first failing gate returns a
     * LoadResult with a null loader.
     */
    public static LoadResult loadSingleItem(LoadParams params, PositionConfigBean.PositionConfigItem configItem,
            GlobalConfig.PositionAdTypeConfig config, @Nullable AdItemFilter filter) {
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();

        String code = params.positionKey;
        boolean fromCache = params.useBidChain;
        Context context = params.context;
        PositionConfigBean configBean = params.positionConfig;
        AdPositionLoader2 adControl = params.sceneConfig;
        String adPlace = adControl.getPositionKey();
        AdEventListener adListener = adControl.getAdListener();
        ViewState viewState = adControl.getAdCallback();
        TextHolder wrapData = params.adSlot;
        long timeout = params.timeout;
        int hotAdType = config.loaderType;
        int waitSeconds = config.configTimeout;

        // A filtered item returns before any loader is built, so no report is created for it.
        if (filter != null && filter.isFiltered(configItem)) {
            result.filtered = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double thirdEcpm = configItem.getThirdEcpm();
        // The price gate applies only when flag 4 is set and both prices exist. Example: scene
        // price 12.0 with item eCPM 10.0 skips the item, while an item eCPM of 15.0 lets it
        // continue.
        if (adControl.isFlag4Set() && adControl.getPrice() != null && thirdEcpm != null) {
            if (adControl.getPrice() >= thirdEcpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adControl.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971221L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // Null here covers both an unknown platform and the placeholder fallback; createLoader has
        // already reported 501 or 502.
        AdLoader loader = createLoader(code, context, configItem, adListener, viewState, wrapData, timeout, adPlace, adControl, hotAdType);
        if (loader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform();
            AppLogger2.error(null, result.message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        loader.setPositionConfig(configBean);

        // Same availability rule as the bid loop in loadAds: an unavailable loader is marked not
        // loadable and reported with 508.
        if (fromCache && !loader.isAvailable()) {
            loader.setLoadable(false);
            ReportBuilder.reportError(loader.getReport(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform();
            AppLogger2.error(null, result.message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configItem.getAdId());

        // Each check that matches writes its code (1, 2 or 3) to the report and returns without a
        // loader.
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isEmptyPlatform(configItem)) {
            ReportBuilder.buildReportWithCode(loader.getReport(), 1);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (platformFilter.isUnsupportedPlatform(configItem)) {
            ReportBuilder.buildReportWithCode(loader.getReport(), 2);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (platformFilter.isSkipped(configItem)) {
            ReportBuilder.buildReportWithCode(loader.getReport(), 3);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Starts false and turns true only when the item's eCPM reaches the limit, whether or not
        // the show cap then rejects the item.
        boolean didExceedEcpmLimit = false;
        loader.setLimitReached(didExceedEcpmLimit);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String recordShowCountKey = configItem.getRecordShowCountKey();
        // Without a show-count key the eCPM cap is not applied at all.
        if (recordShowCountKey == null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = configBean.getEcpmLimit();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE as the limit means no cap.
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);

                if (thirdEcpm != null) {
                    // Example with limit 50, item eCPM 60.0 and maxShowCount 3: a showCount of 3
                    // rejects the item with code 4, while a showCount of 2 keeps the loader with
                    // the limit flag set. An item eCPM of 40.0 leaves the flag false.
                    if (thirdEcpm >= ecpmLimit) {
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = configItem.getMaxShowCount();
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // The count is read from the StatsRecorder singleton under the item's key;
                        // this method only reads it and never increments it.
                        int showCount = StatsRecorder.getInstance().getCount(recordShowCountKey);
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        didExceedEcpmLimit = true;
                        loader.setLimitReached(didExceedEcpmLimit);
                        if (showCount >= maxShowCount) {
                            ReportBuilder.buildReportWithCode(loader.getReport(), 4);
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1709745971221L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Success path: the report records the configured timeout, and the loader is handed back
        // for grouping.
        loader.getReport().setReportValue(waitSeconds);
        result.loader = loader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks AdLoaderManager for a loader and returns the first non-null one. Otherwise it falls
     * back to PositionAdLoader3, so the result is never null; createLoader treats that fallback
     * type as a failure.
     */
    public static AdLoader buildLoader(Context context, BaseAdLoader2 baseAdLoader,
                                       PositionConfigBean.PositionConfigItem configItem,
                                       AdListener adListener, ViewState viewState, String adPlace) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = AdLoaderManager.loadAd(context, baseAdLoader, configItem, adListener, viewState, adPlace);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        loader = AdLoaderManager.loadAd(context, baseAdLoader, configItem, adListener, viewState, adPlace);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971221L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // No factory produced a loader: fall back to the placeholder loader
        loader = new PositionAdLoader3(context, baseAdLoader, configItem, adListener, viewState, adPlace);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
