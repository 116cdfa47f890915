/*
 * Drives two parallel runtime-permission flows for the target activity, each with its own
 * permission array and request code. A request method calls the activity's check method at once
 * when the permissions are already held. It hands the activity a callback object when a rationale
 * should be shown, and otherwise asks the system. onRequestPermissionsResult, which the activity
 * must forward results to, maps each result by request code back to the matching granted,
 * never-ask-again or denied method.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
  /**
   * Request codes 0 and 1 are how onRequestPermissionsResult tells the two flows apart, so they
   * must stay distinct.
   */
  private static final int REQUEST_CODE_STORAGE = 0;
  private static final String[] storagePermissions = {};
  private static final int REQUEST_CODE_STORAGE_NOT_PHONE_STATE = 1;
  private static final String[] storageNotPhoneStatePermissions = {};

  public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target,
                                                int requestCode,
                                                int[] grantResults) {
    // Results with any other request code are ignored.
    if (requestCode == REQUEST_CODE_STORAGE) {
      if (PermissionUtils2.verifyGranted(grantResults)) {
        target.checkStorageNeedPermission();
      } else if (
          !PermissionUtils2.shouldShowRationale(
              target, storagePermissions)) {
        // A denial with no rationale left to show is reported as never ask again; one where a
        // rationale is still due is reported as a plain denial.
        target.onStorageNeverAskAgain();
      } else {
        target.onStorageDenied();
      }

    } else if (requestCode == REQUEST_CODE_STORAGE_NOT_PHONE_STATE) {
      if (PermissionUtils2.verifyGranted(grantResults)) {
        target.checkStorageNotPhoneStateNeedPermission();
      } else if (
          !PermissionUtils2.shouldShowRationale(
              target, storageNotPhoneStatePermissions)) {
        target.onStorageNotPhoneStateNeverAskAgain();
      } else {
        target.onStorageNotPhoneStateDenied();
      }
    }
  }

  private StoragePermissions() {
  }

  public static String[] getStorageNotPhoneStatePermissions() {
    return storageNotPhoneStatePermissions;
  }

  public static void requestStorageNotPhoneStatePermission(
      @NonNull DramaCheckPermissionActivity target) {
    var permissions = getStorageNotPhoneStatePermissions();
    // Permissions that are already held skip the system dialog. The rationale branch leaves the
    // request with the activity, which can resume it through proceed or end it through cancel on
    // the passed object.
    if (PermissionUtils2.hasPermissions(target, permissions)) {
      target.checkStorageNotPhoneStateNeedPermission();
    } else if (
        PermissionUtils2.shouldShowRationale(target, permissions)) {
      target.onStorageNotPhoneStateShowRationale(
          new StorageNotPhoneStateRequest(target));
    } else {
      ActivityCompat.requestPermissions(
          target, permissions, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
    }
  }

  public static void requestStoragePermission(
      @NonNull DramaCheckPermissionActivity target) {
    var permissions = getStoragePermissions();
    if (PermissionUtils2.hasPermissions(target, permissions)) {
      target.checkStorageNeedPermission();
    } else if (
        PermissionUtils2.shouldShowRationale(target, permissions)) {
      target.onStorageShowRationale(
          new StorageRequest(target));
    } else {
      ActivityCompat.requestPermissions(
          target, permissions, REQUEST_CODE_STORAGE);
    }
  }

  public static String[] getStoragePermissions() {
    return storagePermissions;
  }

  /**
   * Callback handed to the activity while a rationale is shown. proceed issues the same request
   * with REQUEST_CODE_STORAGE so the result returns through onRequestPermissionsResult, and cancel
   * reports a denial.
   */
  public static final class StorageRequest implements PermissionCallback {
    /**
     * A weak reference, so a pending callback does not keep the activity reachable; once the
     * activity is collected, both methods do nothing.
     */
    private final WeakReference<DramaCheckPermissionActivity> activityRef;

    private StorageRequest(@NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity) {
      activityRef = new WeakReference<DramaCheckPermissionActivity>(dramaCheckPermissionActivity);
    }

    @Override
    public void cancel() {
      var dramaCheckPermissionActivity = activityRef.get();
      if (dramaCheckPermissionActivity == null) {
        return;
      }
      dramaCheckPermissionActivity.onStorageDenied();
    }

    @Override
    public void proceed() {
      var dramaCheckPermissionActivity = activityRef.get();
      if (dramaCheckPermissionActivity == null) {
        return;
      }
      ActivityCompat.requestPermissions(
          dramaCheckPermissionActivity, getStoragePermissions(), REQUEST_CODE_STORAGE);
    }
  }

  /**
   * Works like StorageRequest for the second flow, using that flow's permission array, request
   * code and denial method.
   */
  public static final class StorageNotPhoneStateRequest implements PermissionCallback {
    private final WeakReference<DramaCheckPermissionActivity> activityRef;

    private StorageNotPhoneStateRequest(
        @NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity) {
      activityRef = new WeakReference<DramaCheckPermissionActivity>(dramaCheckPermissionActivity);
    }

    @Override
    public void cancel() {
      var dramaCheckPermissionActivity = activityRef.get();
      if (dramaCheckPermissionActivity == null) {
        return;
      }
      dramaCheckPermissionActivity.onStorageNotPhoneStateDenied();
    }

    @Override
    public void proceed() {
      var dramaCheckPermissionActivity = activityRef.get();
      if (dramaCheckPermissionActivity == null) {
        return;
      }
      ActivityCompat.requestPermissions(
          dramaCheckPermissionActivity, getStorageNotPhoneStatePermissions(),
          REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
    }
  }
}
