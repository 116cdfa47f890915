/*
 * Tracks whether the app is in the foreground by counting started activities through the
 * Application's lifecycle callbacks, and acts on each switch. On the first start after the app was
 * backgrounded, it measures the time away and, when the interval and AppSettings flags allow,
 * routes through ARouter to a fixed destination. On that start it also cancels pending background
 * work and tells the lifecycle service the app is in the foreground. When the count drops to zero,
 * it stops UsageTimer, records the background time, may schedule a delayed task plus a 10-second
 * polling loop, and notifies the lifecycle service. registerLifecycle must be called once with the
 * Application before any of this happens.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so every caller shares the single instance returned by getInstance.
 */
public class AppForegroundMonitor {

    /**
     * 应用前后台切换监听时忽略的Activity
     */
    private static final List<String> ignoredActivityNames = new ArrayList<>();

    /**
     * Counts activities between onActivityStarted and onActivityStopped: 1 after an increment
     * marks the move to the foreground, and 0 after a decrement marks the move to the background.
     * For example, starting A (1), then B (2), then stopping A (1) never looks like a background
     * switch.
     */
    private int startedActivityCount;
    /**
     * 进入前台时记录时间
     */
    private long foregroundStartTime = System.currentTimeMillis();

    /**
     * Static fields initialise in textual order, so this runs after ignoredActivityNames is
     * created but before the static block fills it; the constructor must therefore not rely on the
     * list's contents.
     */
    private static final AppForegroundMonitor instance = SingletonHolder.getInstance();

    /**
     * 进入后台的时间，-1 表示没有待处理的后台时间
     */
    private long backgroundStartTime = -1;

    /**
     * Grows by 10 on each pollTick and is never reset here, so it keeps counting up across every
     * polling period.
     */
    private int pollCounter = 0;

    /**
     * Posted when the app goes to the background and removed when it returns; as initialised it is
     * an empty runnable.
     */
    private Runnable backgroundTask = () -> {};

    /**
     * Kept as one Runnable object so the instance that is posted is the same one removeCallbacks
     * later cancels.
     */
    private Runnable pollTask = this::pollTick;

