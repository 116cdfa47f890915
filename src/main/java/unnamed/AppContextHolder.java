/*
 * Holds no state of its own: the singleton and every static getter resolve the Application through
 * AppSystemUtils on each call, so all of them return the same object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * 应用上下文持有者
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return AppSystemUtils.getApplication();
    }

    public static Context getApplicationContext() {
        return getApplication();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    public Context getContext() {
        return getApplication();
    }
}
