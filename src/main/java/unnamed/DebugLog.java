/*
 * Writes debug messages to Logcat under one fixed tag, with a helper that logs only when the
 * caller's flag is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String message, boolean condition) {
        if (condition) {
            logDebug(message);
        }
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
