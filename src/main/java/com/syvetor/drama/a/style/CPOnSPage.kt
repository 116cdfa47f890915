/*
 * Shows one ad inside a transparent page with no transition animation and forwards its lifecycle
 * to a caller-supplied listener. A caller opens the page through start or startCannotCancel, which
 * store the listener statically and pass the position and cancel flag as extras. initView then
 * shrinks the container, builds the controller, loads the ad and shows it once loaded. Every
 * terminal event finishes the page and relays the event, and PageListener turns those raw events
 * into finer hooks. showInFrame instead loads an ad into an unattached frame, with no page.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdController
import unnamed.AdListener4
import unnamed.AdRequest2
import unnamed.ItemInfo
import unnamed.StatusBarUtils
import unnamed.StringDecoder

class CPOnSPage : BaseTransparentActivity() {
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarUtils.applyCompat(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    private var dramaA: AdController? = null

    /**
     * Set to true once the ad is shown. The first onFinished after that only clears it, so the
     * page closes on a later onFinished or through close, tap or onClosed.
     */
    private var callOnVideoFinish = false

    /**
     * The page ends only through the close button, a tap outside when cancelling is allowed, or an
     * ad event.
     */
    override fun onBackPressed() {
        //禁止物理返回按钮点击事件
    }

    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }


    companion object {
        private val POSITION_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CANNOT_CANCEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Static, so it holds only the most recent caller's listener; opening the page again
         * replaces it for any page still open.
         */
        private var aListenerAdapter: AdListener4? = null

        fun start(context: Context, positionId: String, listener: AdListener4?) {
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)

            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun startCannotCancel(context: Context, positionId: String, listener: AdListener4?) {
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)

            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun showInFrame(context: Context, positionId: String) {
            val request = AdRequest2()
            request.setContext(context)
            request.setPosition(positionId)
            val width: Int
            // In test mode the frame takes the full screen width, otherwise 77% of it; for
            // example, 1080 px becomes 831 after truncation.
            if (UserGroupTestManager.instance.isTestMode()) {
                width = ScreenUtils.getScreenWidth()
            } else {
                width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val frameLayout = FrameLayout(context)
            frameLayout.left = 0
            frameLayout.right = width
            frameLayout.top = 0
            // Height is always 77% of the screen; for example, 2400 px gives 1848.
            frameLayout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            request.setContainer(frameLayout)
            val drama = AdController(request)
            drama.loadAd()
        }
    }

    /**
     * Disabling the exit animation matches the zero transition used when the page is started.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        // Posting waits until the container has been laid out, so its width and height are
        // measured values rather than 0.
        container.post {
            //按0.77比例缩放容器尺寸，测试模式下保持原宽度
            val width =
                if (UserGroupTestManager.instance.isTestMode()) container.width else container.width * 0.77
            val height = container.height * 0.77
            // toInt truncates; for example, a 1080 px width becomes 831.6 and then 831.
            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()
            val positionId = intent.getStringExtra(POSITION_ID)
            // Defaults to false when the extra is absent, so the page stays cancellable unless
            // told otherwise.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val request = AdRequest2()
            request.setContext(this)
            request.setPosition(positionId)
            request.setContainer(container)
            dramaA = AdController(request)
            dramaA?.setAdListener(object : AdListener4() {
                override fun onLoaded() {
                    super.onLoaded()
                    dramaA?.showAdIn(this@CPOnSPage)
                }

                override fun onFinished() {
                    super.onFinished()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onFinished()
                }

                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    // The page is already finishing when the listener hears about the error.
                    finish()
                    aListenerAdapter?.onError(errorCode)
                }

                override fun onShown() {
                    super.onShown()
                    callOnVideoFinish = true
                    // The close button stays hidden from initView until the ad is actually shown.
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onShown()
                }

                override fun onReady() {
                    super.onReady()
                    // Close handlers are attached only once the ad is ready; taps before that do
                    // nothing.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onFinished()
                    }
                    if (!cannotCancel) {
                        // Tapping the base content outside the ad closes the page only when it was
                        // opened through start.
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onFinished()
                        }
                    }
                    aListenerAdapter?.onReady()
                }

                override fun onClosed(viewInfo: ItemInfo?) {
                    super.onClosed(viewInfo)
                    finish()
                    aListenerAdapter?.onClosed(viewInfo)
                }
            })
            // The listener receives the controller before loading starts, so getLoadedAd already
            // works in its first callback.
            if (aListenerAdapter is PageListener){
                (aListenerAdapter as PageListener).drama = dramaA
            }
            dramaA?.loadAdWithDefaultTimeout()
        }
    }

    /**
     * Subclasses that override onReady, onShown, onClosed or onFinished must call super, or the
     * matching hooks below stop firing.
     */
    open class PageListener : AdListener4() {
        var drama : AdController? = null

        /** 本页加载到的广告 */
        fun getLoadedAd(): AdController? = drama

        /** 广告就绪，页面打开 */
        open fun onOpen() {}

        /** 广告已展示 */
        open fun onShow() {}

        /** 广告被关闭 */
        open fun onClose() {}

        /** 广告关闭时带回的广告信息 */
        open fun onSuccess(item: ItemInfo?) {}

        /** 广告播放结束，页面关闭 */
        open fun onComplete() {}

        /** 页面关闭 */
        open fun onDismiss() {}

        override fun onReady() {
            super.onReady()
            onOpen()
        }

        override fun onShown() {
            super.onShown()
            onShow()
        }

        /**
         * One close fires onClose, then onSuccess with the item, then onDismiss, in that order.
         */
        override fun onClosed(info: ItemInfo?) {
            super.onClosed(info)
            onClose()
            onSuccess(info)
            onDismiss()
        }

        /**
         * Completion fires onComplete and then onDismiss, so onDismiss runs on both the close path
         * and the finish path.
         */
        override fun onFinished() {
            super.onFinished()
            onComplete()
            onDismiss()
        }
    }
}
