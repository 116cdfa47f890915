package unnamed;

import android.util.Log;

/**
 * The ad engine's log: debug lines, and the results, traces and request states of positions, written
 * when the SDK runs in its test environment.
 */
public final class AdLog {

    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void debug(String tag, String message) {
        if (AppSdk.isTestEnvironment()) {
            Log.d(tag == null ? TAG : tag, String.valueOf(message));
        }
    }

    public static void reportResult(AdCacheResult result, Object statInfo, int code, String message) {
        debug(TAG, result + " " + statInfo + " " + code + " " + message);
    }

    public static void reportTrace(int level, String trace) {
        debug(TAG, level + " " + trace);
    }

    public static void reportDetailed(HttpResult state) {
        debug(TAG, String.valueOf(state));
    }

    public static void reportRequest(HttpResult state) {
        debug(TAG, String.valueOf(state));
    }

    public static void reportSummary(HttpResult state) {
        debug(TAG, String.valueOf(state));
    }
}
