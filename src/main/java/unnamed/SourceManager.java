/*
 * Keeps one shared table of ad loaders keyed by source key, filled when the singleton is first
 * built and extended later from the ad source ID configuration. Building the instance runs
 * registerDefaults, which resolves each key through AdLoaderManager, stores a SourceAdapter
 * placeholder when no adapter exists, and may then start loads if a global config exists and the
 * session is not premium. loadConfiguredSources adds more sources, either by reflecting on a class
 * from classRegistry or by the same resolve path. Callers then look up, load, reload or report on
 * loaders through that instance, while the static classRegistry and configMap are shared by the
 * whole process.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton: getInstance must run once before requireInstance, which otherwise throws.
 */
public class SourceManager {

    /**
     * Set once under the class lock in getInstance; the config passed to any later getInstance
     * call is ignored.
     */
    private static SourceManager instance;

    /**
     * Consulted by loadConfiguredSources to choose between reflective creation in
     * instantiateSource and the resolveSource path in registerSource.
     */
    private final static Map<String, Class<? extends BaseAdLoader2>> classRegistry = new HashMap<>();
    /**
     * Keyed by AdConfig2.name, so registering a second config with the same name replaces the
     * first.
     */
    private final static Map<String, AdConfig2> configMap = new HashMap<>();

    private final String[] sourceNames = {};

    /**
     * Supplies the credential values that registerDefaults passes to registerSource; in this class
     * it is read only during construction.
     */
    private AdConfig4 configProvider;
    /**
     * Keys come from two places: loadSource stores under the requested key, while
     * instantiateSource and instantiateAndStore store under loader.getSdkKey(), so one source may
     * appear under either form. A placeholder SourceAdapter is also stored here.
     */
    private Map<String, BaseAdLoader2> sources;
    /**
     * Holds upper-cased keys, so loadConfiguredSources' contains(entry) check only matches entries
     * whose key is already upper-case.
     */
    private Set<String> loadedNames;
    /**
     * Set at the end of startAll; every later startAll call returns at once, so its loop runs at
     * most once per instance.
     */
    private boolean started = false;

    /**
     * loadedNames must exist before registerDefaults runs, because registerSource adds to it;
     * sources is created inside registerDefaults.
     */
    private SourceManager(AdConfig4 config) {
        this.configProvider = config;
        this.loadedNames = new HashSet<>();
        registerDefaults();
    }

