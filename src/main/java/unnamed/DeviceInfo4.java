/*
 * Static helpers that read device and app facts from system services, settings and preferences.
 * Where they catch failures or check for null, they return an empty string, 0, false or null
 * instead of throwing. Only getDeviceUuid writes state, in its own preferences file.
 * getInstallTime delegates to getFirstInstallTime, and getUserAgent falls back to the system
 * property.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.RomUtils;

import java.util.UUID;

/** Device facts that the reporters and the ad requests send: ids, user agents, settings, network. */
public class DeviceInfo4 {
    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "device_uuid";

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes an empty string, so callers can compare or concatenate it without a
        // null check.
        return id == null ? "" : id;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** A random id made once and kept, so that it stays the same for this install. */
    public static synchronized String getDeviceUuid(Context context) {
        // Because the method is synchronized, two threads in this process cannot both create an
        // id. apply writes to disk in the background, but the in-memory preferences already hold
        // the new value.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // Clearing app data or reinstalling removes the stored value, and a new random id is then
        // made.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static long getFirstInstallTime(Context context) {
        try {
            // firstInstallTime is in epoch milliseconds; the method returns 0 if the package is
            // not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static long getInstallTime(Context context) {
        return getFirstInstallTime(context);
    }

    /** The IMEI where the app may read it; otherwise empty. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission, getImei throws a SecurityException, which the
            // RuntimeException catch below turns into an empty string.
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Latitude and longitude of the last known position, or null without one or without permission. */
    @SuppressLint("MissingPermission")
    public static double[] getLastKnownLocation(Context context) {
        // Only coarse location permission is checked; without it, the method returns null before
        // touching the location service.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // Enabled providers are tried in the order they are returned, and the first one with a
        // cached fix wins. No new fix is requested.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return new double[]{location.getLatitude(), location.getLongitude()};
            }
        }
        return null;
    }

    public static String getSystemUserAgent() {
        // http.agent is the VM's default HTTP agent string; when it is unset, the method returns
        // an empty string.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getUserAgent() {
        try {
            // This is the WebView user agent. If WebView cannot be loaded, the RuntimeException is
            // caught and the system agent is used.
            return WebSettings.getDefaultUserAgent(AppSystemUtils.getApplication());
        } catch (RuntimeException e) {
            return getSystemUserAgent();
        }
    }

    public static boolean isAdbEnabled(Context context) {
        // A missing setting reads as 0, which gives false.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }

    public static boolean isManufacturerMatchOne() {
        return RomUtils.isXiaomi();
    }

    /** A Huawei device, whose HMS gives the advertising id. */
    public static boolean isManufacturerMatchTwo() {
        return RomUtils.isHuawei();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // disconnected.
        return info != null && info.isConnected();
    }

    public static boolean isSimCardReady() {
        // Only SIM_STATE_READY counts, so absent, locked or unknown SIM states give false.
        TelephonyManager manager = (TelephonyManager) AppSystemUtils.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
