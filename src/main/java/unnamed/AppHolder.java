/*
 * A process-wide singleton holds the Application and, read once on first demand, the settings from
 * the bundled properties asset. getConfig opens the asset through getApplication, so an
 * application (either set here or the utility library's fallback) must be reachable before the
 * first call. Later calls return the same Config without reading again. Config answers each getter
 * from the loaded Properties: text values come back trimmed and never null, and numbers parse to 0
 * when blank or malformed.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用对象与应用设置的持有者。
 * 设置随应用发布在 assets/app_config.properties（键名与 getter 同名，如 configString42）。
 */
public class AppHolder {

    /**
     * Opened through the asset manager, so it names a file in the app's assets folder, not a path
     * on disk.
     */
    public static final String CONFIG_ASSET = "app_config.properties";

    private static final AppHolder instance = new AppHolder();

    /**
     * Set by setApplication; while it is null, getApplication answers with Utils.getApp() instead.
     */
    private Application application;
    /**
     * Loaded lazily by getConfig and never replaced after that; no method clears it.
     */
    private Config config;

    public static AppHolder getInstance() {
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application != null ? application : Utils.getApp();
    }

    /**
     * Synchronized so that two first callers cannot both load the asset and hand out different
     * Config objects; after the first load it only returns the cached one.
     */
    public synchronized Config getConfig() {
        if (config == null) {
            Properties properties = new Properties();
            // Properties.load on a stream decodes ISO 8859-1, so characters outside that set must
            // be written in the asset as backslash-u escapes.
            try (InputStream in = getApplication().getAssets().open(CONFIG_ASSET)) {
                properties.load(in);
            } catch (IOException e) {
                // 没有设置文件时各项取默认值
            }
            // A missing or unreadable asset still yields a Config over empty Properties, and that
            // result is cached. Only IOException is caught: a malformed escape makes load throw
            // IllegalArgumentException out of getConfig and leaves config null, so the next call
            // tries again.
            config = new Config(properties);
        }
        return config;
    }

    /**
     * A read-only view over the loaded Properties; its constructor is package-private.
     */
    public static class Config {

        private final Properties properties;

        Config(Properties properties) {
            this.properties = properties;
        }

        /**
         * An absent key reads as the empty string and surrounding whitespace is trimmed, so
         * callers never get null; for example, the line "appName =  Demo " yields "Demo".
         */
        private String getString(String key) {
            return properties.getProperty(key, "").trim();
        }

