/*
 * Static permission-check helpers that forward to PermissionsDispatcher's PermissionUtils; each
 * short-named method is an alias for its longer-named neighbour.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * 运行时权限的检查（交给 PermissionsDispatcher 的工具）
 */
public class PermissionUtils2 {

    /**
     * True only when every given grant result is PERMISSION_GRANTED.
     */
    public static boolean verifyPermissions(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean verifyGranted(int... grantResults) {
        return verifyPermissions(grantResults);
    }

    /**
     * Checks that the context already holds all listed permissions, without prompting the user.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return hasSelfPermissions(context, permissions);
    }

    /**
     * True when the system suggests explaining any listed permission before requesting it.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        return shouldShowRequestPermissionRationale(activity, permissions);
    }
}
