/*
 * Declares the contract for a store of AdLoader objects keyed by an ad key, often narrowed further
 * by an optional ad type and scene, and extends AdStrategy so one implementation serves both
 * roles. Callers can test for, look up, add, remove and recycle loaders, and read the grouped
 * LoaderEntry2 sets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器缓存管理接口
 */
public interface AdLoaderCache4 extends AdStrategy {

    /**
     * Interface constant, so every implementer and caller shares the same key string.
     */
    String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean containsLoader(String adKey, @Nullable String adType, @Nullable String adScene);

    AdLoader getLoader(String adKey, @Nullable String adType, @Nullable String adScene, boolean shouldInitialize);

    void putLoader(String adKey, AdLoader adLoader);

    AdLoader fetchLoader(String adKey, @Nullable String adType, @Nullable String adScene,
                         @Nullable AdLoader adLoader, boolean isEnabled, boolean shouldInitialize);

    AdLoader peekLoader(String adKey, @Nullable String adType, @Nullable String adScene);

    boolean isLoaderReady(String adType, String adScene);

    void addLoader(String adKey, AdLoader adLoader);

    AdLoader[] getLoaderArray(String adKey, @Nullable String adType, @Nullable String adScene, @Nullable AdLoader adLoader, boolean isEnabled);

    void removeLoader(String adKey);

    /**
     * Each group is typed as a SortedSet, so entries within a group keep an ordering.
     */
    Collection<? extends SortedSet<LoaderEntry2>> getAllAdSets();

    Set<LoaderEntry2> getAdSets(String adKey, boolean includeFillHolder);

    void recycleAdLoader(String adKey, AdLoader adLoader);

    AdLoader getAdLoaderByIndex(String adKey, String adId, int index);
}
