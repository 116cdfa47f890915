/*
 * Hosts a QuanWebView over the whole frame and passes touches only where the loaded page allows.
 * At construction it inflates the layout and turns off pull-to-refresh, the loading view and the
 * error view. It also registers a JS callback that stores the back-press flag and the page's touch
 * areas, then loads the start URL. Each ACTION_DOWN recomputes touchEnabled from those areas, and
 * the rest of that gesture is dispatched or refused on that one decision. refresh reloads the
 * start URL only after a failed load.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.BooleanCallback
import unnamed.DebugConfig
import unnamed.DisplayUtils
import unnamed.QuanWebCallback
import unnamed.StringDecoder

class DramaOverallWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var webView: QuanWebView? = null
    private var backPressEnabled: Boolean = false
    /**
     * Rectangles given as x, y, w and h, replaced whole by each page report; this stays null until
     * the page first reports.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    /**
     * Starts false, so every touch is refused until areas arrive and a down lands inside one of
     * them.
     */
    private var touchEnabled = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        webView = findViewById<QuanWebView>(R.id.quan_web_view).apply {
            enablePullToRefresh(false)
            setJsCallback(null, object : QuanWebCallback {
                override fun enableOnBackPressed(enable: Boolean) {
                    setBackPressEnabled(enable)
                }

                override fun onTouchAreasChanged(areas: List<DisableTouchAreaBean>) {
                    disableTouchAreas = areas
                }
            })
            setLoadingEnabled(false)
            setErrorViewEnabled(false)
            loadStartUrl(this)
        }
    }

    // Touches are only passed on when they start inside one of the areas reported by the page
    private fun updateTouchEnabled(x: Float, y: Float) {
        // While areas are null, touchEnabled keeps its previous value; an empty list makes it
        // false.
        disableTouchAreas?.let {
            touchEnabled = false
            for (area in it) {
                val left = DisplayUtils.dpToPxRounded(area.x)
                val right = left + DisplayUtils.dpToPxRounded(area.w)
                val top = DisplayUtils.dpToPxRounded(area.y)
                val bottom = top + DisplayUtils.dpToPxRounded(area.h)
                val min = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                // Edges are exclusive, so a down exactly on left, right, top or bottom counts as
                // outside; raw screen coordinates are compared here.
                if (x <= left || x >= right || y <= top || y >= bottom) {
                    continue
                }
                val max = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                touchEnabled = true
                break
            }
        }
    }

    private fun loadStartUrl(webView: QuanWebView?) {
        // In debug builds a non-empty URL from DramaDebug replaces the home path.
        if (DebugConfig.isDebug()) {
            val debugUrl = DramaDebug.readFloatWindowUrl()
            if (debugUrl.isNotEmpty()) {
                webView?.loadUrl(debugUrl, true)
                return
            }
        }
        webView?.loadUrl(DramaRouterPath.homePath, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        // Only the down event decides; moves and ups reuse its result, so a gesture is never split
        // between allowed and refused.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            updateTouchEnabled(x, y)
        }
        // Returning false on a down tells the system this view does not take that gesture.
        return if (touchEnabled) super.dispatchTouchEvent(ev) else false
    }

    fun getBackPressEnabled(): Boolean {
        return backPressEnabled
    }

    /**
     * Hands the callback to the inner QuanWebView; nothing happens if that view is null.
     */
    fun setWebCallback(callback: BooleanCallback<Boolean?>) {
        webView?.setResultCallback(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    fun refresh() {
        when {
            // Reloads only when the last load failed; a null webView counts as not failed.
            webView?.isLoadFailed() ?: false -> webView?.apply { loadStartUrl(this) }
            else -> {}
        }
    }

    fun setBackPressEnabled(enabled: Boolean) {
        backPressEnabled = enabled
    }

    companion object {
        private val tag = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
