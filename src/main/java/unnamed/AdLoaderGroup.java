/*
 * Manages a group of ad loaders kept as a doubly linked chain, from headLoader through getNext to
 * tailLoader, for one placement of an AdPositionLoader2 manager. It adds, moves, removes, counts
 * and orders loaders in the chain. It sends loads to the main thread with a one-start guard per
 * loader, and fills the chain from shared caches through fillFromSdk. applyBidResults turns a map
 * of source prices into RouteFinder matches, stores them in resultMap across the parent chain and
 * passes the winning match to the manager as slot config. Subclasses supply the loading, showing
 * and selection policy through the abstract hooks, and groups can be chained only to parents of
 * the exact same class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderGroup {

    public String logTag;
    public String placementId;
    public final AdCallback2 sessionStore;
    public boolean loading;
    public boolean closed;
    public final String platform;
    public boolean active;
    public final int mode;
    public final String category;
    /**
     * Passed to RouteFinder.resolveMatch with the price floor and bid id when bid results are
     * resolved.
     */
    private final int slotIndex;
    public long timeout;
    @Nullable
    public AdEventListener listener;
    /**
     * Created empty in the constructor; chain membership is tracked through headLoader and the
     * loaders' own next and previous links, not through this list.
     */
    public List<AdLoader> loaders;
    /**
     * First loader of the chain; null means the chain is empty, which is how isChainEmpty, indexOf
     * and the walks below tell that there is nothing to visit.
     */
    public AdLoader headLoader;
    /**
     * Last loader of the chain, used by appendLoader to link new loaders; clearChain and head
     * removals do not reset it.
     */
    public AdLoader tailLoader;
    public int loadOrder;
    public boolean preload;
    public boolean autoRefresh;
    /**
     * Diagnostic text built up by the chain operations; checkChainIntegrity reports it when it
     * finds a loop.
     */
    public StringBuffer trace;
    public final String sourceId;
    public boolean sdkEnabled;
    public boolean destroyed;
    /**
     * Per-source matches from the last applyBidResults call, keyed by source key; null until then,
     * or when that call got an empty price map.
     */
    public Map<String, RouteFinder.RouteMatch> resultMap;
    public boolean ready;
    @Nullable
    public final String bidId;
    /**
     * Set when fillFromSdk puts a loader from a shared cache at the head of an otherwise unfilled
     * chain.
     */
    public boolean filled;
    public boolean biddingEnabled;
    public LoaderStrategy strategy;
    public final int priceFloor;
    public final Context context;
    public final AdPositionLoader2 manager;
    /**
     * Must have the exact same runtime class as this group (see setParent); destroy and
     * applyBidResults walk upward through it.
     */
    public AdLoaderGroup parent;
    public String debugTag;

    /**
     * Copies placement, mode, category, platform, listener, context, slot position, weight, bid id
     * and price floor from the page config, and takes sourceId and the debug tag prefix from the
     * manager the config supplies. The manager must be non-null here because its methods are
     * called right away.
     */
    public AdLoaderGroup(PageModel config) {
        this.manager = config.getStyle();
        this.placementId = config.getLabel();
        this.mode = config.getSize();
        this.category = config.getTitle();
        this.platform = config.getIconUrl();
        this.sourceId = this.manager.getSourceId();
        this.listener = config.getHandler();
        this.sessionStore = config.getPalette();
        this.context = config.getContext();
        this.slotIndex = config.getPosition();
        // Each group owns its own LoaderStrategy, built from the config's reference value.
        this.strategy = new LoaderStrategy(config.getRef());
        this.loadOrder = config.getWeight();
        this.loading = false;
        this.debugTag = this.manager.getTag() + StringCipher.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList<>();
        this.sdkEnabled = AdConfigManager.getInstance().isDisabled();
        this.trace = new StringBuffer();
        this.preload = config.isVisible();
        this.autoRefresh = config.isEnabled();
        this.bidId = config.getSummary();
        this.priceFloor = config.getPageCount();
        this.closed = false;
    }

    public abstract void onLoaderAdded(AdLoader adLoader);

    public abstract void doLoad(AdLoader adLoader);

    public abstract void showAd(Activity activity, int i);

    public abstract boolean isReady();

    public abstract void onReset();

    public abstract void onChainEmpty();

    public abstract void onRelease();

    /**
     * Subclass policy for choosing a loader; isFirstLoader calls it with false and getActiveLoader
     * with true.
     */
    public abstract AdLoader selectLoader(boolean z);

    public LoaderQueue getEmptyCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates the lookup to the manager, adding this group's placementId as the second key part.
     */
    public AdLoader findLoaderByKey(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = this.manager.findLoader(str, this.placementId, i);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Turns a map of source key to price into RouteFinder matches. Only prices of zero or more
     * count toward the maximum, its key and the average. Example: {a: 2.0, b: 4.0, c: -1.0} gives
     * pricedCount 2, maxPrice 4.0, maxPriceKey b and average 3.0. Matches are resolved only when
     * adLoaderGroup is non-null; otherwise every map value stays null. The caller's map gains one
     * extra entry, so it must be mutable.
     */
    public void applyBidResults(Map<String, Double> map, AdLoaderGroup adLoaderGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        String maxPriceKey = StringCipher.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0.0d;
        double averagePrice = 0.0d;
        RouteFinder.RouteMatch adRequestInfo = null;
        Map<String, RouteFinder.RouteMatch> hashMap = null;
        // Collects every resolved match so the manager's request wrapper sees all of them.
        AdPositionLoader2.AdRequestWrapper adRequestWrapper = new AdPositionLoader2.AdRequestWrapper(this.manager);
        // An empty map skips the whole pass; resultMap then becomes null and the fallback match
        // below is built from zero prices.
        if (map.size() > 0) {
            hashMap = new HashMap<>();
            int pricedCount = 0;

            // Negative prices are left out of the maximum and the average.
            for (Map.Entry<String, Double> next : map.entrySet()) {
                double doubleValue = next.getValue().doubleValue();
                String key = next.getKey();
                if (doubleValue >= 0.0d) {
                    pricedCount++;
                    // Strict comparison: on equal prices the first key seen keeps the maximum, and
                    // if every price is zero or negative maxPriceKey keeps its initial value.
                    if (maxPrice < doubleValue) {
                        maxPriceKey = key;
                        maxPrice = doubleValue;
                    }
                    averagePrice += doubleValue;
                }
            }

            // Guards the division; when no price is positive the average stays 0 and pricedCount
            // (possibly 0) is never used as a divisor.
            if (averagePrice > 0.0d) {
                averagePrice /= pricedCount;
            }

            // Adds the average under a fixed key so that it is resolved and stored like a source
            // price in the loop below.
            map.put(StringCipher.decode(new byte[]{}, new byte[]{}), Double.valueOf(averagePrice));

            for (Map.Entry<String, Double> next2 : map.entrySet()) {
                String key2 = next2.getKey();
                String displayKey;
                // One fixed key is logged under a substitute display name; every other key is
                // logged as it is.
                if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key2)) {
                    displayKey = StringCipher.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = key2;
                }

                RouteFinder.RouteMatch adRequestInfo2 = null;
                if (adLoaderGroup != null) {
                    double doubleValue2 = next2.getValue().doubleValue();
                    boolean priceWasMissing = false;
                    // A negative price is replaced by the maximum non-negative price, and the
                    // match is later labelled with maxPriceKey. With the example above, c is
                    // resolved at 4.0 and labelled b.
                    if (doubleValue2 < 0) {
                        doubleValue2 = maxPrice;
                        priceWasMissing = true;
                    }

                    LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + this.bidId + StringCipher.decode(new byte[]{}, new byte[]{}) + displayKey + StringCipher.decode(new byte[]{}, new byte[]{}) + doubleValue2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    // The resolved match depends on the price floor, bid id and slot index as well
                    // as on the price and source key; null means no route was found for this
                    // entry.
                    adRequestInfo2 = RouteFinder.resolveMatch(this.priceFloor, this.bidId, this.slotIndex, doubleValue2, key2);
                    // The group-level match is the first one resolved, replaced by the one for the
                    // highest-priced key once that key comes up. It can be null if those entries
                    // resolved to nothing.
                    if (adRequestInfo == null || key2.equals(maxPriceKey)) {
                        adRequestInfo = adRequestInfo2;
                    }

                    if (adRequestInfo2 == null) {
                        LogUtil.warn(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + this.bidId + StringCipher.decode(new byte[]{}, new byte[]{}) + displayKey + StringCipher.decode(new byte[]{}, new byte[]{}) + doubleValue2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        // A failed resolution is counted against the category of the passed group,
                        // not of this group.
                        AdConfigManager.getInstance().recordFailure(adLoaderGroup.getCategory());
                    } else {
                        // Every resolved match carries the same summary: the maximum price, the
                        // average price and the key that held the maximum.
                        adRequestInfo2.minRange = maxPrice;
                        adRequestInfo2.maxRange = averagePrice;
                        adRequestInfo2.alias = maxPriceKey;
                        if (priceWasMissing) {
                            adRequestInfo2.label = maxPriceKey;
                        }

                        LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + this.bidId + StringCipher.decode(new byte[]{}, new byte[]{}) + displayKey + StringCipher.decode(new byte[]{}, new byte[]{}) + doubleValue2 + StringCipher.decode(new byte[]{}, new byte[]{}) + adRequestInfo2.toDescription());
                        adRequestWrapper.addRequestInfo(adRequestInfo2);
                    }
                }

                // Keys whose match failed, or that were not resolved because no group was passed,
                // are still stored, with a null value.
                hashMap.put(key2, adRequestInfo2);
            }
            // In mode 0 every loader in the chain gets a route segment: its own match by source
            // key, or a summary match when its key has none.
            if (this.mode == 0) {
                AdLoader loader = this.headLoader;
                while (loader != null) {
                    RouteFinder.RouteMatch adRequestInfo3 = hashMap.get(loader.getSourceKey());
                    if (adRequestInfo3 == null) {
                        adRequestInfo3 = RouteFinder.RouteMatch.create(this.bidId, maxPrice, averagePrice, maxPriceKey);
                    }
                    loader.setRouteSegment(adRequestInfo3, null);
                    loader = loader.getNext();
                }
            }
        }
        // Replaces the previous results, including with null for an empty map.
        this.resultMap = hashMap;
        // Always gives the manager a non-null match, falling back to a summary built from the bid
        // id, the maximum, the average and the key of the maximum.
        if (adRequestInfo == null) {
            adRequestInfo = RouteFinder.RouteMatch.create(this.bidId, maxPrice, averagePrice, maxPriceKey);
        }
        if (getManager() != null) {
            getManager().applySlotConfig(this.placementId, adRequestInfo);
        }

        // Shares the result map with the passed group and all its ancestors. Only ancestors that
        // are PositionAdLoader instances receive the group-level match; the starting group itself
        // never does, since the check comes after the step to the parent.
        AdLoaderGroup group = adLoaderGroup;
        while (group != null) {
            group.resultMap = hashMap;
            group = group.parent;
            if (group instanceof PositionAdLoader) {
                ((PositionAdLoader) group).platformLoader = adRequestInfo;
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports error code 515 twice: to the listener through notifyListener, and, when a loader is
     * given, to AdLog together with the loader's cache result and the manager's stat info (null if
     * there is no manager).
     */
    public void reportLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdError3 adError3 = new AdError3();
        adError3.setCode(515);
        adError3.setLabel(StringCipher.decode(new byte[]{}, new byte[]{}));
        notifyListener(adError3);
        if (adLoader != null) {
            AdCacheResult cacheResult = adLoader.getCacheResult();
            AdPositionLoader2 manager = this.manager;
            AdLog.reportResult(cacheResult, manager != null ? manager.getStatInfo() : null, 515, StringCipher.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                System.out.println(
                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no listener is set, which is always the case after destroy.
     */
    public void notifyListener(AdError3 adError3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener == null) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(
                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.listener.onError(adError3);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders loaders by price level, then weight, then priority, higher values ranking as greater.
     * A null loader ranks below a non-null one and two nulls return 0. Two non-null loaders that
     * tie on all three return -1 in either argument order, so this never reports them as equal.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null || adLoader2 == null) {
            if (adLoader != null && adLoader2 == null) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(
                            System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (adLoader != null || adLoader2 == null) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(
                            System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(
                            System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
        } else if (adLoader.getPriceLevel() == adLoader2.getPriceLevel()) {
            if (adLoader.getWeight() == adLoader2.getWeight()) {
                // Priority is the last tiebreaker, reached only when price level and weight are
                // both equal.
                if (adLoader.getPriority() > adLoader2.getPriority()) {
                    i = 1;
                } else {
                    i = -1;
                }
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            if (adLoader.getWeight() > adLoader2.getWeight()) {
                i = 1;
            } else {
                i = -1;
            }
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } else {
            if (adLoader.getPriceLevel() > adLoader2.getPriceLevel()) {
                i = 1;
            } else {
                i = -1;
            }
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    /**
     * True only when the subclass's selectLoader(false) returns this exact instance; an empty
     * selection gives false.
     */
    public boolean isFirstLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selectLoader = selectLoader(false);
        boolean z = true;
        if (selectLoader == null || selectLoader != adLoader) {
            z = false;
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isFilled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.filled;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Notes the loader's source name and priority in the trace before unlinking it, so the loader
     * must be non-null even though removeLoader itself accepts null.
     */
    public void removeLoaderInternal(AdLoader adLoader, boolean release) {
        long currentTimeMillis = System.currentTimeMillis();
        this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority()).append(StringCipher.decode(new byte[]{}, new byte[]{}));
        removeLoader(adLoader, release);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the loader with the manager under the given key; fillFromSdk uses it to keep a
     * displaced loader under this group's sourceId.
     */
    public void saveLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.manager.putLoader(str, adLoader);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeout(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timeout = j;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.timeout;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public AdLoaderGroup getParent() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderGroup adLoaderGroup = this.parent;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderGroup;
    }

    /**
     * Accepts only a parent of the exact same runtime class, so a subclass or superclass instance
     * is rejected with IllegalArgumentException. A null argument fails on getClass.
     */
    public void setParent(AdLoaderGroup adLoaderGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoaderGroup.getClass() == getClass()) {
            this.parent = adLoaderGroup;
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        throw illegalArgumentException;
    }

    /**
     * Returns the first loader from the head whose loadFinished flag is false, or null when every
     * loader has finished or the chain is empty.
     */
    public AdLoader findNextReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null && adLoader.loadFinished) {
            adLoader = adLoader.getNext();
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Delegates to the manager; the two flags are passed through unchanged.
     */
    public AdLoader pickLoader(boolean remove, boolean checkValid) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = this.manager.pickLoader(remove, checkValid);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Same as pickLoader with checkValid set to false.
     */
    public AdLoader pickFirstLoader(boolean remove) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pickLoader = pickLoader(remove, false);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return pickLoader;
    }

    /**
     * Returns the subclass's selectLoader(true).
     */
    public AdLoader getActiveLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selectLoader = selectLoader(true);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoader;
    }

    /**
     * Asks AdPicker for a loader by this group's category and manager, using the given loader and
     * flag as inputs.
     */
    public AdLoader preload(AdLoader adLoader, boolean checkVal) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = AdPicker.selectLoader(this.category, this.manager, adLoader, checkVal);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Zero-based position found by walking from the head. An empty chain gives -1, but a loader
     * not found in a non-empty chain gives the chain length. With chain A, B, C, indexOf(C) is 2
     * and indexOf of an absent loader is 3.
     */
    public int indexOf(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = this.headLoader;
        int i = 0;
        if (adLoader2 == null) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoader adLoader3 = adLoader2;
        while (adLoader3 != null && adLoader3 != adLoader) {
            adLoader3 = adLoader3.getNext();
            i++;
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Counts by walking next links from the head; the chain must be free of loops, which
     * checkChainIntegrity can repair.
     */
    public int getLoaderCount() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        int i = 0;
        while (adLoader != null) {
            adLoader = adLoader.getNext();
            i++;
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Makes the given loader both head and tail, dropping the old chain from this group's view.
     * The loader's own next and previous links are left as they are.
     */
    public void setHeadLoader(AdLoader adLoader) {
        AdLoader adLoader2 = adLoader;
        long currentTimeMillis = System.currentTimeMillis();
        this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.headLoader = adLoader2;
        this.tailLoader = adLoader2;
        // Only a loader with no group is adopted. Because its group is null, detachLoader reaches
        // the removeLoader branch that only adds to the trace, so the loader is neither unlinked
        // nor released. A loader that already belongs to a group keeps that group.
        if (adLoader.getGroup() == null) {
            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader2);
            this.headLoader = adLoader2;
            this.tailLoader = adLoader2;
            adLoader.setGroup(this);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the loader to the front of the chain. A loader that is already the head is left alone,
     * and the call returns after the trace entry.
     */
    public void enqueueLoader(AdLoader adLoader) {
        AdLoader adLoader2 = adLoader;
        long currentTimeMillis = System.currentTimeMillis();
        this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader2.getSourceName()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader2.getPriority()).append(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (adLoader2 == this.headLoader) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        // Unlinks the loader from wherever it is, including from another group, without releasing
        // it, so it can be relinked at the front.
        removeLoaderInternal(adLoader2, false);
        if (this.headLoader != null) {
            this.headLoader.setPrevious(adLoader2);
            adLoader2.setNext(this.headLoader);
            // When the old head was the only loader, it becomes the tail behind the moved loader.
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            adLoader2.setPrevious(null);
            adLoader2.setNext(null);
            this.tailLoader = adLoader2;
        }
        this.headLoader = adLoader2;
        adLoader2.setGroup(this);
        // The stored index is computed after relinking, so it is 0 here.
        adLoader2.setIndex(indexOf(adLoader2));
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links the loader after the current tail, or makes it the head of an empty chain. The
     * loader's own next link is not cleared, so it should arrive unlinked.
     */
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority()).append(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            this.headLoader = adLoader;
        } else {
            this.tailLoader.setNext(adLoader);
            adLoader.setPrevious(this.tailLoader);
        }
        this.tailLoader = adLoader;
        adLoader.setGroup(this);
        // Walks the chain to store the new loader's position, so appending costs time proportional
        // to the chain length.
        adLoader.setIndex(indexOf(adLoader));
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = adLoader.isLoaded();
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * True when the manager holds slot config for this placement, which applyBidResults sets
     * through applySlotConfig and resetSlotConfig removes.
     */
    public boolean hasResult() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getManager() != null && getManager().hasSlotConfig(this.placementId);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Removes this placement's slot config from the manager; getManager must not return null here.
     */
    public void resetSlotConfig(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        getManager().removeSlotConfig(this.placementId);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires onChainEmpty only on a root group, one with no parent, and only when
     * checkChainIntegrity finds every loader loaded. An empty chain counts as all loaded.
     */
    public void checkEmptyChain() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.parent == null && checkChainIntegrity()) {
            LogUtil.info(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            onChainEmpty();
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the chain and returns false at the first loader that is not loaded. A loop is cut
     * before the loader seen twice, the trace is reported, and the method still returns true.
     * Example: in A→B→C→B, the walk meets B again after C, and that B's previous link is used to
     * end the chain.
     */
    public boolean checkChainIntegrity() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        HashSet hashSet = new HashSet();
        while (adLoader != null) {
            // This check comes before the loop check, so a loop among loaders that are not all
            // loaded is left in place.
            if (!isLoaded(adLoader)) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A loader seen twice means the chain loops; cut it before that loader.
            if (hashSet.contains(adLoader)) {
                this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                appendTrace(this.headLoader, adLoader);
                this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                // Cutting the link before the repeated loader turns the loop into a finite chain
                // so later walks such as getLoaderCount end.
                AdLoader previous = adLoader.getPrevious();
                if (previous != null) {
                    previous.setNext(null);
                }
                AdLog.reportTrace(1, this.trace.toString());
                adLoader = null;
            } else {
                hashSet.add(adLoader);
                adLoader = adLoader.getNext();
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to AdPicker.selectBestLoaders with this group's category and manager; the final
     * argument is always false here.
     */
    public AdLoader[] findLoaders(AdLoader adLoader, boolean checkVal) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] selectBestLoaders = AdPicker.selectBestLoaders(this.category, this.manager, adLoader, checkVal, false);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return selectBestLoaders;
    }

    /**
     * Tries to take a ready loader from a shared cache instead of loading. It returns true when
     * the chain's head was replaced, and false when there is no manager, when caching is disabled,
     * or when no suitable cached loader exists. With no current loader the cached one becomes the
     * head and filled is set. With a current loader, the cached one replaces it only when the
     * current loader has a lower price level, and filled is not set in that case.
     */
    public boolean fillFromSdk(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionLoader2 manager = this.manager;
        if (manager != null) {
            // The manager's cache setting is checked first; when it is off no cache is consulted.
            if (!manager.isCacheEnabled()) {
                LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                    System.out.println(
                            System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Looks up a cached loader for the same ad type, position id and sub type; the last
            // argument false is passed through as is.
            AdLoader cachedLoader = AdCacheRegistry.getInstance().findLoader(this.manager.getAdType(), this.manager.getPositionId(), this.manager.getSubType(), false);
            if (cachedLoader != null) {
                AdPositionLoader2 cachedTask = cachedLoader.getLoadTask();
                // A cached loader created by this same manager is not used; that branch only logs
                // and falls through to return false.
                if (cachedTask != this.manager) {
                    LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    // A peeked loader is only a signal; the loader actually used is polled from
                    // the registry, and the poll can return null, in which case the method falls
                    // through to return false.
                    if (adLoader == null) {
                        AdLoader pooledLoader = AdCacheRegistry.getInstance().pollLoader(this.manager.getAdType(), this.manager.getPositionId(), this.manager.getSubType());
                        if (pooledLoader != null) {
                            LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(pooledLoader);
                            this.filled = true;
                            if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                                System.out.println(
                                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (adLoader.getPriceLevel() < cachedLoader.getPriceLevel()) {
                        LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                        AdLoader replacement = AdCacheRegistry.getInstance().pollLoader(this.manager.getAdType(), this.manager.getPositionId(), this.manager.getSubType());
                        if (replacement != null) {
                            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            // The displaced loader is removed from its group, saved with the
                            // manager under sourceId and cached in its own load task before the
                            // replacement takes the head.
                            detachLoader(adLoader);
                            saveLoader(this.sourceId, adLoader);
                            if (adLoader.getLoadTask() != null) {
                                adLoader.getLoadTask().cacheLoader(adLoader.getCacheKey(), adLoader);
                            }
                            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(replacement);
                            if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                                System.out.println(
                                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                // Without a cached loader, the pool manager decides from the position's config
                // whether a loader may come from the shared registry.
                boolean isAdAllowed = AdPoolManager.getInstance().isAdAllowed(this.manager.getPositionId(), AdConfigStore.getPositionConfig(this.manager.getPositionId()));
                // The shared registry is used only when no current loader is given and the
                // position is allowed; a disallowed position is only logged.
                if (adLoader == null && isAdAllowed) {
                    LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    AdLoader sharedLoader = AdCacheRegistry.getSharedInstance().pollByKey(this.manager.getPositionKey());
                    if (sharedLoader != null) {
                        LogUtil.debug(this.debugTag, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + sharedLoader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + sharedLoader.getCodeId());
                        this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(sharedLoader);
                        this.filled = true;
                        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                            System.out.println(
                                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!isAdAllowed) {
                    LogUtil.info(this.debugTag, StringCipher.decode(new byte[]{}, new byte[]{}) + this.manager.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the best loader whose loadSucceeded flag is set, ranked by price level, then weight,
     * then priority, in the same order as compareLoaders. On a full tie the earlier loader in the
     * list is kept. A null or empty list, or one where no loader succeeded, gives null.
     */
    @Nullable
    public AdLoader findBestLoader(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                System.out.println(
                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = null;
        for (AdLoader next : list) {
            if (next.loadSucceeded && (adLoader == null || adLoader.getPriceLevel() < next.getPriceLevel()
                    || adLoader.getPriceLevel() == next.getPriceLevel() && (adLoader.getWeight() < next.getWeight()
                    || adLoader.getWeight() == next.getWeight() && adLoader.getPriority() < next.getPriority()))) {
                adLoader = next;
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(
                    System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Appends source names from the start loader up to and including the end loader, or to the
     * chain end if the end loader is never reached; checkChainIntegrity uses it to record a loop.
     */
    public void appendTrace(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        while (adLoader != null) {
            this.trace.append(adLoader.getSourceName());
            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (adLoader == adLoader2) {
                adLoader = null;
            } else {
                adLoader = adLoader.getNext();
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from whichever group owns it and releases it if asked. A null loader is
     * ignored. A loader owned by another group is passed on to that group, and a loader with no
     * group is not unlinked, only noted in the trace when it still has links.
     */
    private void removeLoader(AdLoader adLoader, boolean release) {
        AdLoader adLoader2;
        AdLoader adLoader3 = adLoader;
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader3 == null) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(
                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoaderGroup group = adLoader.getGroup();
        if (group == this) {
            // For a loader other than the head, the chain is searched for it. The walk ends on the
            // loader itself or on null, so a loader that claims this group but is not in the chain
            // is not unlinked.
            if (adLoader3 != this.headLoader) {
                AdLoader adLoader4 = this.headLoader;
                while (adLoader4 != null && adLoader4 != adLoader3) {
                    adLoader4 = adLoader4.getNext();
                }
                if (adLoader4 == this.headLoader) {
                    adLoader2 = null;
                } else {
                    adLoader2 = adLoader4;
                }
            } else {
                adLoader2 = adLoader;
            }
            if (adLoader2 != null) {
                // Removing the head only moves headLoader forward; the new head's previous link is
                // not changed here.
                if (adLoader2 == this.headLoader) {
                    this.headLoader = adLoader2.getNext();
                } else if (adLoader2 == this.tailLoader) {
                    this.tailLoader = adLoader2.getPrevious();
                    if (adLoader2.getPrevious() != null) {
                        adLoader2.getPrevious().setNext(null);
                    }
                } else {
                    if (adLoader2.getPrevious() != null) {
                        adLoader2.getPrevious().setNext(adLoader2.getNext());
                    }
                    if (adLoader2.getNext() != null) {
                        adLoader2.getNext().setPrevious(adLoader2.getPrevious());
                    }
                }
                // The removed loader leaves with no links, so it can be relinked by enqueueLoader
                // or appendLoader.
                adLoader2.setPrevious(null);
                adLoader2.setNext(null);
            }
            // Release happens even when the loader was not found in the chain, as long as it
            // claims this group.
            if (release) {
                adLoader.release();
            }
        } else if (group != null) {
            // The owning group does the removal and the release.
            group.removeLoader(adLoader3, release);
        } else if (adLoader.getPrevious() != null || adLoader.getNext() != null) {
            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            this.trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty means no head loader; tailLoader is not checked.
     */
    public boolean isChainEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.headLoader == null;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Drops the whole chain by clearing the head, first asking the head to release the chain when
     * requested. An already empty chain is left alone.
     */
    public void clearChain(boolean release) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        if (adLoader == null) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (release) {
            adLoader.releaseChain();
        }
        this.headLoader = null;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the loader through removeLoaderInternal with release set, so a loader owned by a
     * group is released as well as unlinked.
     */
    public void detachLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoaderInternal(adLoader, true);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs loadOnce on the main thread, directly or by posting to it; the second argument is
     * passed as false.
     */
    public void postLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThreadOrPost(() -> loadOnce(adLoader), false);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts loading through the subclass's doLoad unless the loader's loadStarted flag is already
     * set. startLoader uses the same flag, so a loader started through either path is skipped by
     * the other.
     */
    private void loadOnce(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                System.out.println(
                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The start is marked and the flag set before doLoad, so a nested or repeated call during
        // doLoad returns early.
        adLoader.markLoadStart();
        adLoader.loadStarted = true;
        doLoad(adLoader);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when nothing ahead of the given loader blocks it. Walking from the head, any loader
     * that has not finished, or that succeeded and has not been consumed, gives false. The walk
     * also stops, with true, at the chain end or at the first loader whose priority is higher than
     * the target's. If the target is the head, the result is true at once. The chain must be
     * non-empty.
     */
    public boolean canLoadBefore(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = this.headLoader;
        while (adLoader2 != adLoader) {
            if (!adLoader2.loadFinished) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (adLoader2.loadSucceeded && !adLoader2.consumed) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                adLoader2 = adLoader2.getNext();
                // Reaching the chain end without meeting the target, for example when the target
                // is not in the chain, also gives true.
                if (adLoader2 == null) {
                    break;
                } else if (adLoader2.getPriority() > adLoader.getPriority()) {
                    break;
                }
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Main-thread counterpart of postLoad that runs startLoader, which calls onLoaderAdded instead
     * of doLoad.
     */
    public void startLoaderAsync(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThreadOrPost(() -> startLoader(adLoader), false);
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares the loadStarted guard with loadOnce, so each loader passes through only one of the
     * two start paths.
     */
    private void startLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
                System.out.println(
                        System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.markLoadStart();
        adLoader.loadStarted = true;
        onLoaderAdded(adLoader);
        // A bid record with the loader's identifiers and the current time is written only while
        // the active flag is set, and the loader must then have a cache result.
        if (this.active) {
            AdReport.getInstance().recordBid(false, adLoader.getPositionId(), adLoader.getAdId(), adLoader.getAdType(), adLoader.getSourceName(), adLoader.getAdCode(), adLoader.getUuid(), adLoader.getCacheResult().getRequestId(), false, System.currentTimeMillis());
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when every loader has finished and none succeeded, so an empty chain also gives
     * true. One unfinished loader or one success gives false.
     */
    public boolean allLoadersReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (true) {
            if (adLoader == null) {
                break;
            } else if (!adLoader.loadFinished) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (adLoader.loadSucceeded) {
                if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                adLoader = adLoader.getNext();
            }
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks this group destroyed and drops its listener, so later notifyListener calls do nothing,
     * then destroys every ancestor in turn through recursion up the parent chain.
     */
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        this.destroyed = true;
        // Clearing the listener here stops error callbacks from reaching a listener after
        // destruction.
        this.listener = null;
        AdLoaderGroup adLoaderGroup = this.parent;
        if (adLoaderGroup != null) {
            adLoaderGroup.destroy();
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.biddingEnabled;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.closed;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public AdPositionLoader2 getManager() {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionLoader2 manager = this.manager;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.placementId;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getSlotIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.slotIndex;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int getMode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.mode;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.category;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971202L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.active;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loading;
        if (System.currentTimeMillis() - currentTimeMillis > 1709745971203L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
