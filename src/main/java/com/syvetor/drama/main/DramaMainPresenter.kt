/*
 * Drives the ad and new-user flows of the drama main screen. It loads an inner-screen ad guarded
 * by a timeout timer, runs a separate red-pocket ad load that opens only once both the load and a
 * pre-show step have finished, and picks startup steps by operate mode. The inner-screen path
 * shares adRequesting, adShown and the timer disposable under stateLock. The red-pocket path
 * shares loadConfig and three flags under dialogLock, and innerAdHandled links the two paths. Much
 * of the work is handed off through callbacks to DataCenter, OperateModeUtil and UserUtil, and
 * results reach the view through dialogView, which destroy clears.
 */
package com.syvetor.drama.main

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdListener4
import unnamed.AdRequest2
import unnamed.AppPrefsStore
import unnamed.BasePresenter
import unnamed.ItemInfo
import unnamed.RedPocketDialog
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.UserInfo2

/**
 * Holds two sets of ad state plus the view and activity set from outside, and every use of
 * dialogView tolerates it being null.
 */
class DramaMainPresenter : BasePresenter{

    // 插屏广告超时标记
    private val adRequesting = AtomicBoolean(false)

    // 插屏广告加载结束标记
    private val adShown = AtomicBoolean(false)

    // 插屏广告状态同步锁
    private val stateLock = Any()

    // 新用户红包弹窗
    var dialogView: RedPocketDialog? = null

    // 超时定时器
    private var disposable: Disposable? = null

    // 默认超时时长
    internal var timeoutMillis = 3000L

    // 插屏广告请求时间戳
    internal var lastShowTime: Long = 0

    // 红包广告加载请求
    private var loadConfig: ACompareLoadCenter.LoadRequest? = null

    // 红包广告加载结束标记
    private val redPocketReady = AtomicBoolean()

    // 红包广告加载成功标记
    private val innerScreenReady = AtomicBoolean()

    // 红包广告展示前置流程完成标记
    private val innerAdHandled = AtomicBoolean()

    // 红包广告状态同步锁
    private var dialogLock = Any()


    /**
     * Starts both ad flows in their not-started state: no timeout yet, no inner-screen load ended,
     * no red-pocket load ended or succeeded, and the pre-show step not done.
     */
    init {
        adRequesting.set(false)
        adShown.set(false)


        lastShowTime = 0
        redPocketReady.set(false)
        innerScreenReady.set(false)
        innerAdHandled.set(false)

    }
    // 广告就绪后执行展示流程
    internal fun showRedPocketIfReady() {
        // Without an earlier loadRedPocket there is nothing to open and innerAdHandled stays
        // false, so a later red-pocket load only marks itself ready and waits for another call
        // here.
        if(loadConfig == null )return //没有加载请求时直接跳过
        // Shares dialogLock with the red-pocket onAdLoaded, so whichever runs second sees the
        // other's flag: if the ad loaded first, this call opens it; if this call runs first, it
        // only sets innerAdHandled and onAdLoaded opens the ad when it arrives.
        synchronized(dialogLock) {
            // 加载结束且加载成功
            if (redPocketReady.get() && innerScreenReady.get()) {
                // 弹窗未关闭时才展示
                if (dialogView != null && (dialogView?.newUserRedPocketDialogIsDismiss() == false)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.items.toString()
                    // Opens only while the new-user dialog is still showing, so a dismissed or
                    // cleared dialog means the loaded ad is not opened from here.
                    ACompareLoadCenter.getInstanceHolder().openCompare(loadConfig!!)
                }
            }

            // 标记前置流程完成
            innerAdHandled.set(true)
        }
    }





