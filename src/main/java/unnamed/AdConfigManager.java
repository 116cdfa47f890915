package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad engine's global switches: whether loaders are started through the platform SDKs' own queue, and
 * how many bidding rounds failed per position.
 */
public final class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Map<String, Integer> failures = new HashMap<>();
    private volatile boolean disabled;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public synchronized void recordFailure(String positionId) {
        Integer count = failures.get(positionId);
        failures.put(positionId, count == null ? 1 : count + 1);
    }
}
