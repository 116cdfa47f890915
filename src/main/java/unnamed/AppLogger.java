/*
 * Logs only when DEBUG_ENABLED is true, and that flag is fixed once at class load from
 * DebugConfig.isDebug(). Debug, info and warning messages are handed to LogWriter, while errors go
 * straight to Android's Log.e under LOG_TAG.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类，用于应用程序中的日志记录
 */
public class AppLogger {
    /**
     * 日志标签，用于标识日志来源
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 是否启用调试日志
     */
    public static final boolean DEBUG_ENABLED = DebugConfig.isDebug();

    /**
     * 记录调试级别的日志信息
     *
     * @param message 要记录的日志消息
     */
    public static void logDebug(String message) {
        if (DEBUG_ENABLED) {
            LogWriter.debug(message);
        }
    }

    /**
     * 记录信息级别的日志
     *
     * @param message 要记录的日志消息
     */
    public static void logInfo(String message) {
        if (DEBUG_ENABLED) {
            LogWriter.info(message);
        }
    }

    /**
     * 记录警告级别的日志信息
     *
     * @param message 要记录的警告信息
     */
    public static void logWarning(String message) {
        if (DEBUG_ENABLED) {
            LogWriter.warn(message);
        }
    }

    /**
     * 记录错误级别的日志信息
     *
     * @param message 要记录的错误信息
     */
    public static void logError(String message) {
        if (DEBUG_ENABLED) {
            // Unlike the other levels, this bypasses LogWriter, but it is still suppressed when
            // debug is off.
            Log.e(LOG_TAG, message);
        }
    }
}
