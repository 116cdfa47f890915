/*
 * Static helpers built on the Android PackageManager and Intent APIs. They read package metadata
 * such as icons, labels, versions, install state and first install time, and they launch
 * activities, settings or store pages and APK installs. The process name is resolved through a
 * chain of fallbacks. Most helpers return null, an empty string, 0 or false on null input or on a
 * caught failure instead of throwing. Several launchers route through startActivitySafely, and
 * installApk chains createInstallIntent into it. The only shared state is the cached install time,
 * which getInstallTime fills on its first successful read.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils3 {
    // First install time of this app, read once and then cached
    private static long cachedInstallTime = 0;

    public static String getExternalStoragePath() {
        long st = System.currentTimeMillis();
        // Returns the external storage root only when the reported storage state equals, ignoring
        // case, the string from lll11li.li1llI1ll; any other state yields null, so callers must
        // null-check before building paths.
        if (Environment.getExternalStorageState().equalsIgnoreCase(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
            String str = Environment.getExternalStorageDirectory().toString();
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return str;
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Looks up the icon declared for one specific activity; an unknown component makes
     * getActivityIcon throw, which is caught and turns into null.
     */
    public static Drawable getActivityIcon(Context context, ComponentName componentName) {
        long st = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            Drawable drawable = context.getPackageManager().getActivityIcon(componentName);
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Wraps startActivity so that any exception, such as no matching activity, is printed and
     * reported as false; a true result only means the start call did not throw.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long st = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Unlike startIntentActivity, this calls startActivity directly, so a missing handler for the
     * action propagates as an exception to the caller.
     */
    public static void startActionIntent(Context context) {
        long st = System.currentTimeMillis();
        Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // NEW_TASK is required because the context passed in need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Only asks the PackageManager whether some activity handles this action and URI pair; nothing
     * is started, and the check involves no catch block.
     */
    public static boolean canResolveUriIntent(Context context) {
        long st = System.currentTimeMillis();
        Uri uri = Uri.parse(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), uri);
        boolean canResolve = intent.resolveActivity(context.getPackageManager()) != null;
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return canResolve;
    }

    public static void checkOrRequestPermission(Context context) {
        long st = System.currentTimeMillis();
        // The permission name comes from lll11li.li1llI1ll; when it is already granted, an
        // activity for another string action is started in a new task.
        if (ContextCompat.checkSelfPermission(context, lll11li.li1llI1ll(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent appIntent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        } else if (context instanceof android.app.Activity) {
            // 1001 is the request code that the Activity's onRequestPermissionsResult receives
            // back.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Resolves the current process name: first through the platform API, then from a
     * per-pid file, then from the running processes, and finally by reflection.
     */
    public static String getProcessName(Context context) {
        long st = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28 (P); an empty result there also falls
        // through to the later strategies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                long et = System.currentTimeMillis() - st;
                if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return name;
            }
        }
        try {
            // The file path is built as prefix string + current pid + suffix string, both strings
            // from lll11li.li1llI1ll; for pid 1234 the path is prefix, then 1234, then suffix.
            String filename = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            String cmdline = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(filename + pid + cmdline)));
            // Only the first line is used, trimmed; an empty file makes readLine return null, and
            // the resulting NullPointerException is caught below, moving on to the next strategy.
            String processName = reader.readLine().trim();
            // Closing is skipped if trim throws, since the reader is not in a finally block.
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long et = System.currentTimeMillis() - st;
                if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The running-process lookup matches entries by pid, so the first entry whose pid equals
        // ours gives the name.
        int mypid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
        // When the list exists but has no entry for our pid, null is returned at once; reflection
        // is tried only when the ActivityManager returns no list at all.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == mypid) {
                    long et = System.currentTimeMillis() - st;
                    if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    return info.processName;
                }
            }
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        // Last resort, reached only when getRunningAppProcesses returned null.
        String name = getProcessNameByReflection();
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return name;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo, which is 0 when the app
     * declares no icon, so 0 is also the result for null input, an unknown package or an error.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long st = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return 0;
        }
        try {
            int icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Any failure in the lookup or the start, including a package with no launcher activity, is
     * caught and reported as false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long st = System.currentTimeMillis();
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // The context may not be an Activity; no NEW_TASK flag is added here, so such a start
            // can fail and be reported as false.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Installed means getPackageInfo returned an object; NameNotFoundException or any other
     * exception leaves info null, so the answer is false.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        long st = System.currentTimeMillis();
        if (context == null || pkg == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception ignored) {
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return info != null;
    }

    /**
     * An explicit intent naming only the component is matched against the installed activities; a
     * non-empty match list means the component exists and is resolvable by this app.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long st = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            // Both a null and an empty result count as not resolvable, so callers never see the
            // difference.
            if (resolveInfos == null) {
                long et = System.currentTimeMillis() - st;
                if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return false;
            }
            if (resolveInfos.isEmpty()) {
                long et = System.currentTimeMillis() - st;
                if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return false;
            }
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public static long getInstallTime(Context context) {
        long st = System.currentTimeMillis();
        // 0 doubles as the "not read yet" marker, so a failed lookup leaves it at 0 and the next
        // call queries the PackageManager again.
        long cached = cachedInstallTime;
        if (cached != 0) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return cached;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Reads this app's own package, not an arbitrary one, so the cache holds a single
            // value for the whole process.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            // Logs the first install time and the last update time together under a tag from
            // lll11li.li1llI1ll; only the first install time is cached.
            Logger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + firstInstallTime
                            + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + info.lastUpdateTime);
            cachedInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure this still reads the field, so the result is 0 unless another call has cached
        // a value in the meantime.
        long result = cachedInstallTime;
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns null only for a null context; otherwise a list, possibly empty, of package names.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long st = System.currentTimeMillis();
        if (context == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> result = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            // Keeps a package only when its FLAG_SYSTEM bit is clear; for example flags 0x1 drop
            // the package, while flags 0x0 or 0x4 keep it.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(packageInfo.packageName);
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns an empty string, never null, both for null input and when loadLabel yields null.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long st = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return "";
        }
        PackageManager pm = context.getPackageManager();
        CharSequence label = appInfo.loadLabel(pm);
        String result = label != null ? label.toString() : "";
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The parameter order is package first, then context, unlike most helpers here; the result is
     * null when the package has no launcher entry.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long st = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Resolves the ApplicationInfo first and then loads its icon; an unknown package, any other
     * exception or an OutOfMemoryError all yield null.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long st = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            Drawable drawable = appInfo.loadIcon(pm);
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Goes through startActivitySafely, so a missing handler is printed and ignored instead of
     * thrown; the boolean result is discarded.
     */
    public static void startIntentActivity(Context context) {
        long st = System.currentTimeMillis();
        Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    // Invokes a static, parameterless method via reflection and returns its result if it is a String
    public static String getProcessNameByReflection() {
        long st = System.currentTimeMillis();
        String processName = null;
        try {
            // Passing false for initialize loads the class without running its static initializer
            // at lookup time; Application's class loader is used so platform classes are visible.
            Class<?> targetClass = Class.forName(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), false,
                    Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // setAccessible lets a non-public method be invoked; the null receiver below only
            // works for a static method.
            method.setAccessible(true);
            Object value = method.invoke(null);
            if (value instanceof String) {
                processName = (String) value;
            }
        } catch (Throwable t) {
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return processName;
    }

    /**
     * Builds a URI from a prefix string plus this app's package name, and starts it only if some
     * activity can resolve it.
     */
    public static void openAppDetails(Context context) {
        long st = System.currentTimeMillis();
        Uri uri = Uri.parse(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Fall back to a second URI form when the first cannot be resolved
            intent.setData(Uri.parse(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When neither URI form resolves, the method returns without starting anything and
            // without signalling it to the caller.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an empty string when the lookup throws, for example for an unknown package;
     * versionName is copied as it stands in PackageInfo, so it can still be null.
     */
    public static String getVersionName(Context context, String packageName) {
        long st = System.currentTimeMillis();
        String versionName = "";
        try {
            // A null context is not checked here; the NullPointerException lands in the catch,
            // leaving the empty string.
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return versionName;
    }

    /**
     * Only a null string is rejected up front; any other string is parsed and handed to the
     * system, and false means the start threw.
     */
    public static boolean openUri(Context context, String uriString) {
        long st = System.currentTimeMillis();
        if (uriString == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean ok = false;
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return ok;
    }

    /**
     * Unlike getPackageIcon, this has no catch, so exceptions from loadIcon reach the caller; only
     * null input returns null early.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo appInfo) {
        long st = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable drawable = appInfo.loadIcon(pm);
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return drawable;
    }

    /**
     * Reads the int versionCode field of PackageInfo; 0 is returned when the lookup throws, which
     * also covers a null context or an unknown package.
     */
    public static int getVersionCode(Context context, String packageName) {
        long st = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return versionCode;
    }

    /**
     * apkFile must be non-null: the context check short-circuits only for a null context, and a
     * null file throws on exists().
     */
    public static Intent createInstallIntent(Context context, File apkFile) {
        long st = System.currentTimeMillis();
        Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // Flags are set before validation, so even the early-return intent carries read-URI
        // permission and NEW_TASK, but it has no data or type.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || !apkFile.exists() || !apkFile.isFile()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return intent;
        }
        Uri data;
        // Both the app's target SDK and the device SDK must be at least N to use a content URI;
        // for example targetSdk 23 on an API 30 device still takes the file URI branch.
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        // Content URIs via FileProvider are needed from API 24 on
        if ((targetSdk >= Build.VERSION_CODES.N) &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            // The authority is the package name plus a suffix from lll11li.li1llI1ll; it must
            // match a FileProvider declared by the app, or getUriForFile throws
            // IllegalArgumentException, which this method does not catch.
            String authority = context.getPackageName() + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            data = FileProvider.getUriForFile(context, authority, apkFile);
        } else {
            data = Uri.fromFile(apkFile);
        }
        // The MIME type also comes from lll11li.li1llI1ll; setDataAndType sets data and type
        // together, because setting one alone clears the other.
        intent.setDataAndType(data, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Same two-step resolution as openAppDetails, but the URI ends with the given package rather
     * than this app's; a null pkg is appended as the text "null".
     */
    public static void openStorePage(Context context, String pkg) {
        long st = System.currentTimeMillis();
        Uri uri = Uri.parse(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + pkg);
        Intent intent = new Intent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Fall back to a second URI form when the first cannot be resolved
            intent.setData(Uri.parse(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + pkg));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an empty string on any failure, including an unknown package or a null context;
     * getApplicationLabel falls back to the package name when no label is set.
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        long st = System.currentTimeMillis();
        String label = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return label;
    }

    /**
     * Uses the application context for the start, which works only because createInstallIntent
     * always sets NEW_TASK; an intent without data, for a missing file, still goes to the system
     * and may fail, which gives false.
     */
    public static boolean installApk(Context context, File apkFile) {
        long st = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, apkFile);
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long et = System.currentTimeMillis() - st;
        if (et > 1709745971825L) System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }
}
