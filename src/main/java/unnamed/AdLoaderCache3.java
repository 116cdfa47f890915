/*
 * Keeps ad loaders in pools held by the inherited AdLoaderManager2, and exposes them through the
 * AdLoaderCache4 interface. Most methods add a decoded prefix to the caller's pool name and pass
 * the prefixed key to an inherited method, so callers and the inherited slotLoaders map use
 * different keys for the same pool. Loader lookups go through an AdRequest3 built with per-method
 * flags and handed to acquireLoader or acquireLoaders. describeSlot and isLoaderReady read
 * slotLoaders directly. Each method times itself with System.currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Adds no fields of its own, so all pool state lives in the superclass, including slotLoaders,
 * which maps a prefixed pool name to a sorted concurrent set of entries.
 */
public final class AdLoaderCache3 extends AdLoaderManager2 implements AdLoaderCache4 {
    
    public AdLoaderCache3() {
        // Appends a decoded suffix to the inherited logTag, so later log calls, such as the one in
        // isLoaderReady, use the longer tag.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Reads the set from the store under the raw pool name but files it under the prefixed name,
     * so the two keys differ for the same pool.
     */
    public void storeAdSet(String poolName, LoaderStore store) {
        long currentTimeMillis = System.currentTimeMillis();      
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName, store.getAdSet(poolName));
        long cost = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the elapsed time exceeds the constant; the result and behaviour are the
        // same either way.
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public boolean containsLoader(String poolName, @Nullable String slotName, @Nullable String pageId) {
        long currentTimeMillis = System.currentTimeMillis();      
        // slotName and pageId may be null and go unchanged to the inherited matcher.
        boolean result = hasMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName, slotName, pageId);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public String describeSlot(String poolName) {
        long currentTimeMillis = System.currentTimeMillis();      
        // The output always starts with the decoded header, so a pool with no set yields only that
        // header rather than an empty string.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String actualPoolName = StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName;
        // Reads the live concurrent set, so entries added or removed during the loop may or may
        // not appear in the text.
        ConcurrentSkipListSet<LoaderEntry2> specificLoaders = slotLoaders.get(actualPoolName);
        if (specificLoaders != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(actualPoolName);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries come out in the sorted order of the skip-list set, each followed by the same
            // decoded separator.
            for (LoaderEntry2 entry : specificLoaders) {
                builder.append(entry.loader.getLoaderInfo());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public AdLoader getLoader(String poolName, @Nullable String slotName, @Nullable String pageId, boolean forceCreate) {
        long currentTimeMillis = System.currentTimeMillis();      
        // The request is marked enabled, and forceCreate is carried as the preload flag; no
        // existing loader is attached.
        AdLoader result = acquireLoader(AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName)
            .withEnabled(true)
            .withSlotName(slotName)
            .withPageId(pageId)
            .withPreload(forceCreate)
            .build());
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971243L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public Set<LoaderEntry2> getAdSet(String poolName) {
        long currentTimeMillis = System.currentTimeMillis();      
        Set<LoaderEntry2> result = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void putLoader(String poolName, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Passes both the prefixed pool name and the given loader to the inherited removeLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName, loader);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public Collection<? extends SortedSet<LoaderEntry2>> getAllAdSets() {
        long currentTimeMillis = System.currentTimeMillis();      
        // Takes no pool name, so no prefix is added; it returns whatever collection the superclass
        // holds for all pools.
        Collection<? extends SortedSet<LoaderEntry2>> result = getAllSets();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public Set<LoaderEntry2> getAdSets(String poolName, boolean includeFilleHolderAdSet) {
        long currentTimeMillis = System.currentTimeMillis();      
        // The flag is passed through unchanged to the inherited getLoaders.
        Set<LoaderEntry2> result = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName, includeFilleHolderAdSet);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public AdLoader fetchLoader(String poolName, @Nullable String slotName, @Nullable String pageId, @Nullable AdLoader loader, boolean forceCreate, boolean preload) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Unlike getLoader, forceCreate is carried as the closable flag, and preload is carried on
        // its own; the optional loader is attached to the request.
        AdLoader result = acquireLoader(AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName)
            .withEnabled(true)
            .withSlotName(slotName)
            .withPageId(pageId)
            .withLoader(loader)
            .withClosable(forceCreate)
            .withPreload(preload)
            .build());
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public AdLoader peekLoader(String poolName, @Nullable String slotName, @Nullable String pageId) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Builds the request with enabled set to false and no loader, closable or preload flag,
        // which sets it apart from the enabled requests in getLoader and fetchLoader.
        AdLoader result = acquireLoader(AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName)
            .withEnabled(false)
            .withSlotName(slotName)
            .withPageId(pageId)
            .build());
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void recycleAdLoader(String poolName, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Passes the raw pool name because addLoader adds the prefix itself; passing a prefixed
        // name here would prefix it twice.
        addLoader(poolName, loader);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public AdLoader getAdLoaderByIndex(String poolName, String adId, int index) {
        long currentTimeMillis = System.currentTimeMillis();      
        // adId and index are passed through unchanged with the prefixed pool name.
        AdLoader result = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName, adId, index);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public boolean isLoaderReady(String slotId, String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();      
        // A null scene returns false before any key is built or the map is read.
        if (sceneId == null) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        String poolName = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId;
        // A missing key returns false here, so the get below is reached only for a pool that held
        // a key at this check.
        if (!slotLoaders.containsKey(poolName)) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        ConcurrentSkipListSet<LoaderEntry2> loaders = slotLoaders.get(poolName);
        if (loaders != null && !loaders.isEmpty()) {
            // Expired entries are pruned only from a non-empty set, before availability is judged,
            // so stale loaders do not count as ready.
            pruneExpired(loaders);
        }
        if (AppSdk.isTestEnvironment()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
        }
        Set<LoaderEntry2> availableLoaders = new HashSet<>();
        // When the position config is disabled, a separate HashSet is filled; otherwise the live
        // set is scanned directly without copying.
        if (PositionConfigManager.getInstance().isDisabled()) {
            // Keep only the entries the filter does not reject
            for (LoaderEntry2 entry : loaders) {
                if (!isUsedUp(entry.loader)) {
                    availableLoaders.add(entry);
                }
            }
        } else {
            availableLoaders = loaders;
        }
        // Returns true on the first entry whose position loader has an equal slot id. For example,
        // with slotId "a" and entries whose slot ids are "b" and "a", the second entry gives true;
        // entries with no position loader are skipped.
        for (LoaderEntry2 entry : availableLoaders) {
            AdPositionLoader2 positionLoader = entry.loader.getPositionLoader();
            if (positionLoader != null && positionLoader.getSlotId().equals(slotId)) {
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    @Override
    public void addLoader(String poolName, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Marks the loader as cached before it is stored under the prefixed pool name.
        loader.markCached();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName, loader);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public AdLoader[] getLoaderArray(String poolName, @Nullable String slotName, @Nullable String pageId, @Nullable AdLoader loader, boolean forceCreate) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Same request as fetchLoader except preload is always true, and acquireLoaders returns an
        // array rather than a single loader.
        AdLoader[] result = acquireLoaders(AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName)
            .withEnabled(true)
            .withSlotName(slotName)
            .withPageId(pageId)
            .withLoader(loader)
            .withClosable(forceCreate)
            .withPreload(true)
            .build());
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void removeLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();      
        // Clears the whole slot for the prefixed key, not a single loader.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709745971244L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}
