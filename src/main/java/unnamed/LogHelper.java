/*
 * Forwards log lines to AppLogger2 at info, debug or error level. Some calls prefix the source
 * object's simple class name, and one appends a throwable's stack trace.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Logging calls of the crash handler and the config store; a source object adds its class name to the line. */
public class LogHelper {

    public static void log(String tag, String message) {
        AppLogger2.info(tag, message);
    }

    public static void logDebug(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void logInfoWithSource(String tag, String message, Object source) {
        AppLogger2.info(tag, withSource(message, source));
    }

    public static void logErrorWithSource(String tag, String message, Object source) {
        AppLogger2.error(tag, withSource(message, source));
    }

    /**
     * The stack trace follows on a new line; a null throwable leaves the message ending in a bare
     * line break.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        AppLogger2.error(tag, message + '\n' + stackTraceOf(throwable));
    }

    /**
     * Prints the trace into an in-memory writer and returns the text; null gives the empty string
     * instead of throwing.
     */
    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * For example, a LogHelper source with message "saved" gives "LogHelper: saved"; a null source
     * leaves the message as it is.
     */
    private static String withSource(String message, Object source) {
        return source == null ? message : source.getClass().getSimpleName() + ": " + message;
    }
}
