/*
 * Manages one overlay web view that moves from activity to activity: it is attached to each
 * activity's content view, and its page is driven through loadUrl calls. show creates or refreshes
 * the view once a data-center check passes, then registers lifecycle callbacks. scheduleAttach
 * detaches the view from its old parent and posts attachWebView on the main handler. attachWebView
 * adds and fades in the view, records the page name and replays actions queued while an attach was
 * pending. hide tears the view down and resets the shared flags, so a later show starts afresh.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.AppSystemUtils
import unnamed.BooleanCallback
import unnamed.BuyDoneEvent
import unnamed.FloatWindowApi
import unnamed.PopupLifecycleCallbacks
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.WebViewDetacher
import unnamed.WebViewHelper2

class FloatWindow2 : FloatWindowApi {
    /**
     * Local class names of every activity the view has been attached to; entries are only ever
     * added, and hide leaves them in place, so containsActivity keeps answering true for
     * activities seen before a hide.
     */
    private val activityNames = mutableSetOf<String>()

    /**
     * The single overlay shared across activities; null until show creates it and again after
     * hide.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * True until the first delayed event fires in showPage, so only the first event after show or
     * hide waits 200 ms; hide sets it back to true.
     */
    private var canShow: Boolean = true

    /**
     * Local class name of the activity the view was last attached to; empty means no attach has
     * finished, which makes onPageChange queue instead of acting.
     */
    private var currentPageName = ""
    /**
     * Simple class name stored by recordActivity; attachWebView compares against it to decide
     * whether the page changed.
     */
    private var lastActivityClass: String? = null
    /**
     * Keeps show from registering the lifecycle callbacks twice; hide clears it together with the
     * unregistration.
     */
    private var lifecycleRegistered = false
    /**
     * Lazy, so the same callback instance is both registered in show and unregistered in hide.
     */
    private val activityLifecycleCallback by lazy {
        PopupLifecycleCallbacks(this)
    }
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Set by compareAndSet in scheduleAttach and cleared at the end of attachWebView or on its
     * early return; while it is true, further attach requests are ignored and page changes are
     * queued.
     */
    private val navigationInProgress = AtomicBoolean(false)

    /**
     * Deferred showPage calls from onPageChange, run in insertion order by runPendingActions after
     * an attach.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    override fun show(activity: Activity) {
        // The view is only built when the returned feature code passes containsLotteryMarker;
        // otherwise show does nothing.
        DataCenter.getInstance().checkLotteryWithdraw { featureCode ->
            if (DataCenter.getInstance().containsLotteryMarker(featureCode)) {
                ComponentManager.getInstance().getMainService().execute {
                    // The work runs later on the main service, so the activity may already be gone
                    // by then.
                    if (activity.isDestroyed) {
                        return@execute
                    }

                    // Reuse the existing web view if there is one, otherwise create it.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.refresh()
                    }
                    // Runs for both a new and a reused view, so a refreshed view also moves to
                    // this activity.
                    scheduleAttach(activity)
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppSystemUtils.getApplication()
                                ?.registerActivityLifecycleCallbacks(activityLifecycleCallback)
                    }
                }
            }
        }
    }

    /**
     * Only the caller that flips navigationInProgress from false to true proceeds; a view already
     * sitting in this activity's content clears the flag and stays put.
     */
    private fun scheduleAttach(activity: Activity) {
        val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + activity
        if (navigationInProgress.compareAndSet(false, true)) {
            val existing = webView
            if (existing != null) {
                val contentView = activity.findViewById<View>(android.R.id.content)
                if (contentView is ViewGroup && existing.parent == contentView) {
                    navigationInProgress.set(false)
                    return
                }

                // Detaches the view from its previous parent and pauses the inner web view while
                // it has no window.
                WebViewDetacher.detach(existing)
                existing.getWebView()?.onPause()
            }
            // Drops any earlier pending attach, so only the latest requested activity receives the
            // view.
            mainHandler.removeCallbacksAndMessages(null)
            // Attach on the next frames so the previous detach has completed.
            mainHandler.postDelayed({ attachWebView(activity) }, 10)
        }
    }

    /**
     * Adds the view to the content container, resumes the inner web view and fades it in; back
     * press is switched off on every attach.
     */
    private fun attachWebView(activity: Activity) {
        val contentView = activity.findViewById<View>(android.R.id.content)
        if (contentView is ViewGroup) {
            val attachMsg = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
            )
            if (webView != null) {
                webView?.setBackPressEnabled(false)
                webView?.let { contentView.addView(it) }
                webView?.getWebView()?.onResume()
                // Cancels a running fade before alpha is reset, so an earlier animation cannot
                // leave the view half visible.
                webView?.animate()?.cancel()

                val resetMsg = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )
                // Fade the web view in from fully transparent.
                webView?.alpha = 0f
                webView?.animate()?.cancel()
                val fadeMsg = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )
                // Animates alpha from 0 to 1 with the default duration.
                webView?.animate()?.alpha(1f)?.start()
            }
        }
        // Set before onPageChange so that showPage's isCurrentPage matches this activity;
        // navigationInProgress is still true here, so onPageChange queues showPage and the call at
        // the end runs it.
        val currentClass = activity.localClassName
        currentPageName = currentClass
        val activityClassName = activity::class.simpleName
        // For example, if recordActivity stored the same simple class name as this activity, no
        // page change is reported.
        if (activityClassName != lastActivityClass) {
            val targetClass = activity.javaClass.simpleName
            onPageChange(activity, targetClass)
        }

        val localClassName = activity.localClassName
        activityNames.add(localClassName)
        // Cleared before the queue is drained, so an onPageChange made during or after the drain
        // acts directly instead of queueing.
        navigationInProgress.set(false)
        runPendingActions()
    }

    /**
     * Loads a fixed URL into the inner web view; it does nothing while the view or inner view is
     * null.
     */
    override fun reloadPage() {
        webView?.getWebView()?.let {
            try {
                val url = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
                logMessage(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Defers showPage until an attach has finished, when no page is known yet or an attach is
     * pending.
     */
    override fun onPageChange(activity: Activity, newPageName: String) {
        val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + newPageName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + navigationInProgress.get() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + currentPageName
        if (currentPageName.isEmpty() || navigationInProgress.get()) {
            pendingActions.add { showPage(activity, newPageName) }
        } else {
            showPage(activity, newPageName)
        }
    }

    /**
     * Acts only for the activity the view is attached to: it installs a callback that sends an
     * event named after targetClass once the callback reports true (null or false does nothing).
     */
    override fun showPage(activity: Activity, targetClass: String) {
        val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + targetClass + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + currentPageName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + webView + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + webView?.getWebView()?.toString()
        if (isCurrentPage(activity)) {
            webView?.setWebCallback(object : BooleanCallback<Boolean?> {
                override fun onResult(pageUrl: Boolean?) {
                    if (pageUrl != null && pageUrl) {
                        if (canShow) {
                            // The first event after show or hide is delayed 200 ms and clears
                            // canShow; later events go out at once.
                            ThreadUtil.postDelayed(Runnable {
                                sendEvent(targetClass)
                                canShow = false
                            }, 200)
                        } else {
                            sendEvent(targetClass)
                        }
                    }
                }
            })
        }
    }

    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    /**
     * Returns true only when the view exists, back press is enabled, the inner web view is
     * non-null and evaluateJs does not throw; a failed BaseWebView cast is also caught and gives
     * false.
     */
    override fun evaluateJsIfReady(): Boolean {
        val pageJs = webView
        if (pageJs != null && pageJs.getBackPressEnabled()) {
            pageJs.getWebView()?.let { webView ->
                try {
                    WebViewHelper2.evaluateJs(
                            webView as BaseWebView,
                            StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                            )
                    )
                } catch (e: Exception) {
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Detaches before destroying the inner web view, then resets page name, canShow and
     * registration state so the next show re-registers callbacks.
     */
    override fun hide() {
        webView?.let { WebViewDetacher.detach(it) }
        webView?.getWebView()?.destroy()
        webView = null
        currentPageName = ""
        canShow = true
        lifecycleRegistered = false
        AppSystemUtils.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
    }

    override fun showDefault(activity: Activity) {
        showWithPayload(activity, null)
    }

    /**
     * Only for the current page: with a null payload a fixed URL is loaded, otherwise the
     * payload's JSON text is placed between two fixed parts.
     */
    override fun showWithPayload(activity: Activity, payload: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.let { webView ->
                try {
                    val url = if (payload == null)
                        StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                        ) else StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                    ) + payload + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                    )
                    webView.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logMessage(url)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Puts eventName under a fixed key in a JSON object, appends that object's text to a fixed
     * prefix closed by ")" and loads it into the inner web view.
     */
    override fun sendEvent(eventName: String) {
        webView?.getWebView()?.let { webView ->
            try {
                val params = JSONObject()
                params.put(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ), eventName)
                val url = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ) + params + ")"
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                logMessage(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ), params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Two fixed URLs map to BuyDoneEvent(0) and BuyDoneEvent(1), posted only while the current
     * page name contains DramaPlayActivity's simple name; any other URL is ignored.
     */
    override fun onNavigate(url: String) {
        if (url == StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )
        ) {
            val activityName = DramaPlayActivity::class.simpleName
            if (activityName != null && currentPageName.contains(activityName)) {
                EventBus.getDefault().post(BuyDoneEvent(0))
            }
        } else if (url == StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )
        ) {
            val activityName = DramaPlayActivity::class.simpleName
            if (activityName != null && currentPageName.contains(activityName)) {
                EventBus.getDefault().post(BuyDoneEvent(1))
            }
        }
    }

    /**
     * Matches by local class name, so any instance of an activity class seen before counts.
     */
    override fun containsActivity(activity: Activity): Boolean {
        return activityNames.contains(activity.localClassName)
    }

    /**
     * Packs HideTimeValue, adaptivePrice and type under fixed keys, wraps the JSON between fixed
     * parts and loads it into the inner web view.
     */
    override fun reportStatus(type: Int, HideTimeValue: Int, adaptivePrice: String) {
        webView?.getWebView()?.let { webView ->
            try {
                val params = JSONObject()
                params.put(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ), HideTimeValue)
                params.put(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ), adaptivePrice)
                params.put(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ), type)
                val url = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ) + params + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )

                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                reportEvent(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ) + params + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                ))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Joins content with a pretty-printed form of the JSON; the empty default object lets callers
     * pass text alone.
     */
    private fun logMessage(content: String, shouldJsonFormat: JSONObject = JSONObject()) {
        val msg = content + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + JsonUtils.formatJson(shouldJsonFormat.toJSONString())
    }

    /**
     * Stores the simple class name that attachWebView compares against to detect a page change.
     */
    override fun recordActivity(activity: Activity) {
        lastActivityClass = activity::class.simpleName
    }

    private fun reportEvent(message: String) {
    }

    /**
     * Runs every queued action in insertion order, then empties the queue.
     */
    private fun runPendingActions() {
        if (!pendingActions.isEmpty()) {
            for (action in pendingActions) {
                action.invoke()
            }
            pendingActions.clear()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