    static {
        // Each entry is a local class name that is exempt from the return-from-background handling
        // in onActivityStarted.
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Re-posts itself every 10 seconds, forming a loop that runs until onActivityStarted removes
     * pollTask at the next foreground switch.
     */
    private void pollTick() {
        pollCounter = pollCounter + 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + pollCounter;
        ThreadUtil.postDelayed(pollTask, 10_000);
    }

    private AppForegroundMonitor() {
    }

    public void registerLifecycle(Application application) {

        // Registration adds to any earlier one, so calling this twice would count each start and
        // stop twice and break the checks for 1 and 0.
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivitySaveInstanceState(
                            Activity activity, Bundle outState) {}
                    @Override
                    public void onActivityCreated(
                            Activity activity, Bundle savedInstanceState) {
                        String TAG =
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {});
                        String currentActivity = activity.getLocalClassName();

                        String msg =
                                StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {})
                                        + currentActivity;

                        String activityName = activity.getLocalClassName();
                        // Only activities whose name contains one of the two decoded fragments go
                        // to ActivityTracker, and the lifecycle service's exempt activity is left
                        // out.
                        if (activityName.contains(
                                        StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {}))
                                || activityName.contains(
                                        StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {}))) {
                            if (TextUtils.equals(
                                    ComponentManager.Companion.getInstance()
                                            .getLifecycleService()
                                            .getExemptActivityName(),
                                    activityName)) {
                                // Returning here also skips the MainActivity check below for the
                                // exempt activity.
                                return;
                            }
                            ActivityTracker.getInstance().trackCreated(activity);
                        }
                        // Creating MainActivity clears any pending background time, so the next
                        // first start does not compare against an old timestamp. It also
                        // initialises Umeng unless the user has opted out.
                        if (activity instanceof MainActivity) {
                            backgroundStartTime = -1L;
                            if (!AppSettings.getInstance().isOptedOut()) {
                                AppInitializer2.getInstance().initUmeng();
                            }
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Destroy and resume events reach ActivityTracker for every activity,
                        // unlike creation, which is filtered above.
                        ActivityTracker.getInstance().trackDestroyed(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        ActivityTracker.getInstance().trackResumed(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        String tag =
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {});
                        String message =
                                StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {})
                                        + activity.getLocalClassName();

                        // Incremented before the check, so the first visible activity sees 1.
                        startedActivityCount++;
                        // 从后台切换到前台
                        if (startedActivityCount == 1) {
                            UsageTimer.getInstance().start();
                            // 记录进入前台时间
                            foregroundStartTime = System.currentTimeMillis();
                            // 之前曾进入后台
                            if (backgroundStartTime != -1L) {
                                String ignoredMessage =
                                        StringDecoder.decode(
                                                        new byte[] {},
                                                        new byte[] {})
                                                + isActivityIgnored(activity);

                                // 若不在白名单
                                if (!isActivityIgnored(activity)) {
                                    // Cast to long before multiplying, so a large setting cannot
                                    // overflow int. For example, 30 gives 30000 ms, and being away
                                    // from t=0 to t=45000 then exceeds it, so navigation follows
                                    // if both AppSettings flags are on.
                                    long intervalMillis =
                                            (long) AppSettings.getInstance().getTempInt() * 1000;
                                    // A negative setting is replaced by configLong01 rather than
                                    // letting any time away pass the check.
                                    if (intervalMillis < 0L) {
                                        intervalMillis = AppConstants6.configLong01;
                                    }
                                    // 后台停留超过间隔且开关满足时才跳转
                                    if (foregroundStartTime - backgroundStartTime > intervalMillis
                                            && AppSettings.getInstance().isFlagEnabled()
                                            && AppSettings.getInstance().isOptedOut()) {
                                        String tag0 =
                                                StringDecoder.decode(
                                                        new byte[] {},
                                                        new byte[] {});
                                        StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {});

                                        // Navigation is skipped while the lifecycle service blocks
                                        // it; transition 0,0 opens the route without enter or exit
                                        // animation.
                                        if (!ComponentManager.Companion.getInstance()
                                                .getLifecycleService()
                                                .isNavigationBlocked()) {
                                            ARouter.getInstance()
                                                    .build(
                                                            StringDecoder.decode(
                                                                    new byte[] {},
                                                                    new byte[] {}))
                                                    .withTransition(0, 0)
                                                    .navigation(activity);
                                        }
                                    }
                                }
                                // 复位后台时间
                                backgroundStartTime = -1L;
                            }
                            // Back in the foreground, the delayed background task and the poll
                            // loop are cancelled, whether or not they have run yet.
                            ThreadUtil.removeTask(backgroundTask);
                            ThreadUtil.removeCallbacks(pollTask);
                            // Ignored activities do not trigger onAppForeground, though the
                            // counter, timer and timestamps above still update.
                            if (!isActivityIgnored(activity)) {
                                ComponentManager.Companion.getInstance()
                                        .getLifecycleService()
                                        .onAppForeground();
                            }
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        String TAG0 =
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {});
                        String sbString =
                                StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {})
                                        + activity.getLocalClassName();
                        // Reaching 0 means no started activity remains, so the app has just moved
                        // to the background.
                        startedActivityCount--;
                        if (startedActivityCount == 0) {
                            UsageTimer.getInstance().stop();
                            // Stored so the next first start can measure the time away.
                            backgroundStartTime = System.currentTimeMillis();
                            PreferenceStore preferences =
                                    PreferenceStore.openSession(AppSystemUtils.getApplication());
                            // Both settings come from PreferenceStore with defaults false and 0,
                            // so when nothing is stored, no task is scheduled.
                            boolean shouldClose =
                                    preferences.getBoolean(
                                            StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {}),
                                            false);
                            int days =
                                    preferences.getInt(
                                            StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {}),
                                            0);
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            String msg =
                                    StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {})
                                            + shouldClose
                                            + days;
                            // 满足条件时延迟执行后台任务并开始轮询
                            if (!shouldClose && !AppSettings.getInstance().isRemoteEnabled() && days > 0) {
                                // days is treated as a number of seconds: 5 schedules
                                // backgroundTask after 5000 ms. Polling starts 10 seconds after
                                // backgrounding in either case.
                                ThreadUtil.postTaskDelayed(backgroundTask, days * 1000);
                                ThreadUtil.postDelayed(pollTask, 10_000);
                            }

                            // Called on every background switch, whether or not the task was
                            // scheduled.
                            ComponentManager.Companion.getInstance()
                                    .getLifecycleService()
                                    .onAppBackground();
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {}
                });
    }

    /**
     * An activity is ignored if its local class name is listed. Otherwise, and only for classes
     * whose full name contains configString66, a static method that takes an Activity on the class
     * named by configString63 decides.
     */
    private boolean isActivityIgnored(Activity currentActivity) {
        // 获取Activity名称(不带package)
        String localClassName = currentActivity.getLocalClassName();
        if (ignoredActivityNames.contains(localClassName)) {
            return true;
        } else {
            Class<?> aClass = currentActivity.getClass();
            if (aClass.getName().contains(AppConstants6.configString66)) {
                try {
                    Class<?> clazz = Class.forName(AppConstants6.configString63);
                    // 获取已经定义的方法:
                    Method declaredMethod =
                            clazz.getMethod(
                                    StringDecoder.decode(
                                            new byte[] {},
                                            new byte[] {}),
                                    Activity.class);
                    // invoke with a null target only works for a static method. An instance
                    // method, a null result unboxed to boolean, or any reflection failure lands in
                    // the catch and yields false.
                    Object invoke = declaredMethod.invoke(null, currentActivity);
                    return (boolean) invoke;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns the same object as SingletonHolder.getInstance, copied into a static field when this
     * class initialises.
     */
    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        private final static AppForegroundMonitor instance = new AppForegroundMonitor();

        private SingletonHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return instance;
        }
    }
}
