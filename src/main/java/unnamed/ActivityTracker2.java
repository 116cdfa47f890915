/*
 * Tracks every activity of the app through global lifecycle callbacks, keeping a static weak
 * reference to the activity most recently created, started or resumed, and counting started
 * activities to detect moves between foreground and background. When the started count rises to
 * one it schedules a daily reset, posts an AppStateEvent with code 1 and refreshes the UserService
 * module; when the count falls to zero it posts an AppStateEvent with code 2. A SessionTracker,
 * built only when the config yields a non-empty app secret, is told about creations and about each
 * start and stop together with the current count. The current-activity reference is static and so
 * shared by all instances, while the count and the first-launch flag belong to each instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity生命周期跟踪器，负责跟踪应用中所有Activity的生命周期，
 * 特别是维护当前活跃的Activity实例。
 * <p>
 * 该类实现了Application.ActivityLifecycleCallbacks接口以获取
 * 全局Activity生命周期事件，并在应用前后台切换时发送事件。
 * </p>
 */
public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /** 应用生命周期监听器 */
    private final SessionTracker lifecycleListener;
    /** 是否为首个创建的Activity */
    private boolean firstLaunch = true;
    /** 当前处于前台的Activity数量计数 */
    private int startedCount;

    /** 当前活跃Activity的弱引用，避免内存泄漏 */
    private static WeakReference<Activity> currentActivity;

    /**
     * A null config, or a null or empty app secret, leaves lifecycleListener null, and every
     * callback then skips its listener calls.
     */
    public ActivityTracker2(AdConfig4 adConfig4) {
        final String appSecret = adConfig4 == null ? null : adConfig4.getAppSecret();
        lifecycleListener = TextUtils.isEmpty(appSecret)
                ? null : new SessionTracker(appSecret);
    }

    /**
     * 更新当前Activity引用
     * 如果存在旧引用且指向不同的Activity，先清除旧引用
     * 然后设置新的当前Activity引用
     *
     * @param activity 要设置为当前Activity的实例
     */
    private void updateCurrentActivity(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A reference to a different activity is cleared rather than overwritten, so the next
        // check sees a null referent and installs the new activity. Passing the activity that is
        // already current leaves the existing reference untouched. Example: current is A and B
        // arrives, so A is cleared, get() returns null, and a new reference to B is stored.
        if (ActivityTracker2.currentActivity != null && ActivityTracker2.currentActivity.get() != activity) {
            ActivityTracker2.currentActivity.clear();
        }
        if (ActivityTracker2.currentActivity == null || ActivityTracker2.currentActivity.get() == null) {
            ActivityTracker2.currentActivity = new WeakReference<>(activity);
        }

        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前活跃的Activity实例
     *
     * @return 当前Activity实例，如果没有则返回null
     */
    public static Activity getCurrentActivity() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Returns null both before any activity has been tracked and after the referent has been
        // cleared or garbage collected.
        final Activity activity = (ActivityTracker2.currentActivity == null) ? null : ActivityTracker2.currentActivity.get();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * Activity创建时调用
     * 更新当前Activity引用
     *
     * @param activity         被创建的Activity
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Updating here makes a newly created activity current even before it reaches onStart.
        updateCurrentActivity(activity);
        if (lifecycleListener != null) {
            lifecycleListener.onActivityLaunched(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity销毁时调用
     * 如果销毁的是当前Activity，清除当前Activity引用
     *
     * @param activity 被销毁的Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Clears only when the destroyed activity is still the current one, so destroying a
        // background activity after another has taken over keeps the reference. The WeakReference
        // object itself remains with a null referent, which makes updateCurrentActivity replace it
        // on its next call.
        if (ActivityTracker2.currentActivity != null && ActivityTracker2.currentActivity.get() == activity) {
            ActivityTracker2.currentActivity.clear();
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity暂停时调用
     * 当前不处理任何逻辑
     *
     * @param activity 被暂停的Activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity恢复时调用
     * 更新当前Activity引用
     *
     * @param activity 被恢复的Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // The check receives each resumed activity after it has already become the current one.
        StandardChecker.runCheck(activity);
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity保存状态时调用
     * 当前不处理任何逻辑
     *
     * @param activity 保存状态的Activity
     * @param outState 用于保存状态的Bundle
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity启动时调用
     * 更新当前Activity引用，并增加活动Activity计数
     *
     * @param activity 被启动的Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // The count is raised before the test, so only the transition from zero to one triggers
        // the foreground work. Example: with no visible activity, a start moves 0 to 1 and fires
        // it; a second activity starting while one is visible moves 1 to 2 and does not.
        startedCount++;
        // 当从后台回到前台时触发
        if (startedCount == 1) {
            // 应用回到前台
            SessionManager.getInstance().scheduleDailyReset();
            EventBus.getDefault().post(new AppStateEvent(1));
            ModuleRegistry.getModule(UserService.class).refresh();
        }
        if (lifecycleListener != null) {
            // The listener receives the count after the increment.
            lifecycleListener.onActivityStopped(activity, startedCount);
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity停止时调用
     * 减少活动Activity计数，当没有活动Activity时触发应用进入后台事件
     *
     * @param activity 被停止的Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The count is lowered before the test, so the background event fires only when the last
        // started activity stops (1 to 0). When switching activities, Android starts the new one
        // before stopping the old one, so the count goes 1, 2, 1 and never reaches zero.
        startedCount--;
        // 当所有Activity都已停止时触发
        if (startedCount == 0) {
            // 应用进入后台
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        if (lifecycleListener != null) {
            // The listener receives the count after the decrement.
            lifecycleListener.onActivityStarted(activity, startedCount);
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709745971278L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
