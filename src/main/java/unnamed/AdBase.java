package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module of the SDK that {@link ModuleRegistry} makes from its registered class and starts with the app.
 */
public interface AdBase {

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

    default void init(Application application) {
    }

    /** Hands the module the app and starts it. */
    default void initModules(Application application) {
        setApplication(application);
        init(application);
    }
}
