/*
 * Tells whether a package is installed by asking PackageManager for its info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Package queries of the config loader. */
public class AppUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
