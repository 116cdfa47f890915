/*
 * A lazily created singleton. Each load starts a new GlobalConfigRequest and forwards its success
 * to the callback, and its error as the error's message, or null.
 */
package unnamed;

import android.content.Context;

/**
 * Fetches the SDK's global ad configuration from the server ({@link GlobalConfigRequest}).
 */
public final class GlobalConfigLoader {

    private static volatile GlobalConfigLoader instance;

    private final Context context;

    private GlobalConfigLoader(Context context) {
        // Holds the application context rather than the caller's activity; contexts passed to
        // later getInstance calls are not used.
        this.context = context.getApplicationContext();
    }

    public static GlobalConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalConfigLoader.class) {
                if (instance == null) {
                    instance = new GlobalConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public void load(ResultCallback3<GlobalConfig> callback) {
        new GlobalConfigRequest(context).fetchGlobalConfig(callback::onSuccess,
                error -> callback.onError(error == null ? null : error.getMessage()));
    }
}
