/*
 * Groups static Android helpers that query or act on the running app and on installed packages
 * through ActivityManager, PackageManager and NotificationManager. The methods share no state and
 * can be called in any order. Each takes a Context and uses it for resources, system services,
 * package lookups or starting activities. Most package lookups swallow failures and return a
 * fallback such as null, false, 0 or an empty string. The task and process scanners, by contrast,
 * let an exception from the system service reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * Posts a high-priority, auto-cancelling notification under the tag from R.string.app_name and
     * id 65670, and reports it to PushAutoTrackHelper. A background thread then removes it. Any
     * exception while building or posting is swallowed, so a failure leaves no trace for the
     * caller.
     */
    public static void showNotification(@DrawableRes final int icon, final Context context, final String title, final String text) {
        try {
            // If this lookup returns null, notify throws a NullPointerException, and the outer
            // catch swallows it.
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            String notify_name = context.getString(R.string.app_name);
            // Tag and id together identify the notification. The cancel call in the thread repeats
            // both values literally, so changing either one here means changing it there too.
            int notify_id = 65670;
            notificationManager.notify(notify_name, notify_id, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notify_name, notify_id, notification);
            // 两秒后自动取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep runs on the new thread, so showNotification returns at once.
                        // If the thread is interrupted, the trace is printed and the cancel simply
                        // happens early.
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * 应用是否在前台运行中
     * 通过堆栈检测是否在前台
     *
     * @return true在前台，否则后台
     */
    public static boolean isAppInForeground(Context context) {
        // Looks at up to 50 running tasks and returns true if any task's top activity belongs to
        // this package. A task of this app anywhere in that list counts, not just the frontmost
        // one.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : taskList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用程序进程是否在前台运行中 (只能检测当前应用)
     *
     * @return true在前台，否则后台
     */
    public static boolean isAppProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Both conditions must hold. A foreground process whose name differs from this app's
            // main process name in ApplicationInfo is ignored, even if it is a secondary process
            // of this app.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Tries up to four sources in order and returns the first usable answer. These are
        // Application.getProcessName on API 28 and above, then the first line of a file whose path
        // is built around the current pid, then the running-process list matched by pid, and
        // finally reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        try {
            File file = new File(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            BufferedReader br = new BufferedReader(new FileReader(file));
            // An empty file makes readLine return null and trim throw. The catch prints the trace,
            // and the lookup falls through to ActivityManager.
            String processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            // When the process list exists but has no entry for this pid, null is returned without
            // trying reflection. Reflection runs only when the list itself is null.
            return null;
        }
        return getProcessNameViaReflection();
    }

    /**
     * Loads a class through the Application class loader without initializing it, then calls a
     * no-argument static method on it. The result is returned only if it is a String. Any
     * Throwable, such as a missing class or method, yields null.
     */
    public static String getProcessNameViaReflection() {
        String currentProcName = null;
        try {
            Class<?> cls = Class.forName(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                false,
                Application.class.getClassLoader()
            );
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                currentProcName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        return currentProcName;
    }

    /**
     * 将应用调到最前端
     */
    public static void bringAppToFront(Context context) {
        // Only the first of up to 50 tasks whose top activity is in this package is moved to the
        // front. If none matches, nothing happens.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : taskList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * 获取指定应用的versionName
     */
    public static String getVersionName(Context context, String packageName) {
        // Any failure, such as an unknown package, prints the trace and leaves this empty string
        // as the result.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 启动指定应用
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            // Any exception from the lookup or from starting the activity, such as one caused by
            // an unknown package, makes the method return false. Unlike startIntentSafely, no
            // new-task flag is added here.
            Intent och = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(och);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Intent 启动的方法
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            // A Context that is not an Activity has no task to start into, so the new-task flag is
            // added. The flag is set on the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取应用的名字
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // Any failure, including an unknown package, returns null instead of a label.
            return info.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }


    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false without querying. Otherwise, a lookup
        // exception leaves packageInfo null, which also yields false.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }

        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据packageName获取versionCode
     */
    public static int getVersionCode(Context context, String packageName) {
        // The result stays 0 when the lookup fails. Callers cannot tell that case apart from a
        // package whose version code really is 0.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 判断apk包是否可以解析
     */
    public static Boolean isApkPackageValid(Context context, String apkFullPath) {
        String packageName = "";
        try {
            // Parses the archive at the path without installing it. The file counts as valid only
            // when parsing yields a package name that is not empty. Any exception thrown during
            // parsing counts as invalid.
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFullPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * 获取应用图标
     */
    public static Drawable getAppIcon(Context context, String appPkgName) {
        // The guard and the catch both return null, so bad input and an unknown package look the
        // same to callers.
        if (context == null || TextUtils.isEmpty(appPkgName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(appPkgName, 0);
            icon = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
        return icon;
    }

    /**
     * 返回属于本应用的第一个任务栈的顶部Activity类名，没有则取第一个任务栈
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Scans up to 10 tasks for the first one whose top or base activity is in this package.
        // For example, tasks [other, mine] give mine's top class, while tasks [other] give
        // other's, because index stays 0. An empty or null list returns null.
        List<ActivityManager.RunningTaskInfo> runningTaskList = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        if (runningTaskList != null && runningTaskList.size() > 0) {
            int index = 0;
            for (int i = 0, size = runningTaskList.size(); i < size; i++) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskList.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(packageName) || runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                    index = i;
                    break;
                }
            }
            return runningTaskList.get(index).topActivity.getClassName();
        }
        return null;
    }
}
