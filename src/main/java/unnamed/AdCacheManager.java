/*
 * Picks, for each ad position, one cached ad loader entry from two loader pools and hands it
 * either to a single position request or to a cache-refresh listener. Each selection passes pool
 * entries through a chain of predicates built in the constructor. Expiry is checked first, then
 * the per-position price threshold from the request-frequency config, then the loader's own
 * validity, and each stage applies its own check only if its delegate accepted. Each pool source
 * keeps at most one accepted entry per sorted set and per position, and the composite source
 * merges the two maps, keeping the higher-eCPM entry per position. loadAd selects in non-period
 * mode and reports one result on the main thread, while refreshCache selects in period mode, where
 * loading entries are dropped, and passes the map to the listener.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * ExpiryFilter uses this to turn the configured minute count into milliseconds, so 10 minutes
     * gives 600000 ms.
     */
    public static final int ONE_MINUTE_MILLIS = 1 * 60 * 1000;
    /**
     * The expiry log messages divide elapsed milliseconds by this, so 125000 ms is logged as 125.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int DEFAULT_COUNT = 10;
    /**
     * Composite of both pools; loadAd and refreshCache read entries only through its select
     * result.
     */
    private final AdSource source;
    /**
     * Outermost stage of the chain. Calling accept on it runs ExpiryFilter, then
     * PriceThresholdFilter, then ValidityFilter's own check.
     */
    private final AdPredicate filter;
    /**
     * May be null, in which case refreshCache still runs the selection but reports to no one.
     */
    private final AdCacheListener listener;

    public AdCacheManager(AdCacheListener listener) {
        this.listener = listener;
        // This innermost stage has no delegate, so its check is the first one applied to each
        // entry.
        AdPredicate expiry = new ExpiryFilter(null);
        AdPredicate thres = new PriceThresholdFilter(expiry);
        this.filter = new ValidityFilter(thres);
        // Order matters for ties. BackupPoolAdSource is merged first, so in non-period mode an
        // equal-eCPM entry from PoolAdSource replaces it only if it was loaded later.
        source = new CompositeAdSource(new BackupPoolAdSource(), new PoolAdSource());
    }

    /**
     * Merges per-position maps from several sources into one map, resolving collisions by eCPM in
     * keepBest.
     */
    public static final class CompositeAdSource implements AdSource {
        /**
         * Fixed-size list view over the constructor arguments, iterated in the order given.
         */
        private final List<AdSource> sources;

        private CompositeAdSource(AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Never returns null, because a source returning null is skipped. In period mode,
         * positions whose winning entry is loading are removed before the map is logged and
         * returned.
         */
        @Override
        public HashMap<Integer, LoaderEntry2> select(AdPredicate filter, boolean isPeriodBased) {
            long start = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry2> map = new HashMap<>();
            for (AdSource source : sources) {
                HashMap<Integer, LoaderEntry2> mm = source.select(filter, isPeriodBased);
                if (mm != null) {
                    for (Map.Entry<Integer, LoaderEntry2> e : mm.entrySet()) {
                        keepBest(map, e.getKey(), e.getValue(), isPeriodBased);
                    }
                }
            }
            // This runs after all sources are merged, so a loading flag that keepBest sets on a
            // tie also causes that position to be dropped.
            if (isPeriodBased) {
                removeExpired(map);
            }
            logCandidates(map);
            // Elapsed time is printed only above the fixed threshold; the check changes neither
            // the map nor the result, and the same pattern repeats in every method below.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        /**
         * Inserts the candidate at pos if the position is absent; otherwise the higher eCPM wins.
         * For example, a candidate at 3.0 replaces a stored 2.5, while a candidate at 2.0 leaves
         * the stored entry. candidate.loader must be non-null because its eCPM is read unguarded.
         */
        private void keepBest(HashMap<Integer, LoaderEntry2> map, Integer pos, LoaderEntry2 candidate, boolean punctual) {
            long start = System.currentTimeMillis();
            if (!map.containsKey(pos)) {
                map.put(pos, candidate);
            } else {
                LoaderEntry2 old = map.get(pos);
                // A stored entry without a loader counts as eCPM 0.0, so any candidate with a
                // positive eCPM replaces it.
                int diff = Double.compare(candidate.loader.getEcpm(), (old != null && old.loader != null) ? old.loader.getEcpm() : 0.0);
                if (diff > 0) {
                    map.put(pos, candidate);
                } else {
                    if (diff == 0) {
                        // In period mode a tie keeps the stored entry but marks it loading if
                        // either side is loading, which later makes removeExpired drop that
                        // position.
                        if (punctual) {
                            if (old.isLoading() || candidate.isLoading()) {
                                old.setLoading(true);
                            }
                        } else {
                            // keep latest
                            if (old.getLoadTime() < candidate.getLoadTime()) {
                                map.put(pos, candidate);
                            }
                        }

                    }// else old is higher
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every entry whose isLoading is true and logs each removed loader. Keys are
         * collected first because removing while iterating entrySet would throw
         * ConcurrentModificationException.
         */
        private void removeExpired(HashMap<Integer, LoaderEntry2> map) {
            long start = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                List<Integer> stops = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry2> entry : map.entrySet()) {
                    if (entry.getValue().isLoading()) {
                        stops.add(entry.getKey());
                    }
                }
                if (stops.size() > 0) {
                    for (Integer p : stops) {
                        LoaderEntry2 rm = map.remove(p);
                        if (rm != null) {
                            AdLoader loader = rm.loader;
                            // The loader is classed into one of three labels for the log line;
                            // logAll repeats the same three-way choice.
                            String status = loader.isPrimaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isSecondaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + p + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs every candidate through logAll and times the call. The map must be non-null because
     * logAll reads its size.
     */
    public static void logCandidates(HashMap<Integer, LoaderEntry2> candidates) {
        long start = System.currentTimeMillis();
        logAll(candidates);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Writes one log line per position whose entry and loader are both non-null, and a single line
     * when the map is empty.
     */
    private static void logAll(HashMap<Integer, LoaderEntry2> candidates) {
        long start = System.currentTimeMillis();
        if (candidates.size() > 0) {
            for (Integer k : candidates.keySet()) {
                LoaderEntry2 load = candidates.get(k);
                AdLoader loader = load != null ? load.loader : null;
                if (loader != null) {
                    String status = loader.isPrimaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isSecondaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + k + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Load Ad for given position
     */
    @WorkerThread
    public void loadAd(int positionId, AdCacheCallback callback) {
        long start = System.currentTimeMillis();
        // Runs the full selection on the calling thread for every request. Non-period mode keeps
        // loading entries and, on eCPM ties, prefers the most recently loaded one.
        HashMap<Integer, LoaderEntry2> candidates = source.select(filter, false);
        LoaderEntry2 cachedLoader = candidates.get(positionId);
        // Neither pool has an accepted entry for this position.
        if (cachedLoader == null) {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback is invoked exactly once per call, always on the main thread, with null
            // meaning nothing is cached for the position.
            HandlerUtils.runOnMainThread(() -> {
                long s = System.currentTimeMillis();
                callback.onResult(null);
                long c = System.currentTimeMillis() - s;
                if (c > 1709745971067L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        } else {
            HandlerUtils.runOnMainThread(() -> {
                long s = System.currentTimeMillis();
                // The result carries the entry's adParams, which is also its map key, plus its
                // eCPM and the entry's remaining time.
                callback.onResult(new TimedValue(cachedLoader.loader.adParams, cachedLoader.loader.getEcpm(), cachedLoader.getRemainingTime()));
                long c = System.currentTimeMillis() - s;
                if (c > 1709745971067L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Refresh Ad cache
     */
    @WorkerThread
    public void refreshCache() {
        long start = System.currentTimeMillis();
        // In period mode, loading entries are marked and then removed, so the listener only sees
        // positions whose winning entry is not loading.
        HashMap<Integer, LoaderEntry2> candidates = source.select(filter, true);
        if (listener != null) {
            // The listener always receives a non-null map, which may be empty.
            if (candidates == null) {
                candidates = new HashMap<>();
            }
            listener.onCacheRefreshed(candidates);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base for the chain stages: each holds the predicate to consult first and can read the
     * request-frequency config.
     */
    public abstract static class AbstractAdFilter implements AdPredicate {
        /**
         * Public and non-final, so the chain can be rewired after construction; null ends the
         * chain.
         */
        public AdPredicate delegate;

        public AbstractAdFilter(AdPredicate delegate) {
            this.delegate = delegate;
        }

        /**
         * Reads the source list from AdConfigStore twice per call and returns its reqFreq, or null
         * when no source list is stored. On null, ExpiryFilter falls back to 10 minutes and
         * PriceThresholdFilter rejects the entry.
         */
        public GlobalConfig.AdReqFreqConfig getConfig() {
            long start = System.currentTimeMillis();
            GlobalConfig.AdReqFreqConfig config = AdConfigStore.loadSourceList() != null ? AdConfigStore.loadSourceList().reqFreq : null;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Outermost stage: rejects entries whose loader reports itself invalid.
     */
    public static final class ValidityFilter extends AbstractAdFilter {
        public ValidityFilter(AdPredicate delegate) {
            super(delegate);
        }

        @Override
        public boolean accept(LoaderEntry2 input) {
            long start = System.currentTimeMillis();
            boolean accept = true;
            // The delegate runs first; when it rejects, the invalid check and its log line are
            // skipped.
            if (delegate != null) {
                accept = delegate.accept(input);
            }
            if (accept) {
                accept = !input.loader.isInvalid();

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + input.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + input.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + input.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971066L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Accepts an entry only if it is not time-up and has aged past the configured minute count.
     */
    public static final class ExpiryFilter extends AbstractAdFilter {
        public ExpiryFilter(AdPredicate delegate) {
            super(delegate);
        }

        @Override
        public boolean accept(LoaderEntry2 input) {
            long start = System.currentTimeMillis();
            boolean accept = true;
            if (delegate != null) {
                accept = delegate.accept(input);
            }
            if (accept) {
                // Used only when no config is available; otherwise raiseTimeoutMinutes replaces
                // it.
                int minutes = 10;
                GlobalConfig.AdReqFreqConfig config = getConfig();
                if (config != null) {
                    minutes = config.raiseTimeoutMinutes;
                }
                long loadTime = input.getLoadTime();
                // loadTime must come from the SystemClock.elapsedRealtime clock for this
                // difference to give the age since load.
                long elapsed = SystemClock.elapsedRealtime() - loadTime;
                int positionId = input.loader.adParams;
                String loaderName = input.loader.getSourceName();
                // A time-up entry is rejected whatever its age.
                if (input.isTimeUp()) {
                    accept = false;
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Minimum-age check, computed in long arithmetic after the cast. With 10
                    // minutes the bound is 600000 ms, so an entry loaded 540000 ms ago is rejected
                    // and one loaded 720000 ms ago is accepted.
                    accept = elapsed >= (long) minutes * ONE_MINUTE_MILLIS;
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971067L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Keeps only entries whose position has a configured eCPM threshold that the loader meets.
     */
    public static final class PriceThresholdFilter extends AbstractAdFilter {

        public PriceThresholdFilter(AdPredicate delegate) {
            super(delegate);
        }

        @Override
        public boolean accept(LoaderEntry2 input) {
            long start = System.currentTimeMillis();
            boolean accept = true;
            if (delegate != null) {
                accept = delegate.accept(input);
            }
            if (accept) {
                int p = input.loader.adParams;
                AdLoader loader = input.loader;
                double price = loader.getEcpm();
                // getConfig is called twice here, and each call reads the config store again.
                List<GlobalConfig.HighPriceRecycleField> list = getConfig() != null ? getConfig().highPriceRecycleFields : null;
                boolean hasItem = false;
                if (list != null) {
                    for (GlobalConfig.HighPriceRecycleField it : list) {
                        // Only the first config item for this position counts; the break stops the
                        // scan, so later duplicates are ignored.
                        if (p == it.positionId) {
                            hasItem = true;
                            // The threshold is inclusive: with a threshold of 5.0, an eCPM of 5.0
                            // passes and 4.9 fails.
                            accept = price >= it.ecpmThreshold;
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + p + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + it.ecpmThreshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }
                // A null config, a null list or no matching position each reject the entry.
                if (!hasItem) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + p + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                }
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Check applied to each pool entry; the implementations here chain through a delegate.
     */
    public interface AdPredicate {
        boolean accept(LoaderEntry2 input);
    }

    /**
     * Returns entries keyed by position. With isPeriodBased set, loading entries take precedence
     * here, and the composite later removes them.
     */
    public interface AdSource {
        HashMap<Integer, LoaderEntry2> select(AdPredicate filter, boolean isPeriodBased);
    }

    /**
     * Selects from the sets returned by the network client's getAllSets2.
     */
    public static final class BackupPoolAdSource implements AdSource {

        private BackupPoolAdSource() {}

        @Override
        public HashMap<Integer, LoaderEntry2> select(AdPredicate filter, boolean isPeriodBased) {
            long start = System.currentTimeMillis();
            // The collection must be non-null, since its size is read without a check.
            Collection<? extends SortedSet<LoaderEntry2>> entries = AdLoaderManager2.getNetworkClient().getAllSets2();
            if (entries.size() == 0) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry2> map = new HashMap<>();
            Iterator<? extends SortedSet<LoaderEntry2>> it = entries.iterator();
            while (it.hasNext()) {
                // Each sorted set is scanned in its own order and contributes at most its first
                // accepted entry, because every accepted path ends in break.
                Iterator<LoaderEntry2> its = it.next().iterator();
                while (its.hasNext()) {
                    LoaderEntry2 entry = its.next();
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int position = loader.adParams;
                        // In period mode, a loading entry overwrites whatever an earlier set
                        // stored for this position.
                        if (isPeriodBased && entry.isLoading()) {
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            map.put(position, entry); // note overwrite
                            break;
                        }
                        // Otherwise the first set to supply this position keeps it. For example,
                        // if sets A and then B both accept position 3, A's entry stays.
                        if (map.get(position) == null) {
                            // use the first appeared entry
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            map.put(position, entry);
                        }
                        break;
                    }
                }
            }
            // Summary log of the chosen entry per position, or a single line when nothing was
            // accepted.
            if (map.size() > 0) {
                for (Integer k : map.keySet()) {
                    LoaderEntry2 load = map.get(k);
                    AdLoader loader = load != null ? load.loader : null;
                    if (loader != null) {
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + k + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971066L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    /**
     * Same selection as BackupPoolAdSource, but over the sets from the event sink's getAllAdSets.
     */
    public static final class PoolAdSource implements AdSource {

        private PoolAdSource() {}

        @Override
        public HashMap<Integer, LoaderEntry2> select(AdPredicate filter, boolean isPeriodBased) {
            long start = System.currentTimeMillis();
            // This collection must also be non-null, since its size is read unguarded.
            Collection<? extends SortedSet<LoaderEntry2>> entries = AdLoaderManager2.getEventSink().getAllAdSets();
            if (entries.size() == 0) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry2> map = new HashMap<>();
            Iterator<? extends SortedSet<LoaderEntry2>> it = entries.iterator();
            while (it.hasNext()) {
                Iterator<LoaderEntry2> its = it.next().iterator();
                while (its.hasNext()) {
                    LoaderEntry2 entry = its.next();
                    // The filter chain runs for each entry; a rejected entry lets the scan move on
                    // to the next entry in the same set.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int position = loader.adParams;
                        // In period mode, a loading entry overwrites an earlier set's entry for
                        // the same position.
                        if (isPeriodBased && entry.isLoading()) {
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            map.put(position, entry); // note overwrite
                            break;
                        }
                        // Other entries are stored only if no earlier set already supplied this
                        // position.
                        if (map.get(position) == null) {
                            // use the first appeared entry
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            map.put(position, entry);
                        }
                        break;
                    }
                }
            }
            if (map.size() > 0) {
                for (Integer k : map.keySet()) {
                    LoaderEntry2 load = map.get(k);
                    AdLoader loader = load != null ? load.loader : null;
                    if (loader != null) {
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + k + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971067L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }
}
