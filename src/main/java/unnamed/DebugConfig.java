package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs as a debug build: true when the installed application is debuggable.
 * The callers ask it under several names; all give the same answer.
 */
public class DebugConfig {

    public static boolean isDebug() {
        try {
            Application application = AppSystemUtils.getApplication();
            return application != null
                    && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean getKey() {
        return isDebug();
    }

    public static boolean getContext() {
        return isDebug();
    }

    public static boolean getEnvironment() {
        return isDebug();
    }
}
