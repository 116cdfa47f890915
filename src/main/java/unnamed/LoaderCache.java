/*
 * Interface of the pool of loaded ads kept per position. Only cacheKey and put have bodies here,
 * and the lookups come from LoaderStore.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The pool that keeps loaded ads by position until they are shown or expire ({@link LoaderCacheImpl}).
 */
public interface LoaderCache extends LoaderStore {

    /** The key the pool keeps a position's ads under. */
    default String cacheKey(String positionId) {
        // By default the position id is the key unchanged; an override moves where put stores, so
        // lookups must map their keys the same way.
        return positionId;
    }

    default void put(String positionId, AdLoader loader) {
        // Stores under the mapped key, so a later lookup with the raw position id misses whenever
        // cacheKey changes it.
        storeLoader(cacheKey(positionId), loader);
    }

    void trimLoaders(String key, LoaderStore loaderStore);

    void clearKey(String key);

    boolean containsKey(String key);

    /**
     * Redeclared without a body, getLoaders becomes abstract here, so LoaderStore.getEntries
     * reaches the pool's own getLoaders and never the null default of getAdSet.
     */
    @Override
    Set<LoaderEntry2> getLoaders(String key);

    void putLoader(String key, AdLoader loader);

    Collection<? extends SortedSet<LoaderEntry2>> getAllLoaders();

    Set<LoaderEntry2> fetchLoaders(String key, boolean flag);

    AdLoader buildLoader(String key, boolean flag);

    void addLoader2(String key, AdLoader loader);

    AdLoader findLoader2(String key, String keyword, int count);

    AdLoader[] createLoaders(String key, @Nullable AdLoader loader, boolean flag);

    void storeLoader(String key, AdLoader loader);

    AdLoader getLoader(String key);

    AdLoader createLoader(String key, @Nullable AdLoader loader, boolean flag1, boolean flag2);
}