        /**
         * Parses the trimmed text as a decimal long. An empty, non-numeric or out-of-range value
         * returns 0, so a stored 0 cannot be told apart from a missing key.
         */
        private long getLong(String key) {
            try {
                return Long.parseLong(getString(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Each numbered string getter reads the key spelled exactly like its method name, from
         * configString10 up to configString66.
         */
        public String getConfigString10() {
            return getString("configString10");
        }

        public String getConfigString11() {
            return getString("configString11");
        }

        public String getConfigString12() {
            return getString("configString12");
        }

        public String getConfigString13() {
            return getString("configString13");
        }

        public String getConfigString14() {
            return getString("configString14");
        }

        public String getConfigString15() {
            return getString("configString15");
        }

        public String getConfigString16() {
            return getString("configString16");
        }

        public String getConfigString17() {
            return getString("configString17");
        }

        public String getConfigString18() {
            return getString("configString18");
        }

        public String getConfigString19() {
            return getString("configString19");
        }

        public String getConfigString20() {
            return getString("configString20");
        }

        public String getConfigString21() {
            return getString("configString21");
        }

        public String getConfigString22() {
            return getString("configString22");
        }

        public String getConfigString23() {
            return getString("configString23");
        }

        public String getConfigString24() {
            return getString("configString24");
        }

        public String getConfigString25() {
            return getString("configString25");
        }

        public String getConfigString26() {
            return getString("configString26");
        }

        public String getConfigString27() {
            return getString("configString27");
        }

        public String getConfigString28() {
            return getString("configString28");
        }

        public String getConfigString29() {
            return getString("configString29");
        }

        public String getConfigString30() {
            return getString("configString30");
        }

        public String getConfigString31() {
            return getString("configString31");
        }

        public String getConfigString32() {
            return getString("configString32");
        }

        public String getConfigString33() {
            return getString("configString33");
        }

        public String getConfigString34() {
            return getString("configString34");
        }

        public String getConfigString35() {
            return getString("configString35");
        }

        public String getConfigString36() {
            return getString("configString36");
        }

        public String getConfigString37() {
            return getString("configString37");
        }

        public String getConfigString38() {
            return getString("configString38");
        }

        public String getConfigString39() {
            return getString("configString39");
        }

        public String getConfigString40() {
            return getString("configString40");
        }

        public String getConfigString41() {
            return getString("configString41");
        }

        public String getConfigString42() {
            return getString("configString42");
        }

        public String getConfigString43() {
            return getString("configString43");
        }

        public String getConfigString44() {
            return getString("configString44");
        }

        public String getConfigString45() {
            return getString("configString45");
        }

        public String getConfigString46() {
            return getString("configString46");
        }

        public String getConfigString47() {
            return getString("configString47");
        }

        public String getConfigString48() {
            return getString("configString48");
        }

        public String getConfigString49() {
            return getString("configString49");
        }

        public String getConfigString50() {
            return getString("configString50");
        }

        public String getConfigString51() {
            return getString("configString51");
        }

        public String getConfigString52() {
            return getString("configString52");
        }

        public String getConfigString53() {
            return getString("configString53");
        }

        public String getConfigString54() {
            return getString("configString54");
        }

        public String getConfigString55() {
            return getString("configString55");
        }

        public String getConfigString56() {
            return getString("configString56");
        }

        public String getConfigString57() {
            return getString("configString57");
        }

        public String getConfigString58() {
            return getString("configString58");
        }

        public String getConfigString59() {
            return getString("configString59");
        }

        public String getConfigString60() {
            return getString("configString60");
        }

        public String getConfigString61() {
            return getString("configString61");
        }

        public String getConfigString62() {
            return getString("configString62");
        }

        public String getConfigString63() {
            return getString("configString63");
        }

        public String getConfigString64() {
            return getString("configString64");
        }

        public String getConfigString65() {
            return getString("configString65");
        }

        public String getConfigString66() {
            return getString("configString66");
        }

        /**
         * The int getters narrow the parsed long with a plain cast, so a value past the int range
         * wraps: 4294967297 reads as 1, and 2147483648 as -2147483648.
         */
        public int getConfigInt01() {
            return (int) getLong("configInt01");
        }

        public int getConfigInt02() {
            return (int) getLong("configInt02");
        }

        public int getConfigInt03() {
            return (int) getLong("configInt03");
        }

        /**
         * Unlike the int getters, this one returns the full parsed long with no narrowing; it is
         * still 0 when blank or malformed.
         */
        public long getConfigLong01() {
            return getLong("configLong01");
        }

        public String getExtraValue() {
            return getString("extraValue");
        }

        /**
         * Uses the same narrowing cast as the configInt getters; a negative number passes through
         * as it is, since nothing clamps it.
         */
        public int getExtraCount() {
            return (int) getLong("extraCount");
        }

        /**
         * Returned as written in the asset, trimmed; nothing here checks it against file-name
         * rules or creates the directory.
         */
        public String getDirectoryName() {
            return getString("directoryName");
        }

        public String getConfigString() {
            return getString("configString");
        }

        public String getProductId() {
            return getString("productId");
        }

        public String getAppName() {
            return getString("appName");
        }

        /**
         * Comes from the asset file, not from the package manager, so it need not agree with the
         * installed package's version.
         */
        public String getVersionName() {
            return getString("versionName");
        }

        /**
         * Plain trimmed text; what the value means, and its empty default, is left to callers.
         */
        public String getReleaseEnv() {
            return getString("releaseEnv");
        }
    }
}
