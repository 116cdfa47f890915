package unnamed;

/** The module's tagged logger: Logger2's logging under this name, with the short forms its callers use. */
public class AppLogger2 extends Logger2 {

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void trace(String tag, String message, boolean writeToDisk) {
        infoAndSave(tag, message, writeToDisk);
    }

    public static void logException(String tag, Throwable throwable) {
        errorFromThrowable(tag, throwable);
    }
}
