package unnamed;

import android.util.Log;

/** Debug log output: lines to logcat, dumps to the external log files, and the registered HTTP log interceptor. */
public class LogWriter {
    private static HttpInterceptor interceptor;

    public static void register(HttpInterceptor httpInterceptor) {
        interceptor = httpInterceptor;
    }

    public static void debug(String message) {
        Log.d(AppLogger.LOG_TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(AppLogger.LOG_TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(AppLogger.LOG_TAG, String.valueOf(message));
    }

    public static void write(String path, String message) {
        ExternalLogWriter.saveLog(path, message);
    }
}
