/*
 * Runs the episode player screen. onCreate fills the routing fields, builds a DramaPlayPresenter
 * and places one player fragment, KS or CSJ, chosen by dramaSourceType. PlayHost methods such as
 * addMovieTicketSuccess receive unlock and reward results: they hide the loading dialog, unlock
 * the episode in the player that exists, and show the ticket, reward and red envelope views.
 * EventBus events refresh the balance, show toasts and resume a ticket unlock that a guide held
 * back, while onResume resumes one held back by an opened page. onDestroy unregisters the EventBus
 * subscriber, the app status listener and the radar cache callback set up in onCreate.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceEventHandler
import unnamed.BasePresenter
import unnamed.BuyDoneEvent
import unnamed.DramaBalanceView2
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.PermissionDialog
import unnamed.PlayActivityEventHandler
import unnamed.PlayEventHandler
import unnamed.PlayHost
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.UserProfile3

/**
 * 短剧播放页：按短剧来源放入穿山甲或快手播放器，处理锁集解锁（影票、看视频、会员）、
 * 观影奖励、余额与红包展示
 */
class DramaPlayActivity : AppCompatActivity(), PlayHost {

    // ---------------- 路由参数，由 DramaPlayActivity$$ARouter$$Autowired 注入 ----------------
    var dramaId: String? = ""
    var from: Int = 0
    var moduleName: String? = ""
    var moduleOrder: Int = 0
    var searchKeywords: String? = ""
    var continueEntrance: String? = ""
    /**
     * Defaults to 1; addPlayFragment compares it with SOURCE_TYPE_KS.
     */
    var dramaSourceType: Int = 1

    /**
     * Nullable; it is passed as is to tracking and to the unlock dialog.
     */
    var dramaItem: DramaInfo? = null

    @JvmField
    var presenter: BasePresenter? = null

    fun getPresenter(): BasePresenter? = presenter

    /** 0 暂停中，1 播放中 */
    var onVideoStatus = 0

    /**
     * addPlayFragment sets only one of these. Every use goes through ?., so calls reach only the
     * active player, and unlockDramaDialogShow tells the players apart by whether
     * ksDramaPlayFragment is null.
     */
    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    /** 正在解锁的剧集 */
    var unlockingEpisode: DramaInfo.Episode? = null

