/*
 * Shows DramaOverallWebView as a full-screen translucent window attached to an activity's window.
 * show remembers the activity, builds the view once and schedules attachWindowToken on the main
 * thread after 100 ms. That step waits for the decor view's window token, then looks up the window
 * manager and adds the view. viewAdded limits the add to one per instance, even if show is called
 * again with another activity. canShow and isShowing always return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowApi
import unnamed.StringDecoder

/**
 * 借助 WebView 的全局浮点窗口
 */
class FloatWindow1 : FloatWindowApi {
    private val windowParams by lazy {
        WindowManager.LayoutParams()
    }
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var windowManager: WindowManager? = null
    private var activity: Activity? = null
    private var webView: DramaOverallWebView? = null
    /**
     * Set before addView runs, so a failed or skipped add is never tried again.
     */
    private var viewAdded: Boolean = false

    init {
        // The attached-dialog type needs a parent window's token, which attachWindowToken fills in
        // before the add.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        // Not-touch-modal sends touches outside the window's bounds to windows behind it, and
        // not-focusable leaves key input with the activity.
        windowParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND


    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            // The view is built with the first activity as its context and reused on later calls.
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Clearing pending callbacks first leaves only one scheduled attach after repeated
            // show calls, and it uses the latest activity.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWindowToken() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showPage(activity: Activity, url: String) {
    }

    override fun preload(activity: Activity) {
    }

    // Retries every 100 ms until the activity's window has a token to attach to
    private fun attachWindowToken() {
        val windowToken = activity?.window?.decorView?.windowToken
        when {
            windowToken == null -> {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ attachWindowToken() }, 100)
            }

            else -> {
                // If this lookup yields null, addViewOnce still marks the view as added but adds
                // nothing.
                windowManager = activity?.getSystemService(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) as WindowManager?
                windowParams.token = windowToken
                addViewOnce()

            }

        }

    }

    private fun addViewOnce() {
        try {
            if (!viewAdded) {
                viewAdded = true
                // Exceptions from addView, such as a rejected token, are printed and swallowed.
                windowManager?.addView(webView, windowParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun hide() {
    }

    override fun dismiss() {
    }

    override fun onActivityResumed(activity: Activity) {
    }


    override fun onResult(requestCode: Int, resultCode: Int, data: String) {
    }

    override fun onMessage(message: String) {
    }

    override fun onNavigate(url: String) {
    }

    override fun canShow(activity: Activity): Boolean {
        return false
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun sendPayload(activity: Activity, payload: JSONObject?) {
    }
}
