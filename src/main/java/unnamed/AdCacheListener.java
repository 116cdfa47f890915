package unnamed;

import java.util.HashMap;

/**
 * Hears the ad cache's fresh list of the best cached ad of each position.
 */
public interface AdCacheListener {

    void onCacheRefreshed(HashMap<Integer, LoaderEntry2> candidates);
}
