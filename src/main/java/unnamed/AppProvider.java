/*
 * Hands out the Application object that AppSystemUtils holds, with no state of its own.
 */
package unnamed;

import android.app.Application;

public class AppProvider {

    public static Application getApplication() {
        return AppSystemUtils.getApplication();
    }
}
