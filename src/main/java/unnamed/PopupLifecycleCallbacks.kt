/*
 * Shows a floating overlay when an activity resumes, letting the supplied FloatWindowApi decide
 * and display it. All other lifecycle events are no-ops.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 * Activity生命周期回调，在页面恢复时按条件显示悬浮层
 */
class PopupLifecycleCallbacks(private val popupManager: FloatWindowApi) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * The manager's own check comes first, and the early return prevents a second show call for
     * the same resume.
     */
    override fun onActivityResumed(activity: Activity) {
        // 检查是否应该显示悬浮
        if (popupManager.canShow(activity)) {
            popupManager.show(activity)
            return
        }

        // 类名包含指定字符串的BaseTitleBarActivity也显示悬浮
        if (activity is BaseTitleBarActivity) {
            val activityName = activity.javaClass.name
            if (activityName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
                popupManager.show(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
}
