package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating web window over the app's pages. Every window shows, hides and follows navigation;
 * the other calls are those that one kind of window answers, and the others let pass.
 */
interface FloatWindowApi {
    fun show(activity: Activity)

    fun hide()

    fun onNavigate(url: String)

    fun canShow(activity: Activity): Boolean = containsActivity(activity)

    fun isShowing(): Boolean = false

    fun showPage(activity: Activity, url: String) {}

    fun preload(activity: Activity) {}

    fun dismiss() {}

    fun onActivityResumed(activity: Activity) {}

    fun onResult(requestCode: Int, resultCode: Int, data: String) {}

    fun onMessage(message: String) {}

    fun sendPayload(activity: Activity, payload: JSONObject?) {}

    fun reloadPage() {}

    fun onPageChange(activity: Activity, newPageName: String) {}

    fun evaluateJsIfReady(): Boolean = false

    fun showDefault(activity: Activity) {}

    fun showWithPayload(activity: Activity, payload: JSONObject?) {}

    fun sendEvent(eventName: String) {}

    fun containsActivity(activity: Activity): Boolean = false

    fun reportStatus(type: Int, hideTimeValue: Int, adaptivePrice: String) {}

    fun recordActivity(activity: Activity) {}
}
