package unnamed;

/** Logging calls of the ad groups and the device-risk helper, written through AppLogger2. */
public class LogUtil {

    public static void log(String message) {
        AppLogger2.debug(null, message);
    }

    public static void log(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void debug(String tag, String message) {
        AppLogger2.debug(tag, message);
    }

    public static void info(String tag, String message) {
        AppLogger2.info(tag, message);
    }

    public static void warn(String tag, String message) {
        AppLogger2.warn(tag, message);
    }
}
