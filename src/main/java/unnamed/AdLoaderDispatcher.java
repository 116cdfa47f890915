package unnamed;

/**
 * Starts the ad platforms that the host's settings name ({@link SourceManager}).
 */
public final class AdLoaderDispatcher {

    private static final AdLoaderDispatcher INSTANCE = new AdLoaderDispatcher();

    private AdLoaderDispatcher() {
    }

    public static AdLoaderDispatcher getInstance() {
        return INSTANCE;
    }

    public void initAll() {
        AdConfig4 config = AppSdk.getConfig();
        if (config != null) {
            SourceManager.getInstance(config).startAll();
        }
    }
}
