/*
 * Inflates the tip layout and hands its root to the host through setCallback, then makes three
 * independent DataCenter requests: the tip text group, the drama list by source type, and the
 * auto-click delay. A button press, or the timer standing in for one, leads to requestAd. There
 * the user type decides between showing unlock success and dismissing right away, or showing
 * loading and loading ads by withdraw-guide group. dismissed is shared by the timer and dismiss,
 * so the timer does nothing once the tip is gone.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdRequest2
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.ThreadUtil

/**
 * 新人提示：由宿主页面放入视图树，展示最近观看的短剧和领奖按钮；
 * 需要广告的分组先看广告，广告失败时直接展示解锁成功
 */
class NewUserTipView(private val context: Context) {

    /**
     * onAddView and onDismiss get the same root view. In this class isAutoDismiss is true only
     * from showFallback; the close button and a drama tap pass false.
     */
    interface TipCallback {
        fun onAutoBtnClick()
        fun onShowUnlockSuccess()
        fun onAddView(view: View)
        fun onDismiss(view: View, isAutoDismiss: Boolean)
        fun onBtnClick()
    }

    /**
     * Inflated with no parent, so it takes its layout params from wherever the host adds it.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, null)
    private val tipTextView: TextView? = rootView.findViewById(R.id.tv_tip)
    private val dramaContainer: ViewGroup? = rootView.findViewById(R.id.ll_dramas)
    private val loadingView: View? = rootView.findViewById(R.id.loading_view)
    /**
     * Handed out mutable through getDramaList; loadDramas reads from this list.
     */
    private val dramaList = ArrayList<DramaInfo>()
    private var currentList: List<DramaInfo> = emptyList()
    private var callback: TipCallback? = null
    private var dismissed = false
    /**
     * Acts like a button press unless the tip has been dismissed. requestAd and dismiss both
     * remove it while it is still pending.
     */
    private val autoClickRunnable = Runnable {
        if (!dismissed) {
            callback?.onAutoBtnClick()
            requestAd()
        }
    }

    init {
        rootView.findViewById<View>(R.id.tv_btn)?.setOnClickListener {
            callback?.onBtnClick()
            requestAd()
        }
        rootView.findViewById<View>(R.id.close_v)?.setOnClickListener { dismiss(false) }
    }

    /**
     * The callback is stored before the view is added and the data is requested, because the
     * lambdas and the timer read it through this object.
     */
    fun setCallback(callback: TipCallback) {
        this.callback = callback
        callback.onAddView(rootView)
        requestData()
    }

    /**
     * If the context is not an Activity, ActivityUtils looks for one behind it; the result is null
     * if there is none.
     */
    fun getActivity(): Activity? = context as? Activity ?: ActivityUtils.getActivityByContext(context)

    fun getTipTextView(): TextView? = tipTextView

    fun getDramaList(): MutableList<DramaInfo> = dramaList

    fun getCurrentList(): List<DramaInfo> = currentList

    /**
     * The three requests answer in no fixed order.
     */
    private fun requestData() {
        DataCenter.getInstance().getWithdrawGuideTest(TipTextLambda(this))
        DataCenter.getInstance().getDramaSourceType { sourceType ->
            DataCenter.getInstance().requestDramaList(RequestDataLambda(this, sourceType))
        }
        DataCenter.getInstance().getFastAdConfig { config ->
            val seconds = config?.autoPlayDramaSec ?: 0.0
            if (seconds > 0) {
                ThreadUtil.postDelayed(autoClickRunnable, (seconds * 1000).toLong())
            }
        }
    }

    /** 展示最多三部短剧，点击进入播放 */
    fun loadDramas(sourceType: Int, list: List<DramaInfo>) {
        // For example, with five dramas the first three are shown and start with indexes 1, 2 and
        // 3; with none the container is only cleared.
        currentList = dramaList.take(MAX_DRAMAS)
        val container = dramaContainer ?: return
        // Cleared first, so a second call replaces the items instead of adding to them.
        container.removeAllViews()
        currentList.forEachIndexed { index, drama ->
            val item = TextView(context)
            item.text = drama.dramaName
            item.setOnClickListener {
                DramaPlayActivity.start(drama.dramaId.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), index + 1, "", context)
                dismiss(false)
            }
            container.addView(item)
        }
    }

    // 需要广告的分组先看广告，其余直接展示解锁成功
    private fun requestAd() {
        // A press cancels the pending auto click, so the flow is not started a second time later.
        ThreadUtil.removeCallbacks(autoClickRunnable)
        DataCenter.getInstance().getUserType(NeedAdLambda { needAd ->
            if (!needAd) {
                showFallback()
                return@NeedAdLambda
            }
            showLoading()
            DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideTest ->
                if (UserUtil.isUserType1002(withdrawGuideTest) || UserUtil.isUserType1004(withdrawGuideTest)) {
                    DataCenter.getInstance().getFastAdConfig(ShowDramaALambda(this, withdrawGuideTest))
                } else {
                    loadSingleAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    /** 只看一条广告时的加载 */
    private fun loadSingleAd(positionId: String) {
        // AdShowListener gets this view and the controller, so the ad result can reach the view's
        // public helpers.
        val request = AdRequest2()
        request.setContext(context)
        request.setPosition(positionId)
        val controller = AdController(request)
        controller.setAdListener(AdShowListener(this, controller))
        controller.loadAdWithDefaultTimeout()
    }

    private fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * Public, unlike showLoading, so the ad listeners can hide the loading view.
     */
    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    fun showAdPrompt() {
        tipTextView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun showFallback() {
        callback?.onShowUnlockSuccess()
        dismiss(true)
    }

    fun dismiss(isAutoDismiss: Boolean) {
        // Runs once: later calls return, so onDismiss fires only one time and the timer is already
        // removed.
        if (dismissed) return
        dismissed = true
        ThreadUtil.removeCallbacks(autoClickRunnable)
        callback?.onDismiss(rootView, isAutoDismiss)
    }

    companion object {
        private const val MAX_DRAMAS = 3
    }
}
