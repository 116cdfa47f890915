package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The pools of loaded ads that positions share ({@link AdCacheManager2}): the cache pool, and the shared
 * pool of high-price ads. A position takes a loaded ad of its own from them before it loads a new one.
 */
public abstract class AdCacheRegistry extends AdLoaderManager2 {

    private static final AdCacheRegistry INSTANCE = new AdCacheManager2();
    private static final AdCacheRegistry SHARED = new AdCacheManager2("shared");

    public AdCacheRegistry() {
    }

    public AdCacheRegistry(String tag) {
        super(tag);
    }

    public static AdCacheRegistry getInstance() {
        return INSTANCE;
    }

    public static AdCacheRegistry getSharedInstance() {
        return SHARED;
    }

    /** The ad kept for a position, taken out of the pool when asked. */
    public AdLoader findLoader(int adType, String positionId, String subType, boolean remove) {
        return remove ? obtain(positionId, false) : get(positionId);
    }

    public AdLoader pollLoader(int adType, String positionId, String subType) {
        return obtain(positionId, false);
    }

    public AdLoader pollByKey(String key) {
        return obtain(key, false);
    }

    // The pool lookups under the names that positions call them by ({@link AdLoaderCache}).

    public void clear(String key) {
        remove(key);
    }

    public void remove(String key, AdLoader loader) {
        replace(key, loader);
    }

    public boolean isSlotPreloaded(String key) {
        return contains(key);
    }

    public AdLoader getBindAd(String key) {
        return get(key);
    }

    public int getBindAdsCount(String key, boolean needShow) {
        return countLoaders(key, needShow);
    }

    public AdLoader[] getBindAds(String key, @Nullable AdLoader filter, boolean countNoAdShows) {
        return getAll(key, filter, countNoAdShows);
    }

    public abstract boolean contains(String key);

    public abstract void remove(String key);

    public abstract AdLoader get(String key);

    public abstract AdLoader obtain(String key, boolean isCloud);

    public abstract AdLoader obtainWithFallback(String key, @Nullable AdLoader current, boolean isCloud, boolean isClosable);

    public abstract AdLoader obtainLoader(String key, String positionId, int index);

    public abstract AdLoader[] getAll(String key, @Nullable AdLoader current, boolean closable);

    public abstract void replace(String key, AdLoader loader);

    public abstract void addLoader(String key, AdLoader loader);

    public abstract void put(String key, AdLoader loader);

    public abstract void storeSets(String key, LoaderStore store);

    public abstract int countLoaders(String key, boolean closable);

    public abstract Set<LoaderEntry2> getLoaders(String key);

    public abstract Set<LoaderEntry2> getLoaderSet(String key, boolean isExpired);

    public abstract Collection<? extends SortedSet<LoaderEntry2>> getAllSets2();
}
