package unnamed;

/** Writes the app's launch details (channel, version, build) to the debug log files. */
public class FileLogger {
    private static final FileLogger INSTANCE = new FileLogger();

    public static FileLogger getInstance() {
        return INSTANCE;
    }

    public void reportLog(String channel, String versionName, String buildCode) {
        FileLogger2.getInstance().logEvent(FileLogger.class.getSimpleName(),
                channel + ' ' + versionName + ' ' + buildCode);
    }
}
