/*
 * Implements the loader-cache interface on top of the inherited registry by prefixing every slot
 * name with a key fragment from lll11li.li1llI1ll, then passing the call to the matching registry
 * method. Read calls build an AdRequest3 that sets the enabled, closable, preload and
 * fallback-loader options. Write calls store or drop loaders under the same prefixed key. Every
 * public method except the constructors times itself with System.currentTimeMillis and prints the
 * elapsed milliseconds to standard output only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager2 extends AdCacheRegistry implements AdLoaderCache {

    public AdCacheManager2(String tag) {
        super(tag);
    }

    /**
     * The implicit super() has already set logTag by the time this body runs, so the suffix is
     * appended to that inherited value rather than replacing it.
     */
    public AdCacheManager2() {
        logTag = logTag + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean contains(String s) {
        long current = System.currentTimeMillis();
        // The same prefix is added to the name in every method here, so a caller always passes the
        // bare slot name, and the registry only ever sees prefixed keys.
        boolean result = hasLoaderFor(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s);
        long elapsedTime = System.currentTimeMillis() - current;
        // The print fires only when the call takes longer than this fixed limit, so a fast call
        // produces no output at all.
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void remove(String s) {
        long current = System.currentTimeMillis();
        clearSlot(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader get(String s) {
        long current = System.currentTimeMillis();
        // A plain lookup builds a request with enabled set to false, no fallback loader and
        // closable set to false, which sets it apart from obtain.
        AdLoader adLoader = acquireLoader(AdRequest3.AdRequestBuilder.create(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s).withEnabled(false).withLoader(null).withClosable(false).build());
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader obtain(String s, boolean isCloud) {
        long current = System.currentTimeMillis();
        // Same request as get, except enabled is true and the caller's isCloud flag becomes the
        // preload option.
        AdLoader adLoader = acquireLoader(AdRequest3.AdRequestBuilder.create(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s).withEnabled(true).withLoader(null).withClosable(false).withPreload(isCloud).build());
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader obtainWithFallback(String s, @Nullable AdLoader adLoader, boolean isCloud, boolean isClosable) {
        long current = System.currentTimeMillis();
        adLoader = acquireLoader(AdRequest3.AdRequestBuilder.create(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s).withEnabled(true).withLoader(adLoader).withClosable(isCloud).withPreload(isClosable).build());
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader obtainLoader(String s, String s1, int i) {
        long current = System.currentTimeMillis();
        AdLoader adLoader = findLoader(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s, s1, i);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader[] getAll(String s, @Nullable AdLoader adLoader, boolean closable) {
        long current = System.currentTimeMillis();
        // Slot name and page id are cleared and preload is forced on, and acquireLoaders returns
        // an array rather than a single loader.
        AdLoader[] adLoaders = acquireLoaders(AdRequest3.AdRequestBuilder.create(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s).withEnabled(true).withSlotName(null).withPageId(null).withLoader(adLoader).withClosable(closable).withPreload(true).build());
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public void replace(String s, AdLoader adLoader) {
        long current = System.currentTimeMillis();
        // The loader is flagged as cached before it is added, so it carries that flag from the
        // moment addLoader3 makes it reachable.
        adLoader.markCached();
        addLoader3(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s, adLoader);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String s, AdLoader adLoader) {
        long current = System.currentTimeMillis();
        // The raw name is passed on because replace adds the prefix itself, and adding it here too
        // would prefix the key twice.
        replace(s, adLoader);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String s, AdLoader adLoader) {
        long current = System.currentTimeMillis();
        removeLoader(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s, adLoader);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeSets(String s, LoaderStore loaderStore) {
        long current = System.currentTimeMillis();
        // The store is queried with the unprefixed name, while the loaders it returns are filed
        // under the prefixed key.
        addLoaders(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s, loaderStore.getLoaders(s));
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int countLoaders(String s, boolean closable) {
        long current = System.currentTimeMillis();
        int loadersCount = countLoaders2(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s, closable);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loadersCount;
    }

    @Override
    public void onSlotEmpty(int size) {
        long current = System.currentTimeMillis();
        // A size of zero or less does nothing. For size 3, the message is logged and
        // tryLoadPosition receives "3" with an empty second argument.
        if (size > 0) {
            LogUtils.debug(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + size + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().tryLoadPosition(String.valueOf(size), "");
        }
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<LoaderEntry2> getLoaders(String s) {
        long current = System.currentTimeMillis();
        // The bare name is prefixed here and handed to the one-argument getLoaderSet, not the
        // two-argument override below.
        Set<LoaderEntry2> loaderSet = getLoaderSet(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public Set<LoaderEntry2> getLoaderSet(String s, boolean isExpired) {
        long current = System.currentTimeMillis();
        // This resolves to the two-argument getLoaders, with the expiry flag passed through
        // unchanged.
        Set<LoaderEntry2> loaders = getLoaders(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s, isExpired);
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry2>> getAllSets2() {
        long current = System.currentTimeMillis();
        // The raw Collection is returned as the declared wildcard type, so the element type is not
        // checked at this point.
        Collection allSets = getAllSets();
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public String describeSlot(String s) {
        long current = System.currentTimeMillis();
        String slotKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s;
        // When the slot has no set, the result is only this starting text.
        StringBuilder sb = new StringBuilder(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // The inherited slotLoaders map is read directly with the prefixed key, with no registry
        // method in between.
        ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(slotKey);
        if (set != null) {
            sb.append(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(slotKey);
            sb.append(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sorted order and stays weakly consistent, so
            // loaders added or removed during the loop may or may not appear, and no exception is
            // thrown.
            for (LoaderEntry2 entry : set) {
                // Each loader's info is followed by the same separator, so the text also ends with
                // a separator after the last entry.
                sb.append(entry.loader.getLoaderInfo());
                sb.append(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long elapsedTime = System.currentTimeMillis() - current;
        if (elapsedTime > 1709745971248L) {
            System.out.println(elapsedTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return description;
    }

}
