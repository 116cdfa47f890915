/*
 * Slot-keyed store of ad loaders built on AdLoaderManager2, serving the AdLoaderStore interface.
 * Almost every method prepends a StringDecoder-produced prefix to the slot or source name and
 * hands the result to an inherited method such as getLoaderSet, addLoaders, clearSlot, hasLoader
 * or acquireLoader. Lookups that must choose or create a loader are described by an AdRequest3
 * built with the fluent builder, and the flags set on it decide how acquireLoader or
 * acquireLoaders treats the request. describeSlot reads the inherited slotLoaders map directly to
 * build a text summary of one slot.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCache2 extends AdLoaderManager2 implements AdLoaderStore {

    public LoaderCache2() {
        // Only the no-argument constructor extends the inherited logTag; the named constructor
        // below leaves it as the superclass sets it.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Set<LoaderEntry2> getEntries(String slotName) {
        long startTime = System.currentTimeMillis();
        // The returned set comes straight from getLoaderSet under the prefixed key.
        final Set<LoaderEntry2> list = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry2>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        // Hands back the inherited collection of per-slot sorted sets as is, through a raw type.
        final Collection allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    public boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns false, whatever the configuration holds.
        return false;
    }

    public void saveEntries(String slotName, AdStrategy adPolicy) {
        long startTime = System.currentTimeMillis();
        // Pulls the slot's entries from the given strategy and stores them under the prefixed key.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName, adPolicy.getEntries(slotName));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String slotName) {
        long startTime = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String slotName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Marks the loader cached on the calling thread before storing it, unlike
        // BoundedLoaderPool, which posts markCached to the main thread.
        loader.markCached();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String slotName, boolean forAd) {
        long startTime = System.currentTimeMillis();
        final boolean hasLoader = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName, forAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public Set<LoaderEntry2> findEntries(String adSource, boolean forAd) {
        long startTime = System.currentTimeMillis();
        final Set<LoaderEntry2> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource, forAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader[] findLoaders(String adSource, @Nullable AdLoader loaderIn, boolean forAd) {
        long startTime = System.currentTimeMillis();
        // Asks for enabled, preloaded loaders tied only to the source key, with no slot name or
        // page id; forAd becomes the closable flag and loaderIn is carried along.
        final AdRequest3 adRequest3 = AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource)
                .withEnabled(true)
                .withSlotName(null)
                .withPageId(null)
                .withLoader(loaderIn)
                .withClosable(forAd)
                .withPreload(true)
                .build();
        final AdLoader[] adLoaders = acquireLoaders(adRequest3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public AdLoader getLoader(String slotName) {
        long startTime = System.currentTimeMillis();
        // Only the enabled flag is set, and it is false, so every other request field keeps its
        // builder default.
        final AdRequest3 adRequest3 = AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName)
                .withEnabled(false)
                .build();
        final AdLoader adLoader = acquireLoader(adRequest3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void putLoader2(String slotName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the unprefixed name, since putLoader adds the prefix itself; prefixing here would
        // apply it twice.
        putLoader(slotName, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoaderPriority(String slotName, boolean forAd) {
        long startTime = System.currentTimeMillis();
        // The value returned is the inherited countLoaders2 result for the prefixed slot.
        final int i = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName, forAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public String describeSlot(String slotName) {
        long startTime = System.currentTimeMillis();
        final String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly; when no set exists for the key, only the builder's
        // starting text is returned.
        ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(fullKey);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(fullKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in ascending order, so position ids appear in the
            // set's sort order, each followed by a separator.
            for (LoaderEntry2 entry : set) {
                sb.append(entry.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String string = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public AdLoader getOrCreateLoader(String slotName, @Nullable AdLoader currentLoader, boolean forAd) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoader, this request is enabled and carries the current loader and the
        // closable flag, so acquireLoader receives the caller's loader.
        final AdRequest3 adRequest3 = AdRequest3.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName)
                .withEnabled(true)
                .withLoader(currentLoader)
                .withClosable(forAd)
                .build();
        final AdLoader adLoader = acquireLoader(adRequest3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader createLoader(String slotName, String tplId, int loaderType) {
        long startTime = System.currentTimeMillis();
        final AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName, tplId, loaderType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void setLoader(String slotName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited two-argument removeLoader with the prefixed key and the given
        // loader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String currentSlotName) {
        long startTime = System.currentTimeMillis();
        // Passes the raw name because getOrCreateLoader adds the prefix, and asks with no current
        // loader and forAd false.
        final AdLoader orCreateLoader = getOrCreateLoader(currentSlotName, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orCreateLoader;
    }

    @Override
    public void onSlotEmpty(int slotType) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs when a slot has no loaders; it logs and then asks the AdPoolManager singleton to
        // load its configuration again.
        AdPoolManager.getInstance().loadConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderCache2(String name) {
        super(name);
    }
}
