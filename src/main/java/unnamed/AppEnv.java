package unnamed;

import android.content.Context;

/** The app's context and debug flag, for helpers that run outside any screen. */
public class AppEnv {

    public static Context getContext() {
        return AppSystemUtils.getApplication();
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}
