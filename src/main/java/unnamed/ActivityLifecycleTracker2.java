/*
 * Wraps the window content of any activity whose local class name contains a registered keyword,
 * and keeps small shared tap and token state for callers of the singleton. Keywords are stored per
 * key in activityKeywords. On each creation, matchKeys records which keys matched, then
 * wrapDecorView moves the decor view's children into a ProxyAdFrameLayout, once per class name. On
 * destruction, resetActivity clears that mark and the repeat-tap flag, so a later instance of the
 * same class is wrapped again. Every method times itself and prints only when the elapsed
 * milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    // 上一次记录的坐标
    private float lastX, lastY;
    /**
     * Only updatePosition sets this, and only resetActivity clears it, on the destruction of any
     * activity, so once true it stays true until some activity is destroyed.
     */
    private boolean repeatTap; // 同一非零坐标连续出现时置为 true

    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private volatile static ActivityLifecycleTracker2 instance = null;

    private ActivityLifecycleTracker2() {
    }

    /**
     * Keyed by class name, not by instance: while one instance of a class is alive, a second
     * instance of the same class is not wrapped. The set is a plain HashSet, filled and emptied
     * from lifecycle callbacks.
     */
    public HashSet<String> processedActivities = new HashSet<>();// 防重复处理标记
    /**
     * Filled by matchKeys and cleared per key by registerKeywords; removeMatchedKey succeeds only
     * for keys present here.
     */
    private HashSet<String> matchedKeys = new HashSet<>(); // 用于存储匹配到的键值

    public static ActivityLifecycleTracker2 getInstance() {
        long start = System.currentTimeMillis();
        try {
            // The first check skips locking once the instance exists; the second check, inside the
            // lock, stops two threads that both saw null from each building one.
            if (instance == null) {
                synchronized (ActivityLifecycleTracker2.class) {
                    if (instance == null) {
                        instance = new ActivityLifecycleTracker2();
                    }
                }
            }
            return instance;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971258L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Activity 类名匹配到已注册的关键字时，用代理布局包装其 DecorView
     */
    private void wrapDecorView(Activity activity) {
        long start = System.currentTimeMillis();
        String activityKey = activity.getLocalClassName();
        //检测是否有匹配的key
        boolean match = false;
        // Matching is by substring on the local class name, so the keyword "Splash" matches
        // "ui.SplashActivity", and an empty keyword matches every activity. The scan stops at the
        // first hit across all lists.
        for (ArrayList<String> keywords: activityKeywords.values()) {
            if (keywords == null) continue;
            for (String keyword: keywords) {
                if (activity.getLocalClassName().contains(keyword)) {
                    match = true;
                    break;
                }
            }
            if (match == true) {
                break;
            }
        }
        // 如果没有匹配，则不包装 DecorView
        if (match == false) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971259L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 防重复处理同一Activity
        if (!processedActivities.contains(activityKey)) {
            Window window = activity.getWindow();
            if (window != null) {
                // If the decor view is not a ViewGroup, the ClassCastException is swallowed by
                // onActivityCreated and the class stays unmarked.
                ViewGroup decor = (ViewGroup) window.getDecorView();
                if (decor != null) {
                    FrameLayout proxyLayout = new ProxyAdFrameLayout(activity);
                    // 将 DecorView 的所有子View转移到代理布局
                    for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                        View child = decor.getChildAt(i);
                        if (child != null) {
                            // A child must be detached from the decor first, because addView
                            // throws IllegalStateException for a view that still has a parent.
                            decor.removeView(child);
                            proxyLayout.addView(child);
                        }
                    }

                    // 将代理布局添加到DecorView
                    decor.addView(proxyLayout);
                }
            }
            // The class is marked even when the window or decor was null, so it is not retried
            // until an activity of that class is destroyed.
            processedActivities.add(activityKey); // 标记为已处理
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录关键字与 Activity 类名匹配的键
     */
    private void matchKeys(Activity activity) {
        // Adds every key whose list has a keyword contained in the class name; the HashSet absorbs
        // repeated hits. It runs before wrapDecorView, so matches are recorded even when wrapping
        // fails.
        long start = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry: activityKeywords.entrySet()) {
            ArrayList<String> keywords = entry.getValue();
            if (keywords == null) continue;
            for (String keyword: keywords) {
                if (activity.getLocalClassName().contains(keyword)) {
                    matchedKeys.add(entry.getKey());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void resetActivity(Activity activity) {
        long start = System.currentTimeMillis();
        String activityKey = activity.getLocalClassName();
        // This runs for every destroyed activity, wrapped or not, so any destruction clears a
        // pending repeat tap.
        repeatTap = false;
        processedActivities.remove(activityKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRepeatTap() {
        long start = System.currentTimeMillis();
        long cost;
        try {
            return repeatTap;
        } finally {
            cost = System.currentTimeMillis() - start;
            if (cost > 1709745971259L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true only when the value was already recorded under adKey. A first sighting stores
     * it and returns false. Example: ("a","x") gives false, ("a","x") again gives true, and
     * ("b","x") gives false because each key has its own set. A null or empty value is not stored
     * and gives false.
     */
    public boolean markSeen(String adKey, String value) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971259L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost;
        try {
            HashSet<String> set = seenTokens.get(adKey);
            if (set == null) {
                set = new HashSet<>();
                set.add(value);
                seenTokens.put(adKey, set);
                return false;
            } else {
                // HashSet.add returns false when the value is already present, so the negation
                // reports a duplicate.
                return !set.add(value);
            }
        } catch (Throwable th) {
            // A null adKey makes ConcurrentHashMap.get throw NullPointerException, and that ends
            // up here as false.
            return false;
        } finally {
            cost = System.currentTimeMillis() - start;
            if (cost > 1709745971259L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 记录坐标，与上次相同的非零坐标视为重复点击
    public void updatePosition(float x, float y) {
        long start = System.currentTimeMillis();
        // The comparison uses exact float equality, and any point with a zero coordinate never
        // counts. Example: (120,300) twice sets the flag, but (0,300) twice does not. Because both
        // fields start at 0, the first call can never match.
        if (this.lastX == x && this.lastY == y && x != 0 && y != 0) {
            repeatTap = true;
        }
        // The latest point is always stored, so only two consecutive identical calls set the flag.
        this.lastX = x;
        this.lastY = y;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 用于存储 ActivityKeywords 中的键值
    private ConcurrentHashMap<String, ArrayList<String>> activityKeywords = new ConcurrentHashMap<>();
    /**
     * The outer map is concurrent, but each inner set is a plain HashSet created on the first
     * sighting of its key.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenTokens = new ConcurrentHashMap<>(); // key=adKey => 已处理过的值集合

    /**
     * Succeeds only if a created activity matched the key since it was last registered. It then
     * drops both the match record and the keywords, so no future activity matches that key.
     */
    public boolean removeMatchedKey(String key) {
        long start = System.currentTimeMillis();
        boolean rs;
        try {
            if (matchedKeys.contains(key)) {
                // 移除匹配记录及其关键字
                matchedKeys.remove(key);
                activityKeywords.remove(key);
                rs = true;
            } else {
                rs = false;
            }
            return rs;
        } catch (Exception ee) {
            return true;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971259L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 注册 ActivityKeywords
     *
     * @param key 键
     * @param keywords 关键字列表
     */
    public void registerKeywords(String key, ArrayList<String> keywords) {
        long start = System.currentTimeMillis();
        try {
            // Forgetting the earlier match means removeMatchedKey returns false until a newly
            // created activity matches the replaced list.
            matchedKeys.remove(key);
            // ConcurrentHashMap rejects a null key or list with NullPointerException, which is
            // swallowed, so nothing is stored.
            activityKeywords.put(key, keywords);
        } catch (Exception ee) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long start = System.currentTimeMillis();
        try {
            // Both steps read the same keyword map, and the catch keeps a failure from escaping
            // the lifecycle callback.
            matchKeys(activity);
            wrapDecorView(activity);
        } catch (Exception ee) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        try {
            resetActivity(activity);
        } catch (Exception ex) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This callback and the four after it only do the timing; they touch no state.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
