/*
 * Puts the LoaderCache interface on top of the loader bookkeeping inherited from AdLoaderManager2.
 * Most methods pass straight through to one inherited method and time it with the wall clock. The
 * one method with logic of its own, trimLoaders, takes a key's loader set from a LoaderStore. It
 * removes invalid loaders, and removes valid-priced loaders whose eCPM reaches a configured
 * threshold after reporting them to the shared event sink, then gives the result to replaceSlot.
 * The methods that create loaders set up an AdRequest3 with fixed builder options and pass it to
 * acquireLoader or acquireLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCacheImpl extends AdLoaderManager2 implements LoaderCache {

    /**
     * Adds a decoded suffix to the inherited logTag; the two other constructors leave logTag alone
     * here.
     */
    public LoaderCacheImpl() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void trimLoaders(String key, LoaderStore loaderStore) {
        // Each public method follows the same timing pattern: it notes the start time, runs its
        // work, and prints the elapsed milliseconds to standard output only when they exceed the
        // fixed constant checked at the end.
        long startTime = System.currentTimeMillis();
        // The set comes from the given store, not from this cache, and the loop below changes that
        // set in place.
        Set<LoaderEntry2> entries = loaderStore.getLoaders(key);
        // For a null or empty set, nothing is trimmed, replaceSlot is not called, and only an info
        // line is logged.
        if (entries != null && !entries.isEmpty()) {
            Set<LoaderEntry2> cleanedEntries = new HashSet<>();
            // If the config is off or gives no double, cleanedEntries stays empty, yet replaceSlot
            // below still runs with the set unchanged.
            if (PositionConfigManager.isConfigEnabled()) {
                Double configPreloadConfig = PositionConfigManager.getConfigDouble();
                if (configPreloadConfig != null) {
                    double threshold = configPreloadConfig;
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
                    // Invalid loaders and priced loaders at or above the threshold are taken out of the set
                    for (LoaderEntry2 entry : entries) {
                        AdLoader loader = entry.loader;
                        // An invalid loader is removed without any price check and is never
                        // reported to the event sink.
                        if (loader.isInvalid()) {
                            cleanedEntries.add(entry);
                            continue;
                        }
                        // The price is cut down to an int and used only as the event sink key, so
                        // 12.9 is reported under "12".
                        int price = (int) loader.getPrice();
                        // The comparison is inclusive: with a threshold of 5.0, a loader at eCPM
                        // 5.0 is removed and reported, while one at 4.9 stays. A loader without a
                        // valid price also stays and is only logged.
                        if (loader.isPriceValid() && loader.getEcpm() >= threshold) {
                            AppLogger2.debug(logTag, loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
                            AdLoaderManager2.getEventSink().addLoader(String.valueOf(price), entry.loader);
                            cleanedEntries.add(entry);
                        } else if (!loader.isPriceValid()) {
                            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    if (!cleanedEntries.isEmpty()) {
                        // removeAll returns false when the set did not change; in that case each
                        // collected entry is removed again one at a time.
                        if (!entries.removeAll(cleanedEntries)) {
                            for (LoaderEntry2 entry : cleanedEntries) {
                                entries.remove(entry);
                            }
                        }
                    }

                    // Logs how many entries remain after trimming.
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // replaceSlot gets both the changed store set and the entries taken out of it, so it
            // can tell what was kept from what was dropped.
            replaceSlot(key, entries, cleanedEntries);
        } else {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long delta = System.currentTimeMillis() - startTime;
        // The constant is compared with the elapsed time in milliseconds, not with a clock
        // reading.
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearKey(String key) {
        long startTime = System.currentTimeMillis();
        // Only the inherited clearSlot runs here; this class keeps no state of its own for the
        // key.
        clearSlot(key);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsKey(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoaderFor(key);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry2> getLoaders(String key) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry2> result = getLoaderSet(key);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the key and loader on to the inherited removeLoader, unchanged.
        removeLoader(key, loader);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry2>> getAllLoaders() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry2>> result = getAllSets();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry2> fetchLoaders(String key, boolean flag) {
        long startTime = System.currentTimeMillis();
        // This calls the inherited two-argument getLoaders overload, not the one-argument override
        // above, so it does not nest a second timing.
        Set<LoaderEntry2> result = getLoaders(key, flag);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader buildLoader(String key, boolean flag) {
        long startTime = System.currentTimeMillis();
        // No existing loader is passed and closable is fixed to false; only preload follows the
        // flag.
        AdLoader loader = acquireLoader(
                AdRequest3.AdRequestBuilder.create(key)
                        .withEnabled(true)
                        .withLoader(null)
                        .withClosable(false)
                        .withPreload(flag)
                        .build());
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<LoaderEntry2> entries) {
        long startTime = System.currentTimeMillis();
        // The call must use super, because a plain pruneExpired call would reach this override
        // again and recurse without end.
        super.pruneExpired(entries);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader2(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // storeLoader is the override in this class, so the work runs inside two nested timings,
        // and each one can print on its own.
        storeLoader(key, loader);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader2(String key, String keyword, int count) {
        long startTime = System.currentTimeMillis();
        AdLoader result = findLoader(key, keyword, count);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] createLoaders(String key, @Nullable AdLoader loader, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Unlike the single-loader builders, this one sets slot name and page id to null, fixes
        // preload to true, and takes closable from the flag; it returns all the loaders acquired
        // for the request.
        AdLoader[] loaders = acquireLoaders(
                AdRequest3.AdRequestBuilder.create(key)
                        .withEnabled(true)
                        .withSlotName(null)
                        .withPageId(null)
                        .withLoader(loader)
                        .withClosable(flag)
                        .withPreload(true)
                        .build());
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void storeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        addLoader3(key, loader);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Goes through createLoader with no loader and both flags false, so acquireLoader gets
        // closable=false and preload=false, and the call is timed twice.
        AdLoader loader = createLoader(key, null, false, false);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader createLoader(String key, @Nullable AdLoader loader, boolean flag1, boolean flag2) {
        long startTime = System.currentTimeMillis();
        // flag1 becomes the closable option and flag2 the preload option; the given loader, which
        // may be null, is attached to the request as is.
        AdLoader result = acquireLoader(
                AdRequest3.AdRequestBuilder.create(key)
                        .withEnabled(true)
                        .withLoader(loader)
                        .withClosable(flag1)
                        .withPreload(flag2)
                        .build());
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1709745971242L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public LoaderCacheImpl(String name) {
        super(name);
    }

    public LoaderCacheImpl(String name, boolean enabled) {
        // Unlike the no-argument constructor, these two pass the name to the superclass and do not
        // add to logTag.
        super(name);
        // Sets the inherited released field from the enabled argument only after the superclass
        // constructor has run, so any value it set there is replaced.
        this.released = enabled;
    }
}
