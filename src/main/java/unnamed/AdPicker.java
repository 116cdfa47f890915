/*
 * Chooses which ad loader to serve for a position by gathering candidates from up to four pools: a
 * network pool, an event pool, a cache pool and a shared pool. The cache pool is enabled by the
 * position config's cache flag and each other pool by its own switch. selectBestLoader takes one
 * candidate per pool and folds them with pickBetterLoader, while selectBestLoaders takes arrays
 * from each pool, orders them in a TreeSet and also yields a backup. Both then weigh the winner
 * against the current loader by eCPM and, on a tie, by getPriorityRank, and mark it used only
 * outside a preload check. getSortedItems lists every entry from the same enabled pools sorted by
 * EcpmComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告选择器：从多个来源（网络池、事件池、缓存池、共享池）的候选广告中选取 eCPM 最高的广告。
 */
public class AdPicker {

    /**
     * 选择最优的广告加载器。
     *
     * @param posId            广告位ID
     * @param requester        请求参数提供器
     * @param currentLoader    当前已有的广告（可为null）
     * @param checkVal         是否检查当前广告有效性
     * @param isPreloadChecking 是否正在预加载检查
     * @return 最优的广告加载器，无则返回 null
     */
    public static AdLoader selectBestLoader(String posId, AdRequestParams requester, AdLoader currentLoader,
            boolean checkVal, boolean isPreloadChecking) {
        // Every method here records its start time and, on each return path, prints the elapsed
        // milliseconds to standard output only when they exceed the fixed threshold.
        long startTime = System.currentTimeMillis();
        // Baseline the winner must reach: the current loader's eCPM, or -1 with no current loader,
        // so that a winner is then rejected on eCPM only if its own eCPM is below -1.
        double bestEcpm = -1;
        if (currentLoader != null) {
            bestEcpm = currentLoader.getEcpm();
        }

        // The config may be null; the two switches receive it as is, and a null config disables
        // the cache pool.
        PositionConfigBean config = AdConfigStore.getPositionConfig(posId);
        String cacheKey = requester.getCachePoolKey();
        String networkKey = requester.getNetworkPoolKey();
        String eventKey = requester.getEventPoolKey();
        String logKey = requester.getSharedPoolKey();
        String tag = requester.getLogTag();

        AdLoader networkLoader = null;
        if (NetworkPoolSwitch.getInstance().isEnabled(posId, config)) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            // Each pool lookup receives the current loader and checkVal, so the pool can weigh its
            // candidate against the ad already held.
            networkLoader = AdLoaderManager2.getNetworkClient().obtainWithFallback(networkKey, currentLoader, checkVal, true);
            if (networkLoader != null) {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + networkLoader.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + networkLoader.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader eventLoader = null;
        if (EventPoolSwitch.isEnabled()) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            eventLoader = AdLoaderManager2.getEventSink().fetchLoader(eventKey, posId, requester.getEventPoolParam(), currentLoader, checkVal, true);
            if (eventLoader != null) {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + eventLoader.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + eventLoader.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cachedLoader = null;
        if (config != null && config.isEnableCache()) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderManager2.getRequestFactory().createLoader(cacheKey, currentLoader, checkVal, true);
            if (cachedLoader != null) {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader poolLoader = null;
        if (SharedPoolSwitch.getInstance().isEnabled(posId, config)) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            poolLoader = AdLoaderManager2.getLogSink().getOrCreateLoader(logKey, currentLoader, checkVal);
            if (poolLoader != null) {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + poolLoader.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        // Nested folding fixes the tie order. pickBetterLoader keeps its first argument on equal
        // eCPM, so ties go cache, then network, then shared pool, then event pool. Example: cache
        // 5.0 and network 5.0 gives cache; shared 3.0 and event 4.0 gives event, which then loses
        // to either 5.0.
        AdLoader bestLoader = pickBetterLoader(cachedLoader,
                pickBetterLoader(networkLoader, pickBetterLoader(poolLoader, eventLoader)));

        // No enabled pool produced a candidate.
        if (bestLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Handing back the loader the caller already holds would change nothing, so null signals
        // "keep the current ad".
        if (bestLoader == currentLoader) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        double selectedEcpm = bestLoader.getEcpm();
        AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm);

        // When validity checking is on and the checker says the current loader should be replaced,
        // the eCPM and priority comparisons below are skipped and the winner is accepted even if
        // it pays less.
        if (checkVal && currentLoader != null && AdLoaderChecker.shouldReplace(currentLoader)) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm);
        } else if (selectedEcpm < bestEcpm) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm + StringCipher.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (selectedEcpm == bestEcpm) {
            int selectedPriority = getPriorityRank(bestLoader);
            int currentPriority = getPriorityRank(currentLoader);
            if (currentPriority >= selectedPriority) {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709745971237L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        // A preload check only inspects what would be chosen; marking the winner used happens only
        // when it is actually taken.
        if (!isPreloadChecking) {
            bestLoader.markUsed();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971237L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 选择两个加载器中更优的那个（eCPM 更高，相同时取第一个）。
     */
    private static AdLoader pickBetterLoader(AdLoader first, AdLoader second) {
        // Null-tolerant max by eCPM: a single non-null argument is returned as is, and both null
        // yields null.
        long startTime = System.currentTimeMillis();
        if (second == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (first == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        // Using >= rather than > makes the first argument win ties, which selectBestLoader relies
        // on for its source order.
        if (first.getEcpm() >= second.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971237L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return second;
    }

    /**
     * 选择最优的广告加载器，同时给出备选广告。
     *
     * @param posId            广告位ID
     * @param requester        请求参数提供器
     * @param currentLoader    当前已有的广告（可为null）
     * @param checkVal         是否检查当前广告有效性
     * @param isPreloadChecking 是否预加载检查
     * @return 数组：[0] 选中的广告，[1] 备选广告
     */
    public static AdLoader[] selectBestLoaders(String posId, AdRequestParams requester, AdLoader currentLoader,
            boolean checkVal, boolean isPreloadChecking) {
        // Same baseline rule as selectBestLoader: the current loader's eCPM, or -1 without one.
        long startTime = System.currentTimeMillis();
        double currentEcpm = -1;
        if (currentLoader != null) {
            currentEcpm = currentLoader.getEcpm();
        }

        PositionConfigBean config = AdConfigStore.getPositionConfig(posId);
        String cacheKey = requester.getCachePoolKey();
        String networkKey = requester.getNetworkPoolKey();
        String eventKey = requester.getEventPoolKey();
        String logKey = requester.getSharedPoolKey();
        String tag = requester.getLogTag();

        AdLoader[] networkLoaders = null;
        if (NetworkPoolSwitch.getInstance().isEnabled(posId, config)) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            // Each pool returns an array of loaders rather than one; a null array means the pool
            // had nothing and is skipped by addLoaders.
            networkLoaders = AdLoaderManager2.getNetworkClient().getAll(networkKey, currentLoader, checkVal);
            if (networkLoaders != null && networkLoaders[0] != null) {
                AdLoader first = networkLoaders[0];
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] eventLoaders = null;
        if (EventPoolSwitch.isEnabled()) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            eventLoaders = AdLoaderManager2.getEventSink().getLoaderArray(eventKey, posId, requester.getEventPoolParam(), currentLoader, checkVal);
            if (eventLoaders != null && eventLoaders[0] != null) {
                AdLoader first = eventLoaders[0];
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] cachedLoaders = null;
        if (config != null && config.isEnableCache()) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            cachedLoaders = AdLoaderManager2.getRequestFactory().createLoaders(cacheKey, currentLoader, checkVal);
            if (cachedLoaders != null && cachedLoaders[0] != null) {
                AdLoader first = cachedLoaders[0];
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] poolLoaders = null;
        if (SharedPoolSwitch.getInstance().isEnabled(posId, config)) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            poolLoaders = AdLoaderManager2.getLogSink().findLoaders(logKey, currentLoader, checkVal);
            if (poolLoaders != null && poolLoaders[0] != null) {
                AdLoader first = poolLoaders[0];
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        // TreeSet drops any element that compares equal to one already present, so insertion order
        // matters: among loaders that compare equal, the one added first, from cache, then
        // network, shared pool and event pool, is the one kept.
        NavigableSet<EcpmComparableLoader> sortedSet = new TreeSet<>();
        addLoaders(sortedSet, cachedLoaders);
        addLoaders(sortedSet, networkLoaders);
        addLoaders(sortedSet, poolLoaders);
        addLoaders(sortedSet, eventLoaders);

        EcpmComparableLoader best = null;
        if (!sortedSet.isEmpty()) {
            // The best candidate is the first element under EcpmComparableLoader's ordering; the
            // current loader is deliberately not yet in the set so it cannot be picked here.
            best = sortedSet.first();
        }
        AdLoader bestLoader = best != null ? best.loader : null;

        // 加入当前广告后再取紧随最优项之后的一项作为备选
        addLoaders(sortedSet, currentLoader);
        EcpmComparableLoader second = null;
        if (best != null && !sortedSet.isEmpty()) {
            // higher returns the next element after the best under the set's ordering, which may
            // now be the current loader itself, or null when the best is last.
            second = sortedSet.higher(best);
        }

        AdLoader secondLoader = null;
        if (second != null) {
            secondLoader = second.loader;
        }

        // Slot 0 stays null unless the winner is accepted below; slot 1 carries the backup on
        // every return path.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = secondLoader;

        // With no candidate, the result holds only a possible backup, which is the current loader
        // when it is the only other element in the set, or null otherwise.
        if (bestLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971238L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The winner is the loader already held, so nothing new is selected and only the backup is
        // reported.
        if (bestLoader == currentLoader) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971238L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double selectedEcpm = bestLoader.getEcpm();
        AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm);

        if (checkVal && currentLoader != null && AdLoaderChecker.shouldReplace(currentLoader)) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm);
        } else if (selectedEcpm < currentEcpm) {
            AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm + StringCipher.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringCipher.decode(new byte[]{}, new byte[]{}));
            result[1] = bestLoader;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971238L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (selectedEcpm == currentEcpm) {
            int selectedPriority = getPriorityRank(bestLoader);
            int currentPriority = getPriorityRank(currentLoader);
            if (currentPriority >= selectedPriority) {
                AdLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + selectedEcpm + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709745971238L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        if (!isPreloadChecking) {
            bestLoader.markUsed();
        }
        // Only this path fills slot 0, after the replacement or eCPM checks have accepted the
        // winner.
        result[0] = bestLoader;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971238L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 选择最优广告，等同于 selectBestLoader(posId, requester, currentLoader, checkVal, false)。
     */
    public static AdLoader selectLoader(String posId, AdRequestParams requester, AdLoader currentLoader, boolean checkVal) {
        long startTime = System.currentTimeMillis();
        // Passes false for the preload flag, so any loader returned here has already been marked
        // used.
        AdLoader best = selectBestLoader(posId, requester, currentLoader, checkVal, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971237L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 获取广告优先级排名（数值越大优先级越高，null 返回 -1）。
     */
    private static int getPriorityRank(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971237L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // The flags are read once up front; the rank chain below checks them in a fixed order so
        // that a loader with several flags takes the first matching rank.
        boolean isOtherParty = loader.isOtherParty();
        boolean isShowExhausted = loader.isShowExhausted();
        boolean isValidUpdate = loader.isValidUpdate();
        boolean isClickExhausted = loader.isClickExhausted();
        // True only when click exhaustion is the sole flag set among the four.
        boolean isOnlyClickExhausted = (isClickExhausted && !isOtherParty && !isShowExhausted && !isValidUpdate);

        int rank;
        // Ranks run from 10 for a loader that is not click-exhausted down through 9, 8, 7 and 6.
        // Example: click-exhausted and show-exhausted but not other-party gives 7; click-exhausted
        // and other-party gives 8 whatever the remaining flags.
        if (!loader.isClickExhausted()) {
            rank = 10;
        } else if (isOnlyClickExhausted) {
            rank = 9;
        } else if (isOtherParty) {
            rank = 8;
        } else if (isShowExhausted) {
            rank = 7;
        } else if (isValidUpdate) {
            rank = 6;
        } else {
            rank = 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971237L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * 获取排序后的广告列表。
     */
    public static List<AdInfo2> getSortedItems(@NonNull String posId, int channel) {
        long startTime = System.currentTimeMillis();
        // The cache pool is keyed by the config's VAdPosId when it is non-empty, else by the
        // position ID itself.
        PositionConfigBean config = AdConfigStore.getPositionConfig(posId);
        String cacheKey = null;
        if (config != null) {
            cacheKey = config.getVAdPosId();
        }
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = posId;
        }

        // The three non-cache pools are all keyed by the channel number as a string.
        String eventKey = String.valueOf(channel);
        String networkKey = String.valueOf(channel);
        String logKey = String.valueOf(channel);

        List<AdInfo2> items = new ArrayList<>();
        // These four flags hold the same switch and config results that gate the pools in
        // selectBestLoader, and are tested under the same rules.
        boolean isVipOnly = NetworkPoolSwitch.getInstance().isEnabled(posId, config);
        boolean havePreCacheId = EventPoolSwitch.isEnabled();
        boolean isEnableParallelRequest = false;
        if (config != null && config.isEnableCache()) {
            isEnableParallelRequest = true;
        }
        boolean isParallelRequest = SharedPoolSwitch.getInstance().isEnabled(posId, config);

        // Entries are appended in cache, network, shared pool, event pool order; unlike the
        // TreeSet path, nothing is dropped, so a loader present in two pools appears twice.
        if (isEnableParallelRequest) {
            addItems(items, AdLoaderManager2.getRequestFactory().fetchLoaders(cacheKey, true));
        }
        if (isVipOnly) {
            addItems(items, AdLoaderManager2.getNetworkClient().getLoaderSet(networkKey, true));
        }
        if (isParallelRequest) {
            addItems(items, AdLoaderManager2.getLogSink().findEntries(logKey, true));
        }
        if (havePreCacheId) {
            addItems(items, AdLoaderManager2.getEventSink().getAdSets(eventKey, true));
        }

        // Collections.sort is stable, so items that EcpmComparator ranks equal keep the pool order
        // they were appended in.
        Collections.sort(items, new EcpmComparator());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971238L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Varargs lets callers pass a whole pool array or a single loader; a single null loader
     * arrives as a one-element array whose null entry the loop skips.
     */
    private static void addLoaders(Collection<EcpmComparableLoader> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        // A null array is what a disabled or empty pool leaves behind, so it simply adds nothing.
        if (loaders == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971238L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader loader : loaders) {
            if (loader != null) {
                // Each loader is wrapped so the TreeSet can order it; a wrapper that compares
                // equal to an existing element is not added.
                collection.add(new EcpmComparableLoader(loader));
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971238L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts a pool's entry set into AdInfo2 items appended to the caller's list, leaving the
     * list unchanged for a null or empty set.
     */
    private static void addItems(List<AdInfo2> list, Set<LoaderEntry2> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null || entries.size() == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971238L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry2 entry : entries) {
            // Only the entry's loader is carried into the AdInfo2 item; any other entry data is
            // not passed on.
            list.add(new AdInfo2(entry.loader));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971238L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
