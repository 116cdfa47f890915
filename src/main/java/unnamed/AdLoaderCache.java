/*
 * Declares, on top of AdStrategy, operations keyed by a position string that store, remove, clear
 * and hand out AdLoader instances, optionally with a filter and fallback, and that report preload
 * state and bound-loader counts; implementations supply all behaviour.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdStrategy {

    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader obtain(String pos, boolean needSplit);

    AdLoader obtainWithFallback(String pos, @Nullable AdLoader filter, boolean needSupport, boolean needSplit);

    void clear(String pos);

    void put(String pos, AdLoader loader);

    void remove(String pos, AdLoader loader);

    boolean isSlotPreloaded(String pos);

    AdLoader getBindAd(String pos);

    int getBindAdsCount(String pos, boolean needShow);

    AdLoader[] getBindAds(String pos, @Nullable AdLoader filter, boolean countNoAdShows);
}
