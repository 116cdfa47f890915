/*
 * Holds the SDK's process-wide state and device values. init stores the Application and AdConfig4,
 * registers activity callbacks once per Application, and passes the user id and the settings to
 * the Store and SourceManager. Getters that read the config answer false, "", 0 or null while no
 * config is set. Device values go through one lazily built Store over a private preferences file:
 * the device id falls back to the system Android id, and a random UUID is made on first read and
 * kept. Events and in-app purchase go to modules looked up in ModuleRegistry.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

/**
 * The ad SDK's front door: the host app and its settings ({@link AdConfig4}), the device's ids and the few
 * values the SDK keeps for itself (oaid, user id, consent) in its own preferences.
 */
public class AppSdk {

    private static final String PREFS = "app_sdk";
    private static final String KEY_UUID = "uuid";

    private static Application application;
    private static AdConfig4 config;
    private static boolean initializing;
    private static boolean initialized;
    private static Store store;

    protected AppSdk() {
    }

    /** Starts the SDK for the host app with its settings. */
    public static void init(Application app, AdConfig4 adConfig) {
        // started is true only when init runs again with the same Application, so the device
        // report and the callbacks are not registered twice. A repeat call still replaces the
        // config, but the ActivityTracker2 keeps the adConfig from the first call.
        boolean started = app == application;
        application = app;
        config = adConfig;
        initializing = true;
        try {
            if (!started) {
                // once for the app: the statistics' event filter, and the tracker of the current page and of
                // foreground and background, and the ad pages' tap monitor
                StatsReporter2.getInstance(app).reportDeviceInfo();
                app.registerActivityLifecycleCallbacks(new ActivityTracker2(adConfig));
                app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker2.getInstance());
            }
            // Only a non-null user id from the settings is written, so a null one leaves any id
            // stored earlier by storeToken in place.
            if (adConfig != null && adConfig.getUserId() != null) {
                getStore().setUserId(adConfig.getUserId());
            }
            if (adConfig != null) {
                // the ad platforms that the settings name
                SourceManager.getInstance(adConfig);
            }
        } finally {
            // The finally block runs even if a step above throws, so isSdkInitialized can report
            // true after an init that failed partway.
            initializing = false;
            initialized = true;
        }
    }

    public static Application getApplication() {
        // Before init it falls back to AppSystemUtils' application, so getStore and the id getters
        // can work before init is called.
        return application != null ? application : AppSystemUtils.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdConfig4 getConfig() {
        return config;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static boolean isTestEnvironment() {
        return isDebug();
    }

    public static boolean isDebug() {
        return config != null && config.isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isExceptionOpen() {
        // Exception reporting counts as open only when a config is set and its event reporting is
        // not disabled.
        return config != null && !config.isEventReportDisabled();
    }

    public static boolean isAdEnabled() {
        // Ads count as enabled only when a config is set and its app id is non-empty.
        return config != null && !TextUtils.isEmpty(config.getAppId());
    }

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // If the process list can't be read, the caller is treated as the main process.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                // The main process is the one whose name equals the package name. For example,
                // "com.x:push" in package "com.x" gives false.
                return context.getPackageName().equals(process.processName);
            }
        }
        // A pid missing from the list also answers true.
        return true;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static synchronized Store getStore() {
        // getStore is synchronized, so racing first calls build only one Store. The Store binds to
        // whatever getApplication returns at that moment.
        if (store == null) {
            store = new Store(getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        }
        return store;
    }

    /** The product's key, as the settings name it. */
    public static String getSecretKey() {
        return config == null || config.getProductId() == null ? "" : config.getProductId();
    }

    public static String getSecretKey(Context context) {
        return getSecretKey();
    }

    public static int readProductCode() {
        try {
            // A product id that isn't a plain integer becomes 0. For example, "" gives 0 and
            // "1203" gives 1203.
            return Integer.parseInt(getSecretKey());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String readClientName() {
        return config == null ? null : config.getAppName();
    }

    public static String readSdkTraceId() {
        return config == null ? null : config.traceId();
    }

    public static String readOaid() {
        return getStore().getOaid();
    }

    public static void setId(String deviceId) {
        getStore().prefs.edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId).apply();
    }

    /** The device id set for the SDK, else the system's Android id. */
    public static String getDeviceIdentifier() {
        String id = getStore().prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // An empty or missing stored id falls back to ANDROID_ID. The result is never null: it is
        // "" when both are missing.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static String readDeviceId(Context context) {
        return getDeviceIdentifier();
    }

    /** An id made once for this install and kept. */
    public static String getDeviceUuid(Context context) {
        SharedPreferences prefs = getStore().prefs;
        String uuid = prefs.getString(KEY_UUID, null);
        // The first call creates a random UUID and stores it with apply(); later calls return the
        // stored value until the app's data is cleared.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceUuidP() {
        return getDeviceUuid(getApplication());
    }

    public static String getAccountId() {
        return getStore().getUserId();
    }

    public static void storeToken(String userId) {
        getStore().setUserId(userId);
    }

    /** 0 until the user agrees to the privacy terms, 1 after. */
    public static int getAgreementState() {
        return PrivacyManager.getInstance().isAgreed() ? 1 : 0;
    }

    public static JSONObject readSignInNotifyResult() {
        // The result is stored as JSON text. If it is missing or can't be parsed, the caller gets
        // null, not an exception.
        String text = getStore().prefs.getString("sign_in_notify", null);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void reportEventData(String event, JSONObject data) {
        SdkConfig2 module = ModuleRegistry.getModule(SdkConfig2.class);
        // With no SdkConfig2 module registered, the event is dropped without notice.
        if (module != null) {
            module.sendEvent(event, data);
        }
    }

    public static InnerBuyConstants getInnerBuy() {
        return ModuleRegistry.getModule(InnerBuyConstants.class);
    }

    /** The values the SDK keeps on the device. */
    public static final class Store {

        /**
         * The single private "app_sdk" preferences file. AppSdk's id methods read and write it
         * directly, bypassing Store's accessors.
         */
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The device's OAID as the device provider has it from the MSA SDK. */
        public String getOaid() {
            // The OAID is not kept in the preferences; each call reads it anew from the component
            // manager's device provider.
            return ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo().getOaid();
        }

        public String getUserId() {
            return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }

        void setUserId(String userId) {
            prefs.edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId).apply();
        }

        public int getState() {
            // Consent is not stored here; it comes from PrivacyManager on each call.
            return AppSdk.getAgreementState();
        }

        public String note() {
            return prefs.getString("note", null);
        }

        public String authSp() {
            return prefs.getString("auth_sp", null);
        }

        public String firstInstallTime() {
            // Returns the install time in epoch milliseconds as text, read from PackageManager;
            // any failure of the lookup gives null.
            try {
                Context context = getApplication();
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return String.valueOf(info.firstInstallTime);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
