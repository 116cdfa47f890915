/*
 * One shared map per process: reload refills it from AdConfigStore, and getConfigs and getConfig
 * read it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad platforms' id settings that the server sent, as {@link AdConfigStore} keeps them, by platform.
 */
public final class AdSourceIdConfigManager {

    private static final AdSourceIdConfigManager INSTANCE = new AdSourceIdConfigManager();

    private final Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceIdConfigManager() {
    }

    public static AdSourceIdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is unused; init only runs a reload.
     */
    public static void init(Context context) {
        reload();
    }

    public static void reload() {
        // Read outside the lock and swapped in under it, so readers see either the old map or the
        // whole new one; a null result leaves the map empty.
        Map<String, AdSourceIDConfig> stored = AdConfigStore.loadAdSourceMap();
        synchronized (INSTANCE) {
            INSTANCE.configs.clear();
            if (stored != null) {
                INSTANCE.configs.putAll(stored);
            }
        }
    }

    public static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.configs.clear();
        }
    }

    /**
     * Returns a new map on each call, so callers may change it freely; the config objects inside
     * it are the same instances.
     */
    public synchronized Map<String, AdSourceIDConfig> getConfigs() {
        return new HashMap<>(configs);
    }

    public synchronized AdSourceIDConfig getConfig(String key) {
        return configs.get(key);
    }
}