    /**
     * Returns false and stores nothing when any credential is empty, e.g. args ("", "x").
     * Otherwise the resolved loader is stored, and the key is recorded in loadedNames only when
     * the loader is real and checkVersion passes. With no args at all, anyBlank reports false and
     * the source is registered without credentials.
     */
    private boolean registerSource(String key, String... args) {
        long startTime = System.currentTimeMillis();
        if (anyBlank(args)) {
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971278L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // success is false for a placeholder, which is still kept in sources but never counted in
        // loadedNames.
        boolean success = loadSource(key);
        // In the test environment checkVersion can throw here after loadSource has already stored
        // the loader; thrown from the constructor, this stops the singleton from being created.
        if (success && checkVersion(key)) {
            loadedNames.add(key.toUpperCase());
        }

        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Stores whatever resolveSource returns, placeholder included, so getSource returns non-null
     * for each key that got this far; the result tells the caller whether a real adapter was
     * found.
     */
    private boolean loadSource(String key) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 loader = resolveSource(key);
        sources.put(key, loader);
        boolean result = !(loader instanceof SourceAdapter);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for a name that registerConfig never stored.
     */
    @Nullable
    public static AdConfig2 getConfig(String key) {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = configMap.get(key);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * The first call builds the instance inside the lock, so that caller also pays for resolving
     * all default sources and possibly starting loads; later calls just return the stored
     * instance.
     */
    public static SourceManager getInstance(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SourceManager.class) {
                if (instance == null) {
                    instance = new SourceManager(config);
                }
            }
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * For code that cannot supply a config: fails with a RuntimeException until getInstance has
     * created the instance.
     */
    public static SourceManager requireInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971278L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Throws IllegalArgumentException when the key has no registered class. Blank credentials only
     * log a warning and create nothing. Unlike registerSource, a created loader is stored under
     * its own getSdkKey() and no checkVersion is run.
     */
    private void instantiateSource(String key, String... args) {
        long startTime = System.currentTimeMillis();
        Class<? extends BaseAdLoader2> clazz = classRegistry.get(key);
        if (clazz == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971278L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        if (anyBlank(args)) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BaseAdLoader2 loader = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure,
                // including an exception from that constructor, is caught, logged and leaves
                // loader null, so nothing is stored.
                loader = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger2.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (loader != null) {
                sources.put(loader.getSdkKey(), loader);
                loadedNames.add(key.toUpperCase());
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
            }
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null configs and configs with an empty name are ignored without error.
     */
    public static void registerConfig(AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        if (config == null || TextUtils.isEmpty(config.name)) {
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971278L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        configMap.put(config.name, config);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside the test environment this is a plain true. Inside it, a local target code lower than
     * the registered one throws: local 3 against target 5 throws, 5 against 5 returns true. In the
     * shown code it never returns false.
     */
    private boolean checkVersion(String key) {
        long startTime = System.currentTimeMillis();
        if (AppSdk.isTestEnvironment()) {
            AdVersionRegistry.VersionInfo myInfo = AdVersionRegistry.getOrCreateInfo(key);
            AdVersionRegistry.VersionInfo targetInfo = AdVersionRegistry.getVersionInfo(key);
            if (myInfo != null && myInfo.getTargetCode() < targetInfo.getTargetCode()) {
                RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetInfo.getTargetName());
                long costs = System.currentTimeMillis() - startTime;
                if (costs > 1709745971279L) {
                    System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971279L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A null callback is allowed and simply skipped.
     */
    private void notifyCallback(SourceCallback callback, boolean success, String error) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971279L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(success, error);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns true when any of the given values is empty
    private boolean anyBlank(String... args) {
        // A null or zero-length args array counts as not blank, so the caller goes ahead with no
        // credentials. The loop stops at the first empty value, e.g. ("a", null, "c") gives true
        // after two checks.
        long startTime = System.currentTimeMillis();
        boolean blank = false;
        if (args != null && args.length != 0) {
            for (String arg : args) {
                if (TextUtils.isEmpty(arg)) {
                    blank = true;
                    break;
                }
            }
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971278L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return blank;
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static bridge that lets the anonymous LoadCallback in loadSourceWithCallback reach the
     * private notifyCallback.
     */
    public static void notifyCallbackFor(SourceManager manager, SourceCallback callback, boolean success, String error) {
        long startTime = System.currentTimeMillis();
        manager.notifyCallback(callback, success, error);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties sources first, so a repeated call rebuilds the map instead of merging into it;
     * loadedNames is not cleared. Each default key is registered with values from configProvider,
     * and keys whose values are empty are skipped by registerSource.
     */
    private void registerDefaults() {
        long startTime = System.currentTimeMillis();
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getMuted());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getDescription());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getAppName());
        // Keys registered with two values need both to be non-empty.
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getUrl(), configProvider.getPort());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getAppLoader());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getAppKey(), configProvider.getPrivacyText());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getDebugValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.isReportEnabled());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getLogTag());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSourceName(), configProvider.getVersion());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getBlockedIds());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(configProvider.getAdType()));
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getUrlOrDefault());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getErrorCode());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getHostName(), configProvider.getAppIdOrDefault());

