/*
 * Short aliases over AppLogger2: d, debug, log and logD log at debug level, i and logI at info
 * level, and logE at error level.
 */
package unnamed;

/** Short-named logging calls of the ad loaders, written through AppLogger2. */
public class LogUtils {

    /**
     * Reports AppLogger2's switch; the logging methods here do not check it themselves.
     */
    public static boolean getEnabled() {
        return AppLogger2.getEnabled();
    }

    public static void d(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void i(String tag, String message) {
        AppLogger2.info(tag, message);
    }

    public static void debug(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void log(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void logD(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void logI(String tag, String message) {
        AppLogger2.info(tag, message);
    }

    public static void logE(String tag, String message) {
        AppLogger2.error(tag, message);
    }
}
