/*
 * Builds page addresses from a base URL, decoded string pieces and values read from the registered
 * SdkConfig2, then passes each address to WebLauncher.open. The one exception is
 * openAppDetailsSettings, which calls AppUtils.launchAppDetailsSettings instead. Every method is
 * static and the class holds no fields, so calls share no state. Methods that read the config
 * fetch it from ServiceRegistry on each call, so config changes take effect on the next call. Each
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppInfoReporter {

    /**
     * Uses the config's override address when it is non-empty. Otherwise it joins the base URL,
     * appId and userId with decoded separators. The chosen value is then wrapped in a decoded
     * prefix and suffix before opening.
     */
    public static void openAppInfoPreferred(Context mContext) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String appId = sdkConfig.getAppId();
        String userId = sdkConfig.getUserId();
        String overrideUrl = sdkConfig.getOverrideUrl();
        // This fallback is built even when the override wins, so getBaseUrl and the config getters
        // run on every call.
        String msg = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        // TextUtils.isEmpty treats both null and "" as empty, so a null override also falls back
        // to msg.
        String value = TextUtils.isEmpty(overrideUrl) ? msg : overrideUrl;
        WebLauncher.open(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Elapsed wall-clock milliseconds since method entry. Every method in this class compares
        // its cost against the same threshold.
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as openAppInfoPreferred, but the override comes from getVersionOverrideUrl rather
     * than getOverrideUrl.
     */
    public static void openVersionInfo(Context mContext) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String appId = sdkConfig.getAppId();
        String userId = sdkConfig.getUserId();
        String overrideUrl = sdkConfig.getVersionOverrideUrl();
        String msg = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        String value = TextUtils.isEmpty(overrideUrl) ? msg : overrideUrl;
        WebLauncher.open(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs no config lookup. The address is the base URL plus one decoded piece, wrapped in a
     * decoded prefix and suffix like the others.
     */
    public static void openPrefixWithSuffix(Context context) {
        long startTime = System.currentTimeMillis();
        String prefix = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        WebLauncher.open(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the address from appId and the device id, which is passed through CipherUtil.encrypt
     * first. A null or empty device id gives an empty encrypted part, and the page is still
     * opened.
     */
    public static void openDeviceIdInfo(Context mContext) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String appId = sdkConfig.getAppId();
        String encryptId;
        if (!TextUtils.isEmpty(sdkConfig.getDeviceId())) {
            try {
                // getDeviceId is called twice: once for the emptiness check and once here.
                encryptId = CipherUtil.encrypt(sdkConfig.getDeviceId());
            } catch (Exception e) {
                // Any exception from encrypt is rethrown as a RuntimeException after the timing
                // check runs. Callers need no throws clause, and no page is opened on this path.
                RuntimeException wrapped = new RuntimeException(e);
                long cost = (System.currentTimeMillis() - startTime);
                if (cost > 1709745971769L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        } else {
            encryptId = "";
        }
        String msg = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptId;
        WebLauncher.open(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same address shape as the fallback in openAppInfoPreferred, with no override consulted.
     */
    public static void openAppInfo(Context mContext) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String appId = sdkConfig.getAppId();
        String userId = sdkConfig.getUserId();
        String msg = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        WebLauncher.open(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the system settings page for this app through AppUtils rather than WebLauncher, which
     * is why no Context parameter is needed.
     */
    public static void openAppDetailsSettings() {
        long startTime = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like openPrefixWithSuffix, but with no extra decoded piece after the base URL.
     */
    public static void openPrefixOnly(Context context) {
        long startTime = System.currentTimeMillis();
        WebLauncher.open(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and opens its address the same way as openAppInfo: base URL, appId and userId joined
     * by decoded separators.
     */
    public static void openAppInfoSecondary(Context mContext) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String appId = sdkConfig.getAppId();
        String userId = sdkConfig.getUserId();
        String msg = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        WebLauncher.open(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also follows the openAppInfo pattern, with no override check and no encryption step.
     */
    public static void openAppInfoTertiary(Context mContext) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String appId = sdkConfig.getAppId();
        String userId = sdkConfig.getUserId();
        String msg = DeviceInfoUtils2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        WebLauncher.open(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1709745971769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
