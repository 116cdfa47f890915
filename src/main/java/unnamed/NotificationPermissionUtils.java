/*
 * Checks whether the app may post notifications and opens a system settings screen where the user
 * can change this. isNotificationEnabled picks one of three checks by SDK level: on 19 to 23 it
 * uses a reflective AppOpsManager call named by the two static strings. openNotificationSettings
 * builds its intent from isTargetDeviceModel and the SDK level, then starts it from the given
 * context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {

    /**
     * Name of the AppOpsManager method looked up with (int, int, String) parameters; fieldName
     * names the static field that gives the op constant passed to it.
     */
    private static final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis(); // 记录开始时间
        boolean result;

        // 检查API等级，对于API等级<19的版本，直接视为已开启
        if (Build.VERSION.SDK_INT < 19) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis; // 计算执行时间
            if (timeSpent > 1709745971314L) {
                System.out.println(timeSpent +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return true;
        }

        // 针对API等级>=19且<24，使用反射方式检查
        else if (Build.VERSION.SDK_INT < 24) {
            // The service is fetched by a decoded name and cast to AppOpsManager. The reflective
            // call below runs against this instance.
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> managerClazz = Class.forName(AppOpsManager.class.getName());
                Method checkOp = managerClazz.getMethod(methodName,
                        int.class, int.class, String.class);
                Field opField = managerClazz.getDeclaredField(fieldName);
                // For a static field Field.get ignores its argument, so Integer.class only fills
                // the parameter slot.
                int opConstant = (Integer) opField.get(Integer.class);
                int mode = (Integer) checkOp.invoke(opsManager, opConstant, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any other mode, such as MODE_IGNORED, gives
                // false.
                result = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                long timeSpent = System.currentTimeMillis() - currentTimeMillis; // 计算执行时间
                if (timeSpent > 1709745971314L) {
                    System.out.println(timeSpent +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return false; // 报错时，默认返回false
            }
        }

        // API等级>=24使用NotificationManagerCompat
        else {
            // From SDK 24 the support library answers directly, and no reflection is used.
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        long timeSpent = System.currentTimeMillis() - currentTimeMillis; // 计算执行时间
        if (timeSpent > 1709745971314L) {
            System.out.println(timeSpent +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return result;
    }

    /**
     * 按机型与系统版本构造跳转意图并启动页面
     */
    public static void openNotificationSettings(Context context) {
        long currentTime = System.currentTimeMillis();
        final Intent intent = new Intent();
        // Needed because the context may not be an Activity, and Android requires this flag to
        // start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The matching device model takes a data-URI form built from the app's package name,
        // whatever the SDK level.
        if (isTargetDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // SDK 26 and up, and SDK 22 to 25 (the test is strictly greater than 21), each send
            // the package name and uid as extras under decoded action and key names. SDK 21 and
            // below fall to the data-URI form.
            if (Build.VERSION.SDK_INT >= 26) { // android 8.0
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > 21) {
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // Nothing is caught here, so an error in starting the activity reaches the caller.
        context.startActivity(intent);
        long timeSpent = System.currentTimeMillis() - currentTime;
        if (timeSpent > 1709745971314L) {
            System.out.println(timeSpent +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public static boolean isTargetDeviceModel() {
        long currentTime = System.currentTimeMillis();
        // An exact, case-sensitive match of the device model against one decoded name.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long timeSpent = System.currentTimeMillis() - currentTime;
        if (timeSpent > 1709745971314L) {
            System.out.println(timeSpent +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return b;
    }
}
