/*
 * Detects the start of a new app session from activity lifecycle callbacks and records an open
 * event for it. Each pause stamps the current time into sessionTimer. Each start checks whether
 * more than the timer's interval has passed since that stamp. If it has, the start makes sure a
 * device identifier is stored, clears pendingFlag and hands DataCollector a JSON payload with the
 * reporting flag and the activity class name. The other callbacks only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * Sent inside every open event. It is false in the first event this instance records and true
     * in every later one, since nothing resets it.
     */
    private boolean sessionReported = false; //标识当前session的open事件是否上报
    private KeyValueStore idStore = new KeyValueStore(); //用于保存设备标识
    private SettingsStore2 pendingFlag = new SettingsStore2();
    /**
     * Its last refresh time changes only in onActivityPaused, and its refresh interval is the idle
     * gap that counts as a new session.
     */
    private AdRefreshThrottle sessionTimer = new AdRefreshThrottle(); //用于判断会话是否开始

    /**
     * Expired means the absolute gap between now (floored at a fixed constant) and the last pause
     * is strictly greater than the interval. For example, with a pause at 1,000,000 and an
     * interval of 30,000, a start at 1,040,000 gives a gap of 40,000 and is expired, while a start
     * at 1,030,000 is not.
     */
    private boolean isSessionExpired() {
        long beginTime = System.currentTimeMillis();
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) -
                sessionTimer.getLastRefreshTime()) > sessionTimer.getRefreshInterval();
        AppLogger2.debug(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + expired);
        long afterTime = System.currentTimeMillis();
        // Prints the elapsed time only when it passes the fixed threshold; the same check closes
        // every callback below.
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return expired;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the time-based identifier is created once and
     * then reused on every later session.
     */
    private void ensureDeviceId() {
        long beginTime = System.currentTimeMillis();
        // 1. 检查本地存储的设备标识是否有效
        if (TextUtils.isEmpty(idStore.getString())) {
            // 2. 如果无效则自定义一个
            String customDeviceId = DateUtils2.formatMillis(System.currentTimeMillis(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // 3. 保存自定义标识
            idStore.putString(customDeviceId);
        }
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long beginTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        //当Activity对象启动时回调该方法
        long beginTime = System.currentTimeMillis();
        try {
            // Starts within the interval skip the whole block, so they send nothing and leave
            // sessionReported and pendingFlag as they were.
            if (isSessionExpired()) {
                //确保deviceId存在
                ensureDeviceId();
                //清除标记
                if (pendingFlag.isFlagSet()) pendingFlag.setFlag(false);
                //构建OpenSessionData
                JSONObject openSessionData = new JSONObject();
                openSessionData.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), sessionReported);
                // This inner catch keeps a failure to read the class name from dropping the event,
                // which is then sent without that field.
                try {
                    //activityName
                    openSessionData.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                    //ignore
                }
                DataCollector.getInstance().recordEventData(StringCipher.decrypt(new byte[]{}, new byte[]{}), openSessionData);
                // Set only after recordEventData returns, so an exception thrown there leaves the
                // flag unchanged.
                sessionReported = true;
            }
        } catch (JSONException e) {
            // A JSONException from the first put skips the recording and leaves sessionReported as
            // it was.
            e.printStackTrace();
        }
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //当Activity对象处于活动状态时回调该方法
        long beginTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        //当Activity对象暂停时回调该方法，记录离开时间
        long beginTime = System.currentTimeMillis();
        // Every pause restamps the clock, including one from switching between the app's own
        // activities. A quick pause-then-start therefore never opens a new session.
        sessionTimer.setLastRefreshTime(System.currentTimeMillis());
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //当Activity对象不可见时回调该方法
        long beginTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        //保存Activity对象的状态时回调该方法
        long beginTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //当Activity对象销毁时回调该方法
        long beginTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        if (afterTime - beginTime > 1709745971400L) System.out.println(afterTime - beginTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

}
