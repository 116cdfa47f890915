/*
 * Static Android helpers for permission checks, confirmation dialogs, outgoing intents, device and
 * installed-app information, and a persisted install id. Many helpers reach the platform through
 * getApplication(), which reads the Application from AppHolder, so AppHolder must already hold it
 * before they are called. The four isPermissionGranted* wrappers each pass a decoded string to
 * checkPermission, where debug builds may take an override from MediaStoreConfig before the normal
 * check. The confirm dialog's positive button leads into openAppSettings, and getOrCreateUniqueId
 * persists the id built by generateRandomId through PreferenceStore.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 系统工具类，包含权限、设备信息和应用操作等功能
 */
public class AppSystemUtils {
    /**
     * Private so the class is used only through its static methods.
     */
    private AppSystemUtils() {
    }

    /**
     * 设置应用权限
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URI is a decoded prefix followed by this app's own package name.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from
        // the application context rather than from an Activity.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * 检查是否已授予相应权限
     */
    public static boolean isPermissionGranted() {
        return checkPermission(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPermissionGrantedIn(Context context) {
        return checkPermission(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWechatInstalled(Context context) {
        // Builds a new WeChat API object on every call, with no app id and signature checking off,
        // only to ask whether the WeChat app is installed.
        return WXAPIFactory.createWXAPI(context, null, false).isWXAppInstalled();
    }

    /**
     * 获取设备ID
     */
    public static String[] getDeviceIds(Context context) {
        // Slot 0 gets the device id and slot 1 the MAC from DeviceConfig. A null context leaves
        // both null. If the first lookup throws, both stay null, while a throw on the second keeps
        // the first.
        String[] ids = new String[2];
        if (context != null) {
            try {
                ids[0] = DeviceConfig.getDeviceId(context);
                ids[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                // 忽略异常
            }
        }
        return ids;
    }

    /**
     * 显示简单确认框
     */
    public static void showSimpleConfirmDialog(Context context, String message) {
        // Same dialog with finished=false, so neither button closes the calling activity.
        showConfirmDialog(context, message, false);
    }

    public static Application getApplication() {
        // Casts the application context of AppHolder's Application back to Application, and fails
        // with NullPointerException if AppHolder returns null here.
        return (Application) AppHolder.getInstance().getApplication().getApplicationContext();
    }

    public static void installApk(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context. FileUriUtils
        // then attaches the file's data and a decoded type, and the launch goes through
        // AppUtils2.startIntentSafely instead of calling startActivity directly.
        intent.setFlags(268435456);
        File apkFile = new File(filePath);
        FileUriUtils.setDataAndTypeForFile(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        AppUtils2.startIntentSafely(context, intent);
    }

    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Each button reports the user's choice to shouldRequest before the click is tracked:
        // positive calls again(true), negative calls again(false). The dialog stays cancelable, so
        // dismissing it without a button calls neither.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();

    }

    public static String getOrCreateUniqueId() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        String uniqueId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // An empty or missing stored value triggers generation. The new id is written and applied
        // before it is returned.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateRandomId();
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            store.applyChanges();
        }
        return uniqueId;
    }

    public static void shareText(String text, String title) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wraps the send intent in a system chooser with no title, then starts it from the
        // application context.
        Intent newIntent = Intent.createChooser(intent, null);
        getApplication().startActivity(newIntent);
    }

    public static boolean isPermissionGrantedNow() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showConfirmDialog(Context context, String message, boolean finished) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // When finished is true, the Activity behind context is finished after the
                // dismiss. A context that resolves to no Activity is skipped.
                if (finished) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finished) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Runs after any finish, so openAppSettings still fires when the calling activity
                // has closed, because it uses the application context and not that activity.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the dialog closes only through one of its two buttons, each of which
        // dismisses it itself.
        builder.setCancelable(false);
        builder.show();
    }

    public static Map<String, String> getUserAppNames(Context context) {
        Map<String, String> userApps = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks PackageManager for basic PackageInfo only.
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // 过滤系统应用
                if ((packageInfo.applicationInfo.flags & 1) <= 0) {
                    String packageName = packageInfo.packageName;
                    CharSequence appName = pm.getApplicationLabel(packages.get(i).applicationInfo);
                    // Apps whose label equals the package name are left out, so the map goes from
                    // package name to a distinct label. A null context yields an empty map.
                    if (!appName.equals(packageName)) {
                        userApps.put(packageName, String.valueOf(appName));
                    }
                }
            }
        }
        return userApps;
    }

    public static boolean checkPermission(Context context, String permission) {
        // Debug builds only: four specific permission strings map to override states read from
        // MediaStoreConfig. One decoded state forces true and another forces false, and any other
        // state falls through to the normal check.
        if (DebugConfig.isDebug()) {
            String permissionState = "";
            if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionState)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionState)) {
                return false;
            }
        }
        // Normal path, also taken in debug when no override matched. It delegates to
        // AppUtils2.isPackageInstalled with the same context and string.
        return AppUtils2.isPackageInstalled(context, permission);
    }

    private static String generateRandomId() {
        StringBuilder uniqueId = new StringBuilder();
        // The id is the current time in milliseconds followed by five random digits 0–9, e.g. a
        // time of 1000 and digits 4,0,7,1,9 give "100040719". New ids are not checked against
        // earlier ones.
        uniqueId.append(String.valueOf(System.currentTimeMillis()));
        Random rand = new Random();
        for (int i = 0; i < 5; i++) {
            uniqueId.append(rand.nextInt(10));
        }
        return uniqueId.toString();
    }

    public static boolean isPermissionGrantedAll() {
        return checkPermission(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