    /**
     * Builds the red-pocket request and binds its listener only on the first call and reuses them
     * afterwards, so the first call's activity and slotId stay in effect; every call still starts
     * a new load through startLoads with 8000 as its second argument.
     */
    internal fun loadRedPocket(activity: Activity, slotId: String, isautoShow: Boolean = false) {
        // 初始化广告配置（仅首次）
        if (loadConfig == null) {
            loadConfig = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity  // 绑定当前Activity上下文
                items = linkedMapOf(
                    slotId to ACompareLoadCenter.LoadRequest.CompareItem().apply {
                        ratio = 1.0
                        state = 1
                    }
                )
            }


            // 绑定广告状态监听
            loadConfig?.listener = object : AdListener4() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 同步处理广告状态
                    synchronized(dialogLock) {

                        // If the pre-show step has not run yet, the ad is only marked as loaded
                        // and successful so that showRedPocketIfReady opens it later; otherwise
                        // this event arrives last and opens the ad itself.
                        if(!innerAdHandled.get()){
                            redPocketReady.set(true)
                            innerScreenReady.set(true)
                        }else{
                            // 弹窗未关闭时才展示
                            if (dialogView != null && (dialogView?.newUserRedPocketDialogIsDismiss() == false)) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.items.toString()
                                ACompareLoadCenter.getInstanceHolder().openCompare(loadConfig!!)
                            }
                            redPocketReady.set(true)
                            innerScreenReady.set(true)
                        }

                    }
                }

                // 广告关闭，允许恢复弹窗
                override fun onAdClosed() {
                    super.onAdClosed()
                    // Lets the new-user dialog's timer continue after the ad closes, pairing with
                    // the pause in onAdShown.
                    dialogView?.resumeNewUserRedPocketDialogOpenTimber()
                }

                // 广告加载失败，标记加载结束但未成功
                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                    synchronized(dialogLock) {

                        // Marking the load as ended but unsuccessful keeps showRedPocketIfReady
                        // from opening anything, while still letting it set innerAdHandled.
                        redPocketReady.set(true)   // 标记加载结束
                        innerScreenReady.set(false)           // 标记加载未成功
                    }
                }

                // 广告已展示，暂停弹窗操作
                override fun onAdShown() {
                    super.onAdShown()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Pauses the dialog timer only while the dialog is still showing, so a
                    // dismissed or cleared dialog is left alone.
                    if (dialogView != null && (dialogView?.newUserRedPocketDialogIsDismiss() == false)) {
                        dialogView?.pauseNewUserRedPocketDialogOpenTimber()
                    }

                }

                // 广告错误处理
                override fun onAdError(errorItem: ItemInfo?) {
                    super.onAdError(errorItem)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorItem?.name
                }
            }
        }

        // 需要自动展示时标记前置流程已完成
        if (isautoShow) {
            // With isautoShow the pre-show step already counts as done, so onAdLoaded opens the ad
            // as soon as it loads instead of waiting for showRedPocketIfReady.
            innerAdHandled.set(true)
        }

        // 发起广告加载请求
        ACompareLoadCenter.getInstanceHolder().startLoads(loadConfig!!, 8000L)
    }


    // 加载广告的核心方法
    internal fun loadInnerScreenAd(
        activity: Activity,          // 页面上下文
        slotId: String,              // 广告位ID
        callback: ((Boolean) -> Unit)?, // 结果回调
        onComplete: (() -> Unit)?    // 完成回调（广告关闭时触发）
    ) {

        // 构建广告请求对象
        val adRequest = AdRequest2().apply {
            this.activity = activity  // 绑定当前Activity
            this.slotId = slotId      // 设置广告位ID
        }


        // Creates a fresh controller for each call, reached afterwards only through the listener
        // closures; the load itself starts once getFastAdConfig answers, whatever config it
        // returns.
        val adController = AdController(adRequest)  // 创建广告控制器
        adController.setAdListener(object : AdListener4() {

            // 广告加载成功
            override fun onAdLoaded() {
                super.onAdLoaded()  // 调用父类基础实现
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // 同步确保线程安全
                synchronized(stateLock) {

                    // 未超时才继续处理
                    if (!adRequesting.get()) {
                        // Cancelling a pending timer keeps it from firing the timeout callback for
                        // a load that arrived in time.
                        disposeTimer()  // 停止超时定时器

                        // 获取广告配置并展示
                        DataCenter.getInstance().getFastAdConfig {
                            // With no config the ad is neither shown nor reported, although
                            // adShown is still set below. firstAdAbandonSec is converted from
                            // seconds to milliseconds, so 1.5 gives 1500 and 0.0004 truncates to
                            // 0.
                            it?.let { config ->
                                // 设置广告关闭时长（从配置获取）
                                adController.setAdHideDuration((config.firstAdAbandonSec * 1000).toInt())

                                // 前置流程已完成时直接回调
                                if (innerAdHandled.get()) {
                                    // When the pre-show step has already run, this ad is not shown
                                    // here; the caller only learns that the load succeeded.
                                    callback?.invoke(true)

                                } else {
                                    // Gives a ready red-pocket ad the first chance to open and
                                    // marks the pre-show step done, then shows this ad 500 ms
                                    // later, and only if activity is a FragmentActivity.
                                    showRedPocketIfReady()
                                    // 延迟500ms展示广告
                                    ThreadUtil.runDelayed({
                                        (activity as? FragmentActivity)?.let { fa ->
                                            // 开始显示广告
                                            adController.showAdIn(fa)

                                        }
                                    }, 500L)
                                }
                            }
                        }

                    }

                    // 标记广告加载结束
                    adShown.set(true)

                }
            }

            // 广告关闭时触发
            override fun onAdClosed() {
                super.onAdClosed()  // 调用父类基础实现
                // Runs on every close, whatever the timeout state.
                onComplete?.invoke()  // 触发完成回调
            }

            // 广告加载失败时触发
            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)  // 调用父类基础实现
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                // Uses the same lock as the timer, so a failure and a timeout cannot both report.
                // If the failure takes stateLock first, it sets adShown and the timer skips
                // timeoutCallback; if the timer is first, it sets adRequesting and this branch is
                // skipped.
                synchronized(stateLock) {

                    // 未超时才继续处理
                    if (!adRequesting.get()) {
                        disposeTimer()  // 关闭超时定时器

                        // Failure is reported no earlier than timeoutMillis after lastShowTime.
                        // With the default 3000 and lastShowTime 1200 ms ago, remainingTime is
                        // 1800 and the callback waits that long. With lastShowTime still 0, the
                        // elapsed time is the full clock value, remainingTime is negative and the
                        // callback runs at once.
                        val currentTime = System.currentTimeMillis()
                        // 计算剩余等待时间：总时长 - 已消耗时间
                        val remainingTime =
                            timeoutMillis - (System.currentTimeMillis() - lastShowTime)

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(lastShowTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(currentTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingTime +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // 如果还有剩余时间，延时触发回调
                        if (remainingTime > 0) {
                            ThreadUtil.runDelayed({
                                callback?.invoke(false)  // 触发失败回调
                            }, remainingTime)
                        } else {
                            callback?.invoke(false)  // 立即触发失败回调
                        }
                    }

                    // 标记广告加载结束
                    adShown.set(true)

                }
            }

            // 广告展示错误时触发
            override fun onAdError(errorItem: ItemInfo?) {
                super.onAdError(errorItem)  // 调用父类基础实现
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorItem?.name
                // Unlike onAdFailed, this reports failure directly, without the timeout check, the
                // delay or setting adShown.
                callback?.invoke(false)  // 触发失败回调
            }
        })

        // 向广告中心请求可用配置
        DataCenter.getInstance().getFastAdConfig {
            // 加载广告位广告
            adController.loadAd()
        }


    }


    /**
     * Passes the lottery-and-level-withdraw answer straight through as the show-tip flag; a null
     * onResult drops the answer.
     */
    private fun queryNewUserTip(onResult: ((Boolean) -> Unit)?) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryVersion: Boolean ->
            onResult?.invoke(isLotteryVersion)
        }
    }


    // 独立超时定时器
    internal fun startTimeoutTimer(timeoutCallback: (() -> Unit)?) {
        // Clears the timed-out flag so the coming load's callbacks are handled. adShown is not
        // reset here, so once any inner-screen load has ended this timer no longer calls
        // timeoutCallback.
        adRequesting.set(false)

        // Cancels any earlier timer so that only one is pending.
        disposable?.dispose()
        DataCenter.getInstance().getFastAdConfig {
            // With no config, or a firstAdTimeoutSec that is zero or negative, no timer starts and
            // loads are not marked as timed out.
            val timeoutSec = it?.firstAdTimeoutSec ?: 0.0
            if (timeoutSec > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSec + ""
                // The timeout is cut to whole seconds, so 2.7 waits 2 s and 0.5 waits 0 s.
                disposable =
                    Observable.timer(timeoutSec.toLong(), TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            synchronized(stateLock) {

                                // 仅在广告未加载结束时触发超时回调
                                if (!adShown.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    timeoutCallback?.invoke()
                                }
                                // Set even when the callback was skipped, so any load that ends
                                // after the deadline is ignored until startTimeoutTimer runs
                                // again.
                                adRequesting.set(true)
                            }
                        }
            }
        }


    }


    // 领取奖励
    fun receiveAward(isLottery: Boolean = false) {

        // Success goes to ReceiveAwardAction; failure passes only its message to
        // ReceiveAwardFailureAction and drops the first argument.
        DataCenter.getInstance().requestDramaList2(
            ReceiveAwardAction(isLottery, this),
            { _, message ->
                ReceiveAwardFailureAction(isLottery, this).invoke(message)
            })
    }

    fun disposeTimer() {
        // The reference is kept after disposing, and disposing an already disposed RxJava
        // Disposable has no effect.
        disposable?.dispose()

    }



    // 请求Tab数据
    fun requestTab() {
        // Waits for the source type, then the operate mode, and hands both to RequestTabAction.
        DataCenter.getInstance().getDramaSourceType { type ->
            //请求当前模式
            OperateModeUtil.getInstance().getOperateMode { mode ->
                RequestTabAction(this, type).invoke(mode)
            }
        }

    }

    // 检查新用户红包弹窗状态
    fun checkNewUserTip() {
        // Queries again on each call; the answer is dropped if destroy has already cleared
        // dialogView.
        queryNewUserTip { isShowTip ->
            dialogView?.showNewUserTip(isShowTip)

        }
    }

    override fun destroy() {
         // After this every dialog check fails, so neither red-pocket path opens its ad and dialog
         // callbacks go nowhere.
         dialogView = null

    }


    /**
     * 是否展示悬浮窗
     */
    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(object : Function1<Int, Unit> {
            override fun invoke(type: Int) {
                // Only MODE_VIP shows the float window; every other mode reports false.
                if (type == OperateModeUtil.MODE_VIP) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
        })
    }

    /**
     * 显示新用户红包弹窗
     */
    fun showNewUserRedPocketDialog(autoShow: Boolean) {
        dialogView?.showNewUserRedPocketDialog(autoShow)
    }

    /**
     * 主页面流程
     */
    fun startMainFlow(mActivity: Activity) { // 获取当前用户操作模式
        OperateModeUtil.getInstance().getOperateMode(object : Function1<Int, Unit> {
            override fun invoke(type: Int) {
                // Values 1 to 4 each start a different first step, while 5 and any other value
                // start none.
                when (type) {
                    1 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getInstance().getWithdrawGuideTest(MainFlowStatusHandler(this@DramaMainPresenter, mActivity))

                    }
                    2 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 如果不是同一天
                        if (!AppPrefsStore.isToday()) {
                            // checkAllAccess runs first only when AppPrefsStore.isToday() is
                            // false; both branches end in checkNewUserTip.
                            DataCenter.getInstance().checkAllAccess {
                                this@DramaMainPresenter.checkNewUserTip()
                            }
                        } else {
                            // 请求新用户提示
                            this@DramaMainPresenter.checkNewUserTip()

                        }

                    }
                    3 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 请求新用户提示
                        this@DramaMainPresenter.checkNewUserTip()

                    }
                    4 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Passes the follow-up to StartMainFlowCallback together with this
                        // presenter and the activity.
                        UserUtil.needShowNewUserRedPocket(StartMainFlowCallback(this@DramaMainPresenter, mActivity))




                    }

                    5 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    }
                }
            }
        })

    }


    /**
     * 检查是否需要显示悬浮窗
     */
    fun checkShowFloatWindow(){
        OperateModeUtil.getInstance().getOperateMode(object : Function1<Int, Unit> {
            override fun invoke(type: Int) {
                // Only MODE_WEAK_NET checks the new-user guide, and the dialog opens with autoShow
                // false when the guide is needed.
                if(type == OperateModeUtil.MODE_WEAK_NET){
                    UserUtil.needShowNewUserGuide { needShow, _ ->
                        if (needShow) {
                            showNewUserRedPocketDialog(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * 短剧预加载检查
     */
    fun checkPreLoadDrama(mActivity: Activity) {

        OperateModeUtil.getInstance().getOperateMode(object : Function1<Int, Unit> {
            override fun invoke(type: Int) {
                // Preloading runs only in MODE_LOTTERY_WITHDRAW.
                if(type == OperateModeUtil.MODE_LOTTERY_WITHDRAW){
                    DataCenter.getInstance().appPreLoadDrama(

                        preLoadDramaSuccess(
                            mainDramaData = null,
                            mActivity = mActivity
                        ),
                        preLoadDramaFailure(
                            mActivity = mActivity
                        )
                    )
                }
            }
        })
    }

    // 主页面绑定的 Activity，主流程各步骤加载广告时使用
    var activity: Activity? = null
        /**
         * Writable only through bindActivity.
         */
        private set

    // 红包流程结束后执行的步骤
    private var redPocketFinishCallback: (() -> Unit)? = null

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * 新人插屏：加载成功后由 NewUserInnerScreenAdCallback 按最低 eCPM 与剩余等待时长决定是否展示，
     * 展示时回调 onShow，不展示或加载失败时回调 onSkip，广告关闭后流程继续
     */
    fun loadNewUserRedPocket(activity: Activity, slotId: String, onShow: () -> Unit, onSkip: () -> Unit) {
        // Uses its own controller and none of the inner-screen timeout flags, so startTimeoutTimer
        // has no effect on this load.
        val adController = AdController(AdRequest2().apply {
            this.activity = activity
            this.slotId = slotId
        })
        adController.setAdListener(object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The show-or-skip decision is left to NewUserInnerScreenAdCallback, whose Boolean
                // result selects onShow for true and onSkip for false.
                DataCenter.getInstance().getFastAdConfig(
                    NewUserInnerScreenAdCallback(adController, this@DramaMainPresenter, { if (it) onShow() else onSkip() }, activity)
                )
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                // A failed load skips the ad. onAdError is not overridden here, so an error
                // reaches neither onShow nor onSkip.
                onSkip()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Closing the ad ends the red-pocket flow and runs the registered next step.
                nextFlowStep()
            }
        })
        adController.loadAdWithDefaultTimeout()
    }

    fun setRedPocketFinishCallback(callback: () -> Unit) {
        // Replaces any earlier callback, so only the latest one runs.
        redPocketFinishCallback = callback
    }

    // 红包流程结束，执行下一步
    fun nextFlowStep() {
        // Cleared after running, so a second call does nothing, and a callback registered from
        // inside the running one is cleared as well.
        redPocketFinishCallback?.invoke()
        redPocketFinishCallback = null
    }

    /**
     * The preloaded UserInfo2 and mainDramaData are both ignored; success only queries the mode
     * again for PreLoadDramaCallback.
     */
    private fun preLoadDramaSuccess(mainDramaData: UserInfo2?, mActivity: Activity): (UserInfo2) -> Unit = {
        OperateModeUtil.getInstance().getOperateMode(PreLoadDramaCallback(mActivity))
    }

    /**
     * Failure messages are dropped.
     */
    private fun preLoadDramaFailure(mActivity: Activity): (String) -> Unit = {
    }

    /**
     * Pausing and resuming do no work in this presenter.
     */
    override fun pause() {}

    override fun resume() {}

}
