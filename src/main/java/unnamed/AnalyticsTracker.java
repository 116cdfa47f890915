/*
 * Sends analytics to the Sensors Data SDK. init picks a server URL by environment, starts the SDK,
 * registers common properties, reports the device profile and tracks the install. The other
 * methods use SensorsDataAPI.sharedInstance(), so init should run first. reportDeviceProfile and
 * reportSingleProperty both go through setProfile, which tags each profile object and chooses
 * between write-once and overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    
    /**
     * The event is sent before the debug branch runs, so a JSONException while building the debug
     * copy is swallowed and never stops tracking.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonObject.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 上报用户基础信息
     */
    public static void reportDeviceProfile(Context context) {
        //优先使用内部渠道，为空时使用渠道号
        String innerChannel = ComponentManager.Companion.getInstance().getBaseService().getActivityChannel();
        String channel = ChannelUtil.getChannel(context);
        if (TextUtils.isEmpty(innerChannel)) {
            innerChannel = channel;
        }

        try {
            JSONObject obj = new JSONObject();
            // These values go through the set-once path, so the profile keeps the first values
            // reported and later calls do not replace them.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.PRODUCT_ID);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.APP_NAME);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerChannel);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.VERSION_NAME);
            setProfile(obj, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This block has its own try so that a failure in the first block does not stop it;
        // profileSet overwrites, keeping version and flag current on every call.
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectUtils2.isReflectionFlagSet());
            setProfile(obj, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the set-once path, so only the first value reported for this property is kept in the
     * profile.
     */
    public static void reportSingleProperty(String directionValue) {

        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), directionValue);
            setProfile(obj, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null WebView is ignored.
     */
    public static void bindWebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * Returns silently on null. Otherwise it adds the tag entry to the caller's own object, then
     * once=true writes only properties not yet set and false overwrites.
     */
    public static void setProfile(JSONObject jsonObj, boolean once) {
        if (jsonObj == null) {
            return;
        }
        try {
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LogTagProvider.getTag());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObj);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void doNothing() {

    }

    /** 清除注册的公共属性（退出登录时） */
    public static void clearProperties() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
    }


    /**
     * True when PRODUCT_ID equals either of the two decoded strings.
     */
    private static boolean isSupportedChannel() {
        String productId = AppConstants6.PRODUCT_ID;
        return productId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || productId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化神策统计
     */
    public static void init(Application application) {
        String serverUrl = null;
        boolean isDebugMode = DebugConfig.isDebug();
        // Any env other than an exact RELEASE_ENV match, including null, selects the first URL.
        String env = DeviceInfoCollector.getOaidPrefix(isDebugMode);
        if (!AppConstants6.RELEASE_ENV.equals(env)) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The mask combines APP_START (1) and APP_END (2): 1 | 2 = 3. SDK logging follows the
        // debug flag.
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl)
                .setAutoTrackEventType(
                        // APP_START | APP_END
                        3
                )
                .enableLog(isDebugMode);

        if (!AppSettings.getInstance().isOptedOut()) {
            saConfigOptions.disableDataCollect();
        }
        // The SDK must be started here, before the calls below that use the shared instance.
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);

        //注册公共属性
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.PRODUCT_ID);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(application));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(application, application.getPackageName()));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.VERSION_NAME);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Registered properties are attached to each later event. Any exception is swallowed,
            // so init still goes on to the profile report and install tracking.
            SensorsDataAPI.sharedInstance().registerSuperProperties(obj);
        } catch (Exception e) {

        }

        reportDeviceProfile(application);

        trackAppInstall();
    }
}