    /**
     * withdrawGuideTest8ShowGuide treats null as no ticket unlock recorded yet;
     * withdrawGuideDoneEvent resumes from it only while hasShownGuide is true.
     */
    var lastLockMovieTicketBalanceBean: UserProfile3? = null
    var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.TrackData? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.TrackData? = null
    /**
     * A pending ticket unlock held while another page is open; onResume resumes it only when both
     * this and the bean below are set.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaInfo.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserProfile3? = null
    var whenCanUserMovieTicketGotoWithdrawPage = false
    var flUseMovieTicketHideRunnable: Runnable? = null

    val dramaBalanceView: DramaBalanceView2 by lazy(DramaBalanceViewLookup(this))
    val flAni: FrameLayout by lazy(FlAniLookup(this))
    val flUseMovieTicket: ViewGroup by lazy(FlUseMovieTicketLookup(this))
    val flUseMovieTicketCommonUser: ViewGroup by lazy(FlUseMovieTicketCommonUserLookup(this))
    val flUseMovieTicketCommonUser1: TextView by lazy(FlUseMovieTicketCommonUser1Lookup(this))
    val flUseMovieTicketCommonUser2: TextView by lazy(FlUseMovieTicketCommonUser2Lookup(this))
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy(FlUseMovieTicketLotteryAndLevelWithdrawUserLookup(this))
    /**
     * findViewById runs on the first read and the result is cached, so reading this before
     * setContentView would not find the view.
     */
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }
    val ivDramaPlayLockEpisode: View by lazy(IvDramaPlayLockEpisodeLookup(this))
    val doubleItRedEnvelopeView: DoubleItRedEnvelopeView by lazy(DoubleItRedEnvelopeViewProvider(this))
    val radarRedPacketsView: RadarRedPacketsView by lazy(DoubleItRedEnvelopeViewLookup(this))

    val dramaOverDramaDialog: DramaOverDramaDialog by lazy(DramaOverDramaDialogFactory(this))
    val upLevelDramaDialog: UpLevelDramaDialog by lazy { UpLevelDramaDialog(this) }
    /**
     * Held as a field so that onDestroy can remove this exact instance from ThreadUtil.
     */
    val upLevelDramaDialogRunnable = Runnable { upLevelDramaDialog.show() }
    /**
     * Built by createUnlockDramaDialog, which wires the dialog's buttons to act on
     * unlockingEpisode.
     */
    val unlockDramaDialog: UnlockDramaDialog by lazy { createUnlockDramaDialog() }
    val unlockDramaDialog2: UnlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }
    val unlockDramaDialog3: UnlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }

    private val loadingV2Dialog: LoadingV2Dialog by lazy(LoadingV2DialogFactory(this))
    /**
     * Main-looper handler used only for the loading auto-hide; showLoadingAutoHide and onDestroy
     * clear all of its pending messages.
     */
    val loadingV2DialogNoADHandler = Handler(Looper.getMainLooper())

    /**
     * The same instance is passed to register in onCreate and to unregister in onDestroy.
     */
    private val appStatusReporter = AppStatusReporter(this)

    override val activity: Activity?
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject comes first because addPlayFragment reads dramaId, dramaSourceType and the other
        // routing fields.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.gz_drama_play_activity)
        // The presenter exists before the player fragment is added, and later code casts it back
        // to DramaPlayPresenter.
        presenter = DramaPlayPresenter(this)
        addPlayFragment()
        AppUtils.registerAppStatusChangedListener(appStatusReporter)
        (presenter as DramaPlayPresenter).refreshAdAndPreload()
        // Runs QueryRedEnvelopeAction once, QUERY_RED_ENVELOPE_DELAY_MS (3000) after creation.
        ThreadUtil.postDelayed(QueryRedEnvelopeAction(this), QUERY_RED_ENVELOPE_DELAY_MS)
        // The singleton keeps this lambda, and with it this activity, until onDestroy sets it back
        // to null; a null cache is ignored.
        RadarRedPacketsCenter.getInstance().onCacheSelected = { cache -> cache?.let { TrackAdEcpmCallback18(this).invoke(it) } }
        // Registered last, so subscriber methods run only once the presenter and the player exist.
        EventBus.getDefault().register(this)
    }

    // 按短剧来源放入播放器，参数与播放页自己的路由参数一致
    private fun addPlayFragment() {
        val arguments = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
        }
        // For example, 2 (SOURCE_TYPE_KS) gives KSDramaPlayFragment, and the default 1 or any
        // other value gives CSJDramaPlayFragment.
        val fragment: Fragment = if (dramaSourceType == SOURCE_TYPE_KS) {
            KSDramaPlayFragment().also {
                // Each player reports back to this activity through its own DramaPlayCallBackImpl.
                it.dramaPlayCallBack = DramaPlayCallBackImpl(this)
                ksDramaPlayFragment = it
            }
        } else {
            CSJDramaPlayFragment().also {
                it.dramaPlayCallBack = DramaPlayCallBackImpl(this)
                csjDramaPlayFragment = it
            }
        }
        fragment.arguments = arguments
        // replace drops any player already in the container. commitAllowingStateLoss lets the
        // commit go through even after state is saved, at the cost of losing it on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_drama_play_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        presenter?.resume()
        // Cleared on each resume, before any pending unlock is resumed.
        whenCanUserMovieTicketGotoWithdrawPage = false
        val episode = isWithdrawGuideTest3CurrentEpisode
        val bean = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
        if (episode != null && bean != null) {
            // 从打开的页面回来后继续用影票解锁
            isWithdrawGuideTest3CurrentEpisode = null
            isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            EventBus.getDefault().post(BuyDoneEvent(1))
            (presenter as DramaPlayPresenter).requestUserMovieTicket(episode, bean)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.pause()
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate: EventBus, the app status listener, the queued level-up
        // dialog, any pending auto-hide, and the singleton callback that holds this activity.
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(appStatusReporter)
        ThreadUtil.removeCallbacks(upLevelDramaDialogRunnable)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        RadarRedPacketsCenter.getInstance().onCacheSelected = null
        presenter?.destroy()
        super.onDestroy()
        // Reading the lazy radarRedPacketsView here creates it if it was never used, so destroy
        // always has a view to act on.
        radarRedPacketsView.destroy()
    }

    override fun onBackPressed() {
        // A true result means the balance view consumed the back press, so there is no quit
        // tracking and the screen does not close.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        DramaTrackReporter.trackModuleQuit(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        super.onBackPressed()
    }

    // ---------------- 加载中 ----------------

    fun showLoading(message: String?) = runOnUiThread {
        // Posted to the UI thread; a finishing activity shows nothing.
        if (isFinishing) return@runOnUiThread
        loadingV2Dialog.setHint(message)
        // The hint is updated even when the dialog is already up, so repeated calls only change
        // the text.
        if (!loadingV2Dialog.isShowing) {
            loadingV2Dialog.show()
        }
    }

    fun showLoadingWithAni() = showLoading("")

    /** 提示一下后自动收起 */
    fun showLoadingAutoHide(message: String?) {
        showLoading(message)
        // Dropping the earlier hide restarts the timer: calls at 0 and 1000 ms hide the dialog at
        // 2500 ms, not at 1500.
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({ hideLoading() }, AUTO_HIDE_MS)
    }

    fun hideLoading() = runOnUiThread {
        // Does nothing when the dialog is not showing.
        if (loadingV2Dialog.isShowing) {
            loadingV2Dialog.dismiss()
        }
    }

    // ---------------- 事件（DramaSubscriberIndex 所列） ----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playEvent(event: PlayEventHandler) {
        // Null or empty messages show no toast.
        if (!event.msg.isNullOrEmpty()) ToastUtils.showShort(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEventHandler) {
        dramaBalanceView.refresh()
    }

    /** 提现引导看完：继续被引导挡下的影票解锁 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideDoneEvent(event: PlayActivityEventHandler) {
        // Nothing happens unless a ticket bean exists and its guide was shown. The flag is cleared
        // before the request, so a repeated event does not unlock twice.
        val bean = lastLockMovieTicketBalanceBean?.takeIf { it.hasShownGuide } ?: return
        bean.hasShownGuide = false
        EventBus.getDefault().post(BuyDoneEvent(1))
        (presenter as DramaPlayPresenter).requestUserMovieTicket(bean.configItem, bean)
    }

    // ---------------- 雷达红包扫描 ----------------

    fun pauseScanRedPacked() = DataCenter.getInstance().checkLotteryWithdraw(PauseScanRedPackedCallback)

    fun resumeScanRedPacked() = DataCenter.getInstance().checkLotteryWithdraw(DramaPlayActivityResumeScanRedPacked1())

    // ---------------- 解锁 ----------------

    /** 选集弹窗里选了锁住的剧集：先看有没有影票可用 */
    fun checkUseMovieTicket(episode: DramaInfo.Episode) {
        // Passes no ticket bean. Loading stays up until a result path such as
        // addMovieTicketSuccess, addMovieTicketError or unlockDramaDialogShow hides it.
        showLoading("")
        (presenter as DramaPlayPresenter).requestUserMovieTicket(episode, null)
    }

    /** 剧集已解锁：交给播放器继续播放 */
    fun dramaRewardArrived(episode: DramaInfo.Episode, profile: UserProfile3?) {
        hideLoading()
        // Marked unlocked locally before the players receive it.
        episode.locked = false
        csjDramaPlayFragment?.dramaRewardArrived(episode, profile)
        ksDramaPlayFragment?.dramaRewardArrived(episode, profile)
        EventBus.getDefault().post(BuyDoneEvent(1))
    }

    /** 解锁失败：播放器停在锁住的剧集 */
    fun dramaRewardArrivedFail(episode: DramaInfo.Episode) {
        hideLoading()
        // The CSJ player is told through setLastLockDramaIndex without the episode, while the KS
        // player gets the episode.
        csjDramaPlayFragment?.setLastLockDramaIndex()
        ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
    }

    /** 弹出看视频解锁弹窗 */
    fun unlockDramaDialogShow(episode: DramaInfo.Episode) = runOnUiThread {
        hideLoading()
        // Kept for the dialog's runnables, which act on whichever episode was last stored here.
        unlockingEpisode = episode
        val trackData = DramaTrackReporter.TrackData()
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        // Counts this showing. For example, totalAddTicketTimes 4 gives 5; if any part of the
        // chain is null, the fallback 1 gives 2.
        trackData.actionCount = (DataCenter.getInstance().cachedDramaIndex?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTrackReporter.trackTrackData(trackData)
        // 2 when the KS player is in use, otherwise 1.
        unlockDramaDialog.show(dramaItem, episode, if (ksDramaPlayFragment != null) 2 else 1)
    }

    private fun createUnlockDramaDialog(): UnlockDramaDialog = UnlockDramaDialog(this).apply {
        // Open and open-timeout share one runnable, and close and back press share another. Each
        // does nothing when unlockingEpisode is null; otherwise it requests user statistics and
        // lets its callback decide the next step.
        openRunnable = Runnable {
            unlockingEpisode?.let { DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketUserStatusCallback(this@DramaPlayActivity, it)) }
        }
        openTimeOutRunnable = openRunnable
        closeRunnable = Runnable {
            unlockingEpisode?.let { DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketFailUserCallback(this@DramaPlayActivity, it)) }
        }
        backPressedRunnable = closeRunnable
        gotoMemberRunnable = Runnable {
            unlockingEpisode?.let { CanNotUserMovieTicketBuyDoneListener(this@DramaPlayActivity, it).run() }
        }
    }

    /** 提现引导 8 组首次用影票后先展示余额引导 */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val type = DataCenter.getInstance().withdrawVersion
        // True only for a type-8 withdraw user with no ticket bean recorded yet.
        return UserUtil.isUserType8(type) && lastLockMovieTicketBalanceBean == null
    }

    /** 按运营模式和用户分组选一个领取成功弹窗，交给调用方设置后展示 */
    fun successMovieTicketDramaDialog(callback: (PermissionDialog) -> Any?) {
        // isFinishing is checked after both lookups have answered, right before a dialog is built.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLevelVersion: Boolean ->
                if (isFinishing) return@isLotteryAndLevelWithdrawVersion
                // Branches are tried in order, so weak-net or lottery-withdraw mode wins even for
                // a level version user; lottery mode plus level version gives Dialog1. Otherwise
                // level version gives Dialog2, a 2001 user gets Dialog5, and anyone else gets
                // Dialog3.
                val dialog: PermissionDialog = when {
                    mode == OperateModeUtil.MODE_WEAK_NET || mode == OperateModeUtil.MODE_LOTTERY_WITHDRAW -> SuccessMovieTicketDramaDialog1(this)
                    isLevelVersion -> SuccessMovieTicketDramaDialog2(this)
                    UserUtil.isUserType2001(DataCenter.getInstance().withdrawVersion) -> SuccessMovieTicketDramaDialog5(this)
                    else -> SuccessMovieTicketDramaDialog3(this)
                }
                callback(dialog)
            }
        }
    }

    // 用过影票后在底部提示解锁了哪些剧集，两秒后收起
    private fun showUseMovieTicket(episode: DramaInfo.Episode, profile: UserProfile3) {
        DataCenter.getInstance().checkLotteryWithdraw(CanUserMovieTicketTicketCallback(this, episode, profile))
        flUseMovieTicket.visibility = View.VISIBLE
        // Clearing the listener before cancel keeps an earlier HideTicketAnimatorListener from
        // firing on the cancel.
        flUseMovieTicket.animate().setListener(null).cancel()
        // Starts one panel height below, for example 120 px, and slides to 0 over 300 ms. A panel
        // that is not laid out yet has height 0 and does not move.
        flUseMovieTicket.translationY = flUseMovieTicket.height.toFloat()
        flUseMovieTicket.animate().translationY(0f).setDuration(300).setListener(HideTicketAnimatorListener(this)).start()
    }

    // ---------------- PlayHost ----------------

    override fun showAOnPause(positionLabel: String) {
        CPOnSPage.start(this, positionLabel, AdCallbackAdapter(this))
    }

    override fun addMovieTicketSuccess(profile: UserProfile3, current: Int, episode: DramaInfo.Episode?) {
        // Loading is hidden even when episode is null, before returning.
        hideLoading()
        if (episode == null) return
        // The order is: unlock the players, show the ticket banner, then run
        // MovieTicketSuccessHandler once checkLotteryWithdraw answers.
        dramaRewardArrived(episode, profile)
        showUseMovieTicket(episode, profile)
        DataCenter.getInstance().checkLotteryWithdraw(MovieTicketSuccessHandler(profile, this, episode))
    }

    override fun addMovieTicketError(message: String, current: Int, episode: DramaInfo.Episode?) {
        hideLoading()
        // The players learn of the failure only when an episode is given.
        if (episode != null) {
            dramaRewardArrivedFail(episode)
        }
    }

    override fun receiveAward1Success(episodeIndex: Int, bean: ReceiveAwardBean) {
        // The episode is null when bean.dramaItem is null; the balance is refreshed before the
        // success dialog is chosen.
        val profile = UserProfile3()
        profile.appConfig = bean.dramaItem
        profile.configItem = bean.dramaItem?.getEpisode(episodeIndex)
        dramaBalanceView.refresh()
        successMovieTicketDramaDialog(DramaPlayActivityReceiveAward1Success1(profile, this))
    }

    override fun applyProgressRedpackBean(bean: ProgressRedpackBean) {
        // Every callback is set before start(bean), so the view has them from its first step.
        doubleItRedEnvelopeView.watchVideoLauncher = ProgressRedpackLoadCallback(this, bean)
        doubleItRedEnvelopeView.onRedEnvelopeShown = ApplyProgressRedpackBeanLambda4(this)
        doubleItRedEnvelopeView.onRedEnvelopeClosed = ApplyProgressRedpackBeanLambda3(this)
        doubleItRedEnvelopeView.giveUpCallback = ApplyProgressRedpackBeanLambda5(this)
        doubleItRedEnvelopeView.onWatchVideoClick = ApplyProgressRedpackBeanLambda6(this)
        doubleItRedEnvelopeView.readyCallback = ApplyProgressRedpackBeanLambda7(this)
        doubleItRedEnvelopeView.onShownCallback = ApplyProgressRedpackBeanLambda8(this)
        doubleItRedEnvelopeView.onDismissCallback = ApplyProgressRedpackBeanLambda9(this)
        doubleItRedEnvelopeView.watchDoneCallback = QueryEarnProgressCallback(this)
        doubleItRedEnvelopeView.balanceCallback = RedpackFloatingTrackCallback(this)
        doubleItRedEnvelopeView.start(bean)
    }

    override fun applyRadarRedpackBean(bean: RadarRedpackBean) {
        radarRedPacketsView.setShowBalanceCallback(ApplyRadarRedpackBeanLambda1(this))
        radarRedPacketsView.setClickCallback(ApplyRadarRedpackBean9(this))
        radarRedPacketsView.setCloseListener(ApplyRadarRedpackBeanLambda10(this))
        radarRedPacketsView.setHideCallback(ApplyRadarRedpackBeanLambda11(this))
        radarRedPacketsView.setRedPocketCallback(ApplyRadarRedpackBeanLambda12(this))
        radarRedPacketsView.setStartCallback(WatchRedEnvelopeAdAction(this, bean))
        radarRedPacketsView.setFanliClickCallback(ShowAdWithLoadingAction(this))
        radarRedPacketsView.setFanliAddCallback(TrackPopupEcpmEventCallback15(this))
        radarRedPacketsView.setFanliResultCallback(TrackPopupEcpmCallback16(this))
        radarRedPacketsView.setFanliDoubleCallback(TrackPopupEcpmCallback17(this))
        radarRedPacketsView.setTextCallback(TrackModuleActionCallback(this))
        radarRedPacketsView.setNumberCallback(TrackModulePopupCallback7(this))
        radarRedPacketsView.setBalanceCallback(TrackModulePopupCallback8(this))
        radarRedPacketsView.setReleaseCallback(QueryRedEnvelopeAction(this))
        // Bound last, after all callbacks are in place.
        radarRedPacketsView.bindRadarData(bean)
    }

    /** 播放器回调给播放页的事件 */
    interface DramaPlayCallBack {
        fun onDramaItemRefreshed(dramaItem: DramaInfo)
        fun showAdIfNeeded(episode: DramaInfo.Episode)
        fun onDramaPlayReady()
        fun onDramaPlayFinished()
        fun onDramaPaused()
        fun viewDrama1CallFinish(episodeIndex: Int)
        fun onRewardCountChanged(playState: Int)
        fun onPlayStateChanged(status: Int)
        fun onVideoStatusChanged(playStatus: Int)
        fun checkUseMovieTicket(episode: DramaInfo.Episode)
        fun onDramaEpisodeChanged()
        fun onDramaOver(dramaItem: DramaInfo)
        fun closeOnClick()
    }

    companion object {
        const val SOURCE_TYPE_KS = 2
        private const val AUTO_HIDE_MS = 1500L
        private const val QUERY_RED_ENVELOPE_DELAY_MS = 3000L

        /** 打开穿山甲短剧 */
        @JvmStatic
        fun start(dramaId: String?, moduleName: String?, moduleOrder: Int, searchKeywords: String?, context: Context) {
            val intent = Intent(context, DramaPlayActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** 打开快手剧场选中的短剧，播放配置交给快手播放器 */
        @JvmStatic
        fun start(context: Context, playConfig: Any) {
            // The config goes through the DataCenter singleton rather than the Intent, so it must
            // be set before startActivity.
            DataCenter.getInstance().netConfig = playConfig
            val intent = Intent(context, DramaPlayActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SOURCE_TYPE_KS)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
