/*
 * Passes the given activity straight to ActivityTracker.track and keeps no state of its own.
 */
package unnamed;

import android.app.Activity;

public class AppStartHelper {

    // 启动阶段的页面登记为当前页面，供登录等流程取用
    public static void attach(Activity activity) {
        ActivityTracker.track(activity);
    }
}
