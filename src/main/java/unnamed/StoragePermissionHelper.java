/*
 * Drives two runtime-permission flows for a MustCheckPermissionActivity: one for the full storage
 * set and one for the set without phone state. Each request method either continues at once when
 * access is already granted, offers a rationale through a callback, or asks the system under its
 * own request code. The system answer, passed on from the activity's onRequestPermissionsResult
 * into handleRequestResult, is routed by that code back to the matching activity hook. The two
 * permission arrays and the two request codes are the only shared state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * StoragePermissionHelper
 *
 * @see MustCheckPermissionActivity
 * @see PermissionUtils2
 * @see PermissionCallback
 * @see StorageRationaleCallback
 */

public final class StoragePermissionHelper {

    // storage permissions
    private static final String[] STORAGE_PERMISSIONS = {};

    // storage permissions not contain phone state
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    /**
     * Request codes tie each system result back to its flow; they must stay distinct and match
     * between the request calls and handleRequestResult.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_NOT_PHONE_STATE = 1;

    /**
     * Private so the class is used only through its static methods.
     */
    private StoragePermissionHelper() {
    }


    /**
     * The handler of {@link MustCheckPermissionActivity#onRequestPermissionsResult(int, String[], int[])}.
     * 用于处理: {@link MustCheckPermissionActivity#onRequestPermissionsResult(int, String[], int[])}
     * 的权限授予结果
     *
     * @param activity      the activity 调用的activity
     * @param requestCode   request code 请求码
     * @param grantResults  the result 权限允许情况返回值 PERMISSION_GRANTED / PERMISSION_DENIED
     */
    public static void handleRequestResult(@NonNull MustCheckPermissionActivity activity, final int requestCode, int[] grantResults) {
        // Any code other than the two defined ones is ignored, since there is no default branch.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // 处理存储权限的请求结果
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale check is treated as a permanent refusal,
                    // so the never-ask-again hook runs instead of the plain denial hook.
                    if (!PermissionUtils2.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_NOT_PHONE_STATE:
                // 处理存储权限（不含电话状态）的请求结果
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils2.shouldShowRequestPermissionRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    //region requests
    public static String[] getStorageNotPhoneStatePermissions() {
        // Returns the internal array itself, so a caller that changes it also changes what later
        // requests ask for.
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }
    public static void requestStorageNotPhoneState(@NonNull MustCheckPermissionActivity activity) {
        // check storage permission
        if (PermissionUtils2.hasSelfPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            // Have been granted, continue.
            activity.checkStorageNotPhoneStateNeedPermission();
            return;
        }

        // rationale. 应该说明该应用获取权限的原因，帮助用户理解
        if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            // The callback decides what happens next: proceed asks the system, and cancel reports
            // a denial.
            activity.onStorageNotPhoneStateShowRationale(new NotPhoneStateRationaleCallback(activity));
        } else {
            // The answer arrives later in onRequestPermissionsResult with this request code.
            ActivityCompat.requestPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_NOT_PHONE_STATE);
        }
    }

    /**
     * Same steps as the flow above, but with the full storage set, its request code and its own
     * activity hooks.
     */
    public static void requestStorage(@NonNull MustCheckPermissionActivity activity) {
        // check storage permission
        if (PermissionUtils2.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            // Have been granted, continue.
            activity.checkStorageNeedPermission();
            return;
        }

        // rationale. 应该说明该应用获取权限的原因，帮助用户理解
        if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StorageRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }
    //endregion

    public static String[] getStoragePermissions() {
        // Also returns the shared array, not a copy.
        return STORAGE_PERMISSIONS;
    }
    //region callbacks
    public static final class StorageRationaleCallback implements PermissionCallback {
        /**
         * A weak reference stops a pending rationale prompt from keeping a finished activity in
         * memory; once the activity is gone, both callback methods do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            MustCheckPermissionActivity a = activityRef.get();
            if (a == null) return;
            a.onStorageDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity a = activityRef.get();
            if (a == null) return;
            // Reuses the storage request code so that handleRequestResult routes the answer to the
            // storage hooks.
            ActivityCompat.requestPermissions(a, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }

        /**
         * Private, so instances come only from requestStorage.
         */
        private StorageRationaleCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public static final class NotPhoneStateRationaleCallback implements PermissionCallback {
        /**
         * Also held weakly, for the same reason as in the storage callback.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            MustCheckPermissionActivity a = activityRef.get();
            if (a == null) return;
            a.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity a = activityRef.get();
            if (a == null) return;
            // Uses the not-phone-state code, which matches the second case in handleRequestResult.
            ActivityCompat.requestPermissions(a, STORAGE_NOT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_NOT_PHONE_STATE);
        }

        /**
         * Private, so instances come only from requestStorageNotPhoneState.
         */
        private NotPhoneStateRationaleCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
    //endregion

}
