package unnamed;

import java.util.Set;

/**
 * A pool of loaded ads that hands out the entries it keeps under a key. Pools name the lookup
 * differently; each name reaches the one a pool writes.
 */
public interface LoaderStore {

    default Set<LoaderEntry2> getEntries(String key) {
        return getLoaders(key);
    }

    default Set<LoaderEntry2> getLoaders(String key) {
        return getAdSet(key);
    }

    default Set<LoaderEntry2> getAdSet(String key) {
        return null;
    }
}
