/*
 * Builds the bidding candidates for one ad position and otherwise defers to AdPositionLoader.
 * buildAdItems walks the position's configured ad items and uses findRouteMatch to look up each
 * item's platform in the owning waterfall's shared resultMap. It then finds the segment the item's
 * ecpm falls in, and keeps the item as a LoaderEntry only when a segment exists and the ecpm is
 * not under the match's minRange. bindLoader later copies that route match and segment onto the
 * AdLoader built for the entry. The remaining overrides return the superclass result unchanged,
 * and logElapsedList also stores the entry count under RequestType.LOADER_COUNT.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 竞价广告选择加载器
 *
 */
public class AdBidSelector extends AdPositionLoader {

    /**
     * owner is assigned only after the superclass constructor returns, so it is still null while
     * that constructor runs; the same waterfall is also passed to super.
     */
    public AdBidSelector(AdWaterfall owner, PositionConfigBean config, PageModel pageModel, boolean parallelRise) {
        super(owner, config, pageModel, parallelRise);
        this.owner = owner;
    }

    /**
     * Waterfall whose resultMap, keyed by ad platform, supplies the route matches that
     * findRouteMatch returns.
     */
    public AdWaterfall owner;

    @Override
    public void logElapsedList(List<LoaderEntry> unitLoaderList) {
        long elapsed = System.currentTimeMillis();
        super.logElapsedList(unitLoaderList);
        // Stores how many entries the list holds after the superclass has logged it, so an empty
        // list records 0.
        RequestType.getInstance().putInt(RequestType.LOADER_COUNT, unitLoaderList.size());
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List assignRank(List unitLoaderList) {
        long elapsed = System.currentTimeMillis();
        List<LoaderEntry> unitLoaders = super.assignRank(unitLoaderList);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return unitLoaders;
    }

    /**
     * Looks the platform up in owner.resultMap and, when there is no key for it, retries with one
     * shared default key, so every platform without its own entry gets the same route match.
     * Returns null only when the default key is missing too or maps to null.
     */
    public RouteFinder.RouteMatch findRouteMatch(String adPlatform) {
        long elapsed = System.currentTimeMillis();
        // 若映射中没有该平台，则改用默认键
        if (!owner.resultMap.containsKey(adPlatform)) {
            adPlatform = UtilsProxy.decode(new byte[]{}, new byte[]{});
        }
        // 取对应的竞价列表
        RouteFinder.RouteMatch routeMatch = owner.resultMap.get(adPlatform);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return routeMatch;
    }

    @Override
    public List<LoaderEntry> buildAdItems() {
        long elapsed = System.currentTimeMillis();
        // Starts empty and is returned as is when the position has no ad config, the config is
        // empty, or no item qualifies, so the result is never null.
        List<LoaderEntry> unitLoaderList = new ArrayList<>();
        // 遍历广告节点
        List<PositionConfigBean.PositionConfigItem> adItems = positionConfig.getAdConfig();
        if (adItems != null && adItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adItem : adItems) {
                // 获取原生ecpm
                double ecpmPrice = adItem.getEcpmPrice();
                // 获取竞价列表
                RouteFinder.RouteMatch routeMatch = findRouteMatch(adItem.getAdPlatform());
                // 查找ecpm所在区间
                Catalog.Score segment = routeMatch != null ? RouteFinder.findSegment(ecpmPrice, routeMatch) : null;
                // Three outcomes: a segment was found and the item may become an entry; no route
                // match exists even under the default key; or a match exists but findSegment
                // placed the ecpm in no segment. Only the first can add to the list, and
                // findSegment is never called with a null match.
                if (segment != null) {
                    // 如果该候选广告的ecpm小于竞价列表的最小ecpm下限，则跳过该候选广告
                    if (routeMatch.minRange > 0 && ecpmPrice < routeMatch.minRange) {
                        // A minRange of 0 or less turns the floor off. Example: with minRange 5.0,
                        // an item at ecpm 3.2 is skipped here even though it has a segment, while
                        // one at 5.0 is kept because the test is strict.
                        LogUtils.d(logTag, logPrefix +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdId() +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + routeMatch.radius +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + ecpmPrice + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + routeMatch.minRange +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // Each entry carries its config item plus the route match and segment found
                    // above, both non-null here; bindLoader reads the latter two when the entry
                    // gets an AdLoader.
                    LoaderEntry unitLoader = new LoaderEntry();
                    unitLoader.routeMatch = routeMatch;
                    unitLoader.item = adItem;
                    // 设置所属区间等级
                    unitLoader.segment = segment;
                    unitLoaderList.add(unitLoader);
                    // The detailed candidate log is built only when logging is on.
                    if (LogUtils.getEnabled()) {
                        LogUtils.i(logTag, logPrefix +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdId() +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform() + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + ecpmPrice + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + routeMatch.radius +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + segment.getRank() +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + segment.getLevel() +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (routeMatch == null) {
                    // Neither the platform nor the default key has a route match, so the item is
                    // dropped after logging.
                    if (LogUtils.getEnabled()) {
                        LogUtils.d(logTag, logPrefix +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdId() +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform() + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + ecpmPrice + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform() + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A route match exists but the ecpm fits none of its segments, so the item is
                    // dropped after logging.
                    if (LogUtils.getEnabled()) {
                        LogUtils.d(logTag, logPrefix +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdId() +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform() + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + ecpmPrice + 
                                UtilsProxy.decode(new byte[]{}, new byte[]{}) + routeMatch.radius +
                                UtilsProxy.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return unitLoaderList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long elapsed = System.currentTimeMillis();
        super.setPositionConfig(config);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(LoaderEntry loaderEntry, AdLoader adLoader) {
        long elapsed = System.currentTimeMillis();
        super.bindLoader(loaderEntry, adLoader);
        // Runs after the base binding and hands the AdLoader the route match and segment picked
        // for this entry in buildAdItems.
        adLoader.setRouteSegment(loaderEntry.routeMatch, loaderEntry.segment);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String className, String pageId) {
        long elapsed = System.currentTimeMillis();
        super.setLogInfo(className, pageId);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback2 callback) {
        long elapsed = System.currentTimeMillis();
        super.loadAds(callback);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List processAds(List adItems) {
        long elapsed = System.currentTimeMillis();
        List<LoaderEntry> adItems2 = super.processAds(adItems);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return adItems2;
    }

    @Override
    public List sortAds(List adLoaders, Comparator comparator) {
        long elapsed = System.currentTimeMillis();
        List<LoaderEntry> adLoaders2 = super.sortAds(adLoaders, comparator);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971228L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders2;
    }
}