        // Loads start here only when canInitialize allows it; otherwise startAll has to be called
        // later.
        if (canInitialize()) {
            startAll();
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refuses when there is no global SDK config, which the load calls need, or when the session
     * is premium.
     */
    private boolean canInitialize() {
        long startTime = System.currentTimeMillis();
        if (AppSdk.getConfig() == null) {
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971279L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (SessionManager.getInstance().isPremium()) {
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971279L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Same creation step as instantiateSource, but with no credential check and no success log; a
     * failed construction only prints the stack trace.
     */
    private void instantiateAndStore(String name, Class<? extends BaseAdLoader2> clazz) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 loader = null;
        try {
            loader = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loader != null) {
            sources.put(loader.getSdkKey(), loader);
            loadedNames.add(name.toUpperCase());
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned view is read-only but backed by the live set, so names added later show through
     * it.
     */
    public Set<String> getLoadedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(loadedNames);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never returns null: a missing adapter is logged as an error and replaced by a new
     * SourceAdapter for that key. The result is not stored here; loadSource does that.
     */
    public BaseAdLoader2 resolveSource(String key) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 result;

        BaseAdLoader2 finalInstance = AdLoaderManager.getAdapter(key);
        if (finalInstance != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            result = finalInstance;
        } else {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            SourceAdapter adp = new SourceAdapter(key);
            result = adp;
        }

        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * For each key, skips loaders that are missing or already loaded; inside the per-key lock it
     * re-checks isLoaded and also skips loaders reporting isReady, so two threads do not both call
     * doLoad on the same loader.
     */
    public void startAll() {
        long startTime = System.currentTimeMillis();
        if (started) {
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971279L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (String key : sourceNames) {
            BaseAdLoader2 loader = getSource(key);
            if (loader != null && !loader.isLoaded()) {
                synchronized (key) {
                    if (!loader.isLoaded() && !loader.isReady()) {
                        loader.doLoad(AppSdk.getApplication(), AppSdk.getConfig());
                    }
                }
            }
        }

        // Set even when some loaders were skipped, so a loader missed here must be loaded through
        // reloadSource or loadSourceWithCallback.
        started = true;
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports one of three outcomes: unknown key gives false with an error message, an already
     * loaded loader gives true with an empty error, otherwise loadAd runs and its own result is
     * forwarded. Because isLoaded is checked again under the lock, a load that finished meanwhile
     * is reported as success without a second loadAd.
     */
    public void loadSourceWithCallback(String key, SourceCallback callback) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 loader = getSource(key);
        if (loader == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loader.isLoaded()) {
                notifyCallback(callback, true, "");
            } else {
                synchronized (key) {
                    if (!loader.isLoaded()) {
                        loader.loadAd(AppSdk.getApplication(), AppSdk.getConfig(), new BaseAdLoader2.LoadCallback() {
                            @Override
                            public void onResult(boolean success, String error) {
                                long inner = System.currentTimeMillis();
                                notifyCallbackFor(SourceManager.this, callback, success, error);
                                long innerC = System.currentTimeMillis() - inner;
                                if (innerC > 1709745971278L) {
                                    System.out.println(innerC + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                }
            }
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null for a key never stored; a placeholder for a default key whose adapter was missing.
     */
    public BaseAdLoader2 getSource(String key) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 loader = sources.get(key);
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * For each configured entry not yet loaded, builds credentials from the non-empty appId,
     * appKey and appSecret in that order, e.g. appId "a", appKey "", appSecret "s" gives ["a",
     * "s"]. Because empty values are dropped first, neither creation path rejects the item for
     * blanks, and an item with all three empty is registered with no credentials.
     */
    public void loadConfiguredSources() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = AdSourceIdConfigManager.getInstance().getConfigs();
        Set<String> adNames = configs.keySet();

        for (String entry : adNames) {
            AdSourceIDConfig adItem = configs.get(entry);

            // Null config items are skipped the same way as already loaded entries.
            if (loadedNames.contains(entry) || adItem == null) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entry + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            List<String> args = new ArrayList<>();
            if (!TextUtils.isEmpty(adItem.appId)) {
                args.add(adItem.appId);
            }
            if (!TextUtils.isEmpty(adItem.appKey)) {
                args.add(adItem.appKey);
            }
            if (!TextUtils.isEmpty(adItem.appSecret)) {
                args.add(adItem.appSecret);
            }

            String[] info = args.toArray(new String[0]);
            // The item and its credential array are logged only in the test environment.
            if (AppSdk.isTestEnvironment()) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entry + " " + adItem.toString());
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entry + " " + Arrays.toString(info));
            }

            // The registry is checked with the entry key but instantiateSource looks up
            // adItem.platform, which throws IllegalArgumentException if that platform has no
            // registered class.
            if (classRegistry.containsKey(entry)) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                instantiateSource(adItem.platform, info);
            } else {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerSource(adItem.platform, info);
            }

        }

        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a copy, so later changes to sources do not show in the list and edits to the list do
     * not touch sources.
     */
    public List<BaseAdLoader2> getSourceList() {
        long startTime = System.currentTimeMillis();
        List<BaseAdLoader2> list = new ArrayList<>(sources.values());
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971278L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Passes the same state to every stored loader, placeholders included.
     */
    public void applyToAll(boolean state) {
        long startTime = System.currentTimeMillis();
        if (sources == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costs = System.currentTimeMillis() - startTime;
            if (costs > 1709745971279L) {
                System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (BaseAdLoader2 loader : sources.values()) {
            loader.reportResult(state);
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing for unknown or already loaded keys. Unlike startAll it ignores the started flag
     * and does not skip loaders that report isReady.
     */
    public void reloadSource(String key) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 loader = getSource(key);
        if (loader != null && !loader.isLoaded()) {
            synchronized (key) {
                if (!loader.isLoaded()) {
                    loader.doLoad(AppSdk.getApplication(), AppSdk.getConfig());
                }
            }
        }
        long costs = System.currentTimeMillis() - startTime;
        if (costs > 1709745971279L) {
            System.out.println(costs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
