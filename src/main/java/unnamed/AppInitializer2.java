/*
 * Brings up the app's analytics, crash reporting, networking and component services in stages
 * through one shared instance. onStartup prepares storage, Umeng pre-init and the HTTP log hook;
 * attach(LaunchConfig) stores the launch config, pre-initializes components and loads plugins;
 * start() then runs the full analytics and SDK setup. The launchConfig field is written by attach
 * and read by initComponents and trackLaunch, so attach must come before start. The static
 * initialized flag keeps start() from running initSensors again once it has run, whether through
 * start itself or through attach's opted-out branch.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer2 {

    /**
     * Filled from Holder while this class initializes, so the constructor and its
     * AppSystemUtils.getApplication() call run at that moment and app keeps whatever that call
     * returned then.
     */
    private static final AppInitializer2 INSTANCE = Holder.getInstance();

    private Application app;

    /**
     * Null until attach stores it; initComponents and trackLaunch write mainActivity into it, so
     * reaching either before attach throws a NullPointerException.
     */
    private LaunchConfig launchConfig;

    /**
     * Static and shared; set by start() and by attach's opted-out branch so that a later start()
     * returns at once. The constructor resets it to false.
     */
    private static boolean initialized;

    private AppInitializer2() {
        this.app = AppSystemUtils.getApplication();
        initialized = false;
    }

    /**
     * Pre-initializes Umeng with the key read from the app's manifest meta-data and the current
     * channel, with SDK logging following the debug switch; the full UMConfigure.init comes later
     * in initUmengCrash.
     */
    public void initUmeng() {
        UMConfigure.setLogEnabled(DebugConfig.isDebugEnabled());
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelUtil.getChannel(app));
        UMConfigure.preInit(app, umengKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs the analytics setup in a fixed order: trackLaunch finishes SDK init and starts the
     * lifecycle service, initUmengCrash completes Umeng, the stat and config services report and
     * refresh, then the Sensors identity and profile are set before the stat service is
     * initialized.
     */
    private void initSensors() {
        trackLaunch();
        initUmengCrash();
        // User state is reported only for a non-empty user id whose settings are not expired by
        // date; the app-open event is sent either way.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getBaseService().getUserId())
                && !AppSettings.getInstance().isExpiredByDate()) {
            ComponentManager.Companion.getInstance().getStatService().reportUserState();
        }
        ComponentManager.Companion.getInstance().getStatService().openApp();
        ComponentManager.Companion.getInstance().getConfigService().refresh();
        String deviceImei = DeviceInfoCollector.getDeviceImei(AppSystemUtils.getApplication());
        SensorsDataAPI sensorsSDK = SensorsDataAPI.sharedInstance();
        // The distinct id joins a configured prefix, a decoded string and the device id; start()
        // sets the same value again.
        sensorsSDK.identify(AppConstants6.configString42 + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceImei);
        try {
            JSONObject properties = new JSONObject();
            // The device-id checks are added only for a non-empty id, which also keeps
            // charAt(length - 1) in range; an id ending in 'F' gives lastChar 'f', which is passed
            // to CheckCode.charCheckValue. The manufacturer is added in both cases.
            if (!TextUtils.isEmpty(deviceImei)) {
                char lastChar = Character.toLowerCase(deviceImei.charAt(deviceImei.length() - 1));
                int checkValue = CheckCode.charCheckValue(lastChar);
                int checkIndex = CheckCode.decodeIndex(deviceImei);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkValue);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkIndex);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);

            AnalyticsTracker.setProfile(properties, true);
        } catch (Exception ignore) {

        }
        // Reached even when building or sending the profile failed, because the catch above
        // swallows every exception.
        ComponentManager.Companion.getInstance().getStatService().init(app);
    }

    /**
     * Builds one request with no cache, no retries and a timeout of 7 and hands it to LogWriter
     * inside an interceptor whose onResult ignores the status code and error message and returns
     * only whether debug is enabled.
     */
    private void initHttp() {
        HttpRequest request = HttpRequest.builder()
                .withCache(false)
                .withRetry(0)
                .withTimeout(7)
                .withUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        LogWriter.register(new HttpInterceptor(request) {
            @Override
            public boolean onResult(int statusCode, @Nullable String errorMessage) {
                return DebugConfig.isDebugEnabled();
            }
        });
    }

    /**
     * First phase of component setup: the SDK service is put into pre-init mode before preInit,
     * and trackLaunch later takes it out of that mode and calls the full init with the same
     * launchConfig. The device id is registered as a test device only when debug is enabled.
     */
    private void initComponents() {
        ComponentManager.Companion.getInstance().getSdkService().setPreInitMode(app, true);
        new ComponentFlagSet().enableCore();
        launchConfig.mainActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().preInit(app, launchConfig);
        if (DebugConfig.isDebugEnabled()) {
            ComponentManager.Companion.getInstance().getSdkService().setTestDeviceId(DeviceInfoCollector.getDeviceImei(app));
        }
        ComponentManager.Companion.getInstance().getLifecycleService().register(app);
    }

    /**
     * Besides sending the launch event, this finishes SDK setup: it leaves pre-init mode, runs the
     * full init and the tool service init, then calls onTerminate, which starts the lifecycle
     * service registered in initComponents.
     */
    private void trackLaunch() {
        String channel = ComponentManager.Companion.getInstance().getBaseService().getActivityChannel();
        // The activity channel from the base service is used unless it is null or empty, in which
        // case the build channel is the fallback.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtil.getChannel(AppSystemUtils.getApplication());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getSdkService().setPreInitMode(app, false);
        launchConfig.mainActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().init(app, launchConfig);
        ComponentManager.Companion.getInstance().getToolService().init(AppSystemUtils.getApplication());
        onTerminate();
    }

    private void initPlugins() {
        ComponentManager.Companion.getInstance().getPluginService().load();
    }

    public static AppInitializer2 getInstance() {
        return INSTANCE;
    }

    /**
     * Completes Umeng init with the same meta-data key lookup as initUmeng, sets the crash version
     * info and passes the channel, version name and build code to FileLogger.
     */
    private void initUmengCrash() {
        String channel = String.valueOf(ChannelUtil.getChannel(AppSystemUtils.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppSystemUtils.getApplication(), AppSystemUtils.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppSystemUtils.getApplication(), AppSystemUtils.getApplication().getPackageName());
        // buildCode comes from the parsed settings value when debug is enabled and from
        // AppConstants6.configInt01 otherwise; it is final so the crash callback can capture it
        // and append it to a decoded string.
        final String buildCode = Integer.toString(DebugConfig.isDebugEnabled() ? AppSettings.getInstance().getParsedIntConfig() : AppConstants6.configInt01);
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppSystemUtils.getApplication(), umengKey, channel, 1,
                AppConstants6.configString61);
        UMCrash.setAppVersion(versionName, buildCode, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildCode;
            }
        });
        FileLogger.getInstance().reportLog(channel, versionName, buildCode);
    }

    /**
     * Returns at once if initialized is already set. Otherwise it marks the settings, runs
     * initSensors, turns on Sensors data collection and sets the distinct id again to the same
     * prefixed device id.
     */
    public void start() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppSettings.getInstance().markTrue();
        initSensors();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI sensAPI = SensorsDataAPI.sharedInstance();
        sensAPI.identify(AppConstants6.configString42 + StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoCollector.getDeviceImei(AppSystemUtils.getApplication()));
    }

    /**
     * Must run before start(), because it stores the launch config that later steps write into.
     */
    public void attach(LaunchConfig launchConfig) {
        this.launchConfig = launchConfig;
        ComponentManager.Companion.getInstance().getStatService().openApp();
        DisplayUtils.init(app);
        AnalyticsTracker.init(app);
        // The preload is posted to the main thread from a worker, and the worker clears the
        // preference stores without waiting for it, so the two have no fixed order.
        ThreadUtil.execute(() -> {
            ThreadUtil.runOnMainThread(() -> {
                ComponentManager.Companion.getInstance().getBaseService().preload();
            });
            PreferenceStore.clearAllStores();
        });
        initComponents();
        // The SDK version code and name become super properties sent with later Sensors events; a
        // JSON failure just skips them.
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getSdkService().getSDKVersionCode());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getSdkService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException ignored) {
        }
        // When settings report an opt-out, the analytics path runs here right away and the flag
        // makes any later start() return at once.
        if (AppSettings.getInstance().isOptedOut()) {
            initialized = true;
            initSensors();
        }
        initPlugins();
    }

    /**
     * Storage through MmkvManager is set up first, then Umeng pre-init and the HTTP interceptor,
     * then foreground tracking on the application.
     */
    public void onStartup() {
        MmkvManager.getInstance().init();
        initUmeng();
        initHttp();
        AppForegroundMonitor.getInstance().registerLifecycle(app);
    }

    /**
     * Only starts the lifecycle service; trackLaunch calls it as its last step.
     */
    public void onTerminate() {
        ComponentManager.Companion.getInstance().getLifecycleService().start();
    }

    /**
     * Holds the single instance; the outer INSTANCE reads it during the outer class's own
     * initialization.
     */
    private static class Holder {
        private static final AppInitializer2 INSTANCE = new AppInitializer2();

        private Holder() {
        }

        public static AppInitializer2 getInstance() {
            return INSTANCE;
        }
    }
}
