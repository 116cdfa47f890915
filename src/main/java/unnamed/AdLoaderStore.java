/*
 * Declares a store of AdLoader objects keyed by slot id or SDK key. It covers lookup, insertion,
 * removal, creation, priority and enabled checks, and access to LoaderEntry2 entries grouped into
 * sorted sets. It adds these to what LoaderStore declares.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderStore extends LoaderStore {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void putLoader(String slotId, AdLoader adLoader);

    void removeLoader(String slotId);

    AdLoader findLoader(String slotId);

    /**
     * The adLoader argument may be null, as its annotation allows.
     */
    AdLoader[] findLoaders(String slotId, @Nullable AdLoader adLoader, boolean enableBS);

    AdLoader getLoader(String slotId);

    void setLoader(String slotId, AdLoader adLoader);

    int getLoaderPriority(String slotId, boolean isDevDebug);

    boolean isLoaderEnabled(String sdkKey, boolean enableBS);

    AdLoader getOrCreateLoader(String sdkKey, @Nullable AdLoader originLoader, boolean enableBS);

    /**
     * Each element of the collection is a SortedSet, so the entries within one group keep their
     * set's ordering.
     */
    Collection<? extends SortedSet<LoaderEntry2>> getAllEntries();

    Set<LoaderEntry2> findEntries(String slotId, boolean enableBS);

    void putLoader2(String slotId, AdLoader adLoader);

    AdLoader createLoader(String slotId, String tplId, int loaderType);
}
