/*
 * Hosts an embedded drama player and keeps its screen, watch-time counters and host callbacks in
 * step. lazyFetchData asks the presenter for the drama. requestDramaDetailResult fills the labels,
 * wires the episode-select buttons and has the presenter build a DramaDetailWidget, whose fragment
 * requestDramaDetailResultDpWidget adds to fl_container. The listener from
 * requestDramaDetailOnIGZDPDramaListener reacts to play, pause, continue, seek and completion
 * events. It updates cumulativeViewsMiss and the start timestamps, which onBackground and
 * onDestroyView save through AppPrefsStore. BuyDoneEvent posts pause or resume the embedded
 * player, and onViewCreated must run before onDestroyView because their EventBus and app-status
 * registrations are paired.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppPrefsStore
import unnamed.BuyDoneEvent
import unnamed.CSJDramaPlayListener
import unnamed.DebugConfig
import unnamed.DimenConverter
import unnamed.DramaDetailListener
import unnamed.DramaDetailWidget
import unnamed.DramaInfo
import unnamed.DramaInfo2
import unnamed.DramaTrackReporter
import unnamed.ExternalLogWriter
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.ThreadUtil
import unnamed.UserProfile3

/**
 * 穿山甲剧集播放器
 */
@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), CSJDramaPlayListener {
    /**
     * Receives every host notification, including close, ads, episode and state changes. While it
     * is null, those notifications are dropped through the safe calls.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null

    /**
     * Each of these is resolved once on first read and then kept, so the first read has to happen
     * while the fragment's view exists.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * flBottom and flBottom2 are alternative bottom bars; onViewCreated makes only one of them
     * visible, depending on the user type.
     */
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    /**
     * selectEpisode and selectEpisode2 pair up with the two bottom bars and are chosen by the same
     * user-type rule in requestDramaDetailResult.
     */
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    internal val dp16 = DimenConverter.toPx(R.dimen.gz_dp_16)

    /**
     * Used as the top margin of ivArrow and topDramaEpisode when the operate mode is
     * MODE_LOTTERY_WITHDRAW.
     */
    internal val dp62 = DimenConverter.toPx(R.dimen.gz_dp_62)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }


    /**
     * Stays null until requestDramaDetailResult receives a non-null item. Until then, the
     * timestamp saves pass null to AppPrefsStore.
     */
    private var dramaItem: DramaInfo?=null
    /**
     * Set in requestDramaDetailResultDpWidget. Pause, resume, seek and episode jumps all go
     * through it, so they do nothing while it is null.
     */
    internal var gzDPWidget: DramaDetailWidget? = null

    /**
     * Filled from the route arguments through ARouter's Autowired injection; lazyFetchData sends
     * it to the presenter.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are passed unchanged to every DramaTrackReporter
     * call in this fragment.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * When this is non-empty, the first onDPVideoContinue reports trackModuleEvent56 once.
     * onDPVideoPlay also copies it into drama.sourceTag.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * Writes two log entries and then starts the detail request for dramaId.
     */
    override fun lazyFetchData() {
        ExternalLogWriter.saveLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ExternalLogWriter.saveLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Also triggered by the ivArrow click; the closing itself is left to the host.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Copied into the loaded item's cacheKey in requestDramaDetailResult unless VIP info replaces
     * it.
     */
    var sessionId = ""
    /**
     * Undoes the registrations made in onViewCreated and destroys the widget. It then adds the
     * running interval to cumulativeViewsMiss and saves it. For example, 10000 ms already counted
     * plus 5000 ms since startPlayTimeByRecord stores 15000. Finally, it cancels any pending
     * finish runnable so that it cannot fire after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss =
            cumulativeViewsMiss + (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        AppPrefsStore.saveContentTimestamp(dramaItem,
            cumulativeViewsMiss
        )
        viewDramaFinishRunnable?.let {
            ThreadUtil.removeCallbacks(it)
        }

    }
    /**
     * Set by pauseVideo. The next onDPVideoPause then reports trackModuleEvent57 and clears it, so
     * only fragment-driven pauses are reported; onDPVideoContinue also clears it.
     */
    private var passivePause = false
    /**
     * Ends up true after every pauseVideo call, so the next onDPVideoPlay pauses the player again.
     * resumeVideo clears it.
     */
    private var needPauseVideo = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 底部变量视图
        UserUtil.needShowNewUserRedPocket { isNew, instanceType ->
            val ll = if (UserUtil.isUserType1(instanceType) || UserUtil.isUserType2(
                    instanceType
                ) || UserUtil.isUserType3(
                    instanceType
                )
            ) {
                flBottom2
            } else {
                flBottom
            }
            ll?.let {
                it.visibility = View.VISIBLE
                // Posted so that the bar has been measured. When the navigation bar is visible,
                // the bar is shortened by gz_dp_16 in pixels; for example, a height of 200 with 48
                // px gives 152.
                it.post {
                    val fragmentActivity = activity
                    if (fragmentActivity != null && BarUtils.isNavBarVisible(fragmentActivity.window)) {
                        it.layoutParams.height = it.height - DimenConverter.toPx(R.dimen.gz_dp_16)
                        it.requestLayout()
                    }
                }
            }
        }


        // Paired with the unregister calls in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so these must stay balanced.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // In lottery-withdraw mode, both ivArrow and topDramaEpisode get dp62 as their top margin.
        // The change is posted, and the cast requires their parent to use
        // FrameLayout.LayoutParams. Every other mode is handed to DataCenter with a
        // TopMarginUpdater.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                val topMargin = dp62
                ivArrow?.post {
                    (ivArrow!!.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                    ivArrow!!.requestLayout()
                }
                topDramaEpisode?.post {
                    (topDramaEpisode!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                        topMargin
                    topDramaEpisode!!.requestLayout()
                }
            } else {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(TopMarginUpdater(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Marks the pause as passive and pauses the widget's fragment by calling onPause and clearing
     * its user-visible hint. needPauseVideo ends true whether or not a widget exists, so a later
     * onDPVideoPlay repeats the pause.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.fragment?.onPause()
            it.fragment?.userVisibleHint = false
        }
        needPauseVideo = true
    }
    /**
     * An event type of 0 pauses the player; any other type resumes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: BuyDoneEvent) {
        ThreadUtil.runInUiThread {
            if (event.type == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }

    }

    /**
     * Drops anything queued on videoStatusChangeHandler and resumes the widget's fragment. It sets
     * passiveResume so that the next onDPVideoContinue reports trackModuleEvent56.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        gzDPWidget?.let {
            passiveResume = true
            it.fragment?.onResume()
            it.fragment?.userVisibleHint = true
        }
        needPauseVideo = false
    }

    /**
     * Main-looper handler whose queued work resumeVideo discards.
     */
    private val videoStatusChangeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Builds a listener bound to the given drama; its callbacks share and update the fragment's
     * timers, flags and labels.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(drama: DramaInfo): DramaDetailListener {
        return object : DramaDetailListener() {
            override fun showAdIfNeeded(
                interactiveDramaItem: DramaInfo2?,
                dramaRewardCallback: DramaDetailListener.DramaRewardCallback?,
                params: Map<String, Any?>?
            ) {
                // Reads the episode index from params and looks up that episode. It keeps the
                // reward callback for dramaRewardArrived and then asks the host to show an ad. A
                // missing or non-Int index throws, the exception is swallowed, and nothing is
                // shown.
                if (params == null) {
                    return;
                }
                try {
                    val dramaIndex =
                        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    val episode = drama.getEpisode(dramaIndex)
                    if (episode != null) {
                        this@CSJDramaPlayFragment.showAdIfNeededCallback = dramaRewardCallback
                        dramaPlayCallBack?.showAdIfNeeded(episode)
                    }
                } catch (e: Exception) {
                }

            }

            /**
             * Adds the time since the last record to the counter and restarts both intervals. It
             * then re-arms the finish runnable with the remaining time kept in
             * currentViewFinishEpisode. A negative value runs it at once; 20000 schedules it 20
             * seconds later.
             */
            override fun onDPVideoContinue(map: Map<String, Any?>?) {
                super.onDPVideoContinue(map)
                cumulativeViewsMiss = cumulativeViewsMiss + (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                    if (currentViewFinishEpisode!! < 0) {
                        viewDramaFinishRunnable?.run()
                    } else {
                        ThreadUtil.runInUiThreadDelayed(
                            viewDramaFinishRunnable,
                            currentViewFinishEpisode!!
                        )
                    }
                }
                if (passiveResume) { // 被动恢复触发继播入口调用
                    DramaTrackReporter.trackModuleEvent56(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }

                // callContinueEntrance limits this report to once. onDPVideoPlay sets it as well,
                // so this report only comes before the first play callback.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackModuleEvent56(drama, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
                passivePause = false
                dramaPlayCallBack?.onRewardCountChanged(drama.gzdpDrama.currentEpisode)
            }

            /**
             * drama.episodeTotal holds the playing episode, because onDPVideoPlay writes it. Only
             * when it equals totalEpisodes, for example 80 of 80, is the host told the drama is
             * over.
             */
            override fun onDPVideoOver(params: Map<String, Any?>?) {
                super.onDPVideoOver(params)
                //播放完成
                val currentEpisode = drama.episodeTotal
                val totalEpisodes = drama.gzdpDrama.totalEpisodes
                if (currentEpisode != null && currentEpisode == totalEpisodes) {
                    dramaPlayCallBack?.onDramaOver(drama)
                }
            }

            /**
             * A seek replaces the counter with the absolute progress instead of adding to it, and
             * starts a new interval from now.
             */
            override fun onDPSeekTo(episodeIndex: Int, currentProgress: Long) {
                super.onDPSeekTo(episodeIndex, currentProgress)
                cumulativeViewsMiss = currentProgress
                startPlayTimeByRecord = SystemClock.elapsedRealtime();
            }

            /**
             * Cancels the finish runnable and subtracts the time played since startPlayTime from
             * the remaining time. For example, 30000 remaining with 12000 played leaves 18000,
             * which onDPVideoContinue schedules again.
             */
            override fun onDPVideoPause(map: Map<String, Any?>?) {
                super.onDPVideoPause(map)
                viewDramaFinishRunnable?.let {
                    ThreadUtil.removeCallbacks(it)
                }
                if (currentViewFinishEpisode != null) {
                    currentViewFinishEpisode =
                        currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {// 被动暂停,触发暂停按钮调用
                    DramaTrackReporter.trackModuleEvent57(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onVideoStatusChanged(drama.gzdpDrama.currentEpisode)
            }

            /**
             * Cancels the finish runnable and reports trackModuleEvent58 only when episodeTotal is
             * set. It then updates the current episode from params and starts the notification
             * login observer.
             */
            override fun onDPVideoCompletion(episodeIndex: Int, params: Map<String, Any?>?) {
                super.onDPVideoCompletion(episodeIndex, params)
                viewDramaFinishRunnable?.let { ThreadUtil.removeCallbacks(it) }
                drama.episodeTotal?.toInt()?.let {
                    DramaTrackReporter.trackModuleEvent58(drama, moduleName, moduleOrder, searchKeywords)
                }
                if (params != null) {
                    try {
                        drama.gzdpDrama.currentEpisode =
                            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        drama.episodeTotal?.toInt()
                            ?.let {
                                DramaNotificationManagement.getInstance().observeLogin()
                            }
                    } catch (e: Exception) {
                    }
                    // Both episode labels are updated from params even when the Int cast above
                    // failed.
                    dramaEpisode?.text =
                        "${params[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text =
                        "${params[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }

            }

            /**
             * Records the playing episode and tells the host. It resets the counters for a fresh
             * play and, on the first play only, may seek to the saved position. It then clears the
             * finish timer and requests list and play-state data for this episode.
             */
            override fun onDPVideoPlay(params: Map<String, Any?>?) {
                super.onDPVideoPlay(params)
                if (params != null) {
                    try {
                        drama.gzdpDrama.currentEpisode =
                            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {
                    }
                }
                dramaPlayCallBack?.onPlayStateChanged(drama.gzdpDrama.currentEpisode)
                // Blocks the one-time continue-entrance report from firing after a play has
                // already started.
                callContinueEntrance = true
                //重播置空计时器
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // This runs only on the first play of this fragment. When a saved position exists
                // and the bucket key is not matched, playback resumes 3 seconds before it. For
                // example, a saved 65000 seeks to 62000, and the counter becomes 62000. The widget
                // receives currentDramaIndex minus one as the index.
                if (needAutoJumpCumulativeViewsMiss) {
                    val value = AppPrefsStore.getContentTimestamp(drama)
                    if (value > 0 && !UserGroupTestManager.getInstance().isBucketKeyMatched()) {
                        gzDPWidget?.let {
                            val index = it.currentDramaIndex - 1
                            val time = value - 3000L
                            it.seekTo(index, time)
                            cumulativeViewsMiss = time
                            startPlayTimeByRecord =  SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let {
                    ThreadUtil.removeCallbacks(it)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                //当前播放集数
                val currentEpisode = drama.gzdpDrama.currentEpisode
                // From here on, episodeTotal means the current episode; onDPVideoOver and
                // setLastLockDramaIndex rely on that.
                drama.episodeTotal = currentEpisode
                drama.sourceTag = continueEntrance
                drama.gzdpDrama?.let {
                    DataCenter.getInstance().requestDramaList(
                        drama,
                        it.dramaId,
                        currentEpisode,
                        1,
                        it.title,
                        it.type,
                        1,
                        EpisodeUnlockCallback(this@CSJDramaPlayFragment, drama, currentEpisode),
                        PlayErrorCallback(this@CSJDramaPlayFragment, currentEpisode)
                    )
                }
                // A missing or non-Int index in params is swallowed, and then no play-state
                // request is made.
                params?.let {
                    try {
                        val dramaIndex =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance()
                            .requestEpisodePlayState(VideoProgressListener(this@CSJDramaPlayFragment, dramaIndex, drama, currentEpisode))
                    } catch (e: Exception) {
                    }
                }
                // pauseVideo leaves the flag true, so it is cleared right after it.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }

            }

            /**
             * Episodes in hasUnLockList (matched by index, with nulls skipped) are never blocked.
             * All other episodes defer to drama.isEpisodeLocked.
             */
            override fun isNeedBlock(
                episodeFragment: DramaInfo2?,
                episodeIndex: Int,
                params: Map<String, Any?>?
            ): Boolean {
                hasUnLockList.forEach {
                    if (it != null) {
                        if (it.index == episodeIndex) {
                            return false
                        }
                    }
                }
                return drama.isEpisodeLocked(episodeIndex)
            }


        }
    }

    /**
     * True until the first onDPVideoPlay, which performs the saved-position jump at most once.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * Becomes true after the first continue-entrance report or the first play, whichever comes
     * first.
     */
    private var callContinueEntrance = false


    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Adds the running interval to the counter and saves it. It restarts the interval so that
        // onDestroyView adds only the time since going to the background; the foreground callback
        // does nothing.
        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss =
                cumulativeViewsMiss + (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            startPlayTimeByRecord = SystemClock.elapsedRealtime()
            AppPrefsStore.saveContentTimestamp(dramaItem,
                cumulativeViewsMiss
            )
        }
    }
    /**
     * Watch-position counter in milliseconds, built from seek progress plus elapsed real time. It
     * is saved per drama and later used as the resume seek target.
     */
    var cumulativeViewsMiss = 0L
    /**
     * elapsedRealtime at the start of the interval that is still to be added to
     * cumulativeViewsMiss.
     */
    private var startPlayTimeByRecord = 0L
    private var passiveResume = false
    /**
     * elapsedRealtime at the start of the interval that is subtracted from
     * currentViewFinishEpisode on pause.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Milliseconds left before viewDramaFinishRunnable should run. Null means no timer is armed,
     * and a negative value runs the runnable immediately on continue.
     */
    var currentViewFinishEpisode: Long? = null
    var viewDramaFinishRunnable: Runnable? = null

    /**
     * A null item shows a toast (two in debug builds) and leaves through onBackPressed. Otherwise
     * it notifies the host, stores the item, wires the select button, fills the labels and has the
     * presenter build the widget. It then sets the cacheKey and registers the item as the current
     * drama.
     */
    override fun requestDramaDetailResult(dramaItem: DramaInfo?) {
        ExternalLogWriter.saveLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf())+(dramaItem == null))
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return;
        }
        dramaPlayCallBack?.onDramaItemRefreshed(dramaItem)
        this.dramaItem = dramaItem
        this.dramaItem?.sourceTag = dramaItem.sourceTag
        ExternalLogWriter.saveLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf())+(selectEpisode == null))
        UserUtil.needShowNewUserRedPocket { isNew, instanceType ->
            (if (UserUtil.isUserType1(instanceType) || UserUtil.isUserType2(
                    instanceType
                ) || UserUtil.isUserType3(
                    instanceType
                )
            ) {
                selectEpisode2
            } else {
                selectEpisode
            })?.let {
                val drama = dramaItem
                // Reports the click and posts BuyDoneEvent(0), which reaches videoStatusChange and
                // pauses the player. It then opens the episode dialog, but only when the fragment
                // is still attached to an activity.
                it.setOnClickListener { view ->
                    DramaTrackReporter.trackModuleEvent59(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    EventBus.getDefault().post(BuyDoneEvent(0))
                    activity?.let { fragmentActivity ->
                        SelectEpisodeDialog.create(fragmentActivity,
                            drama,
                            DramaDetailResultCallback(this, drama),
                            SelectEpisodeCallback2(this, drama),
                            SelectEpisodeCallback3(drama, this))
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
        dramaTitle?.text = StringTruncator.truncate(dramaItem.gzdpDrama.title, 15)
        // A status of 0 picks one status text; any other status picks the other.
        dramaStatus?.text = if (dramaItem.gzdpDrama.status == 0) StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )  else StringDecoder.decode(byteArrayOf(), byteArrayOf()
        )

        dramaEpisode?.text = "${dramaItem.gzdpDrama.currentEpisode}"
        topDramaEpisode?.text = "${dramaItem.gzdpDrama.currentEpisode}"
        // For status 0, the episode count follows the title directly; otherwise another text is
        // placed between the title and the count.
        dramaEpisodeDesc?.text = if (dramaItem.gzdpDrama.status == 0) {
            StringTruncator.truncate(
                dramaItem.gzdpDrama.title,
                15
            ) + "" + dramaItem.gzdpDrama.totalEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf()
            )
        } else {
            StringTruncator.truncate(
                dramaItem.gzdpDrama.title,
                15
            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()
            ) + dramaItem.gzdpDrama.totalEpisodes + ""
        }
        dramaEpisodeTitle?.text =
            StringTruncator.truncate(dramaItem.gzdpDrama.title, 15)
        dramaEpisodeTotal?.text =
            if (dramaItem.gzdpDrama.status == 0) "${dramaItem.gzdpDrama.totalEpisodes}${
                StringDecoder.decode(byteArrayOf(), byteArrayOf()
                )
            }" else StringDecoder.decode(byteArrayOf(), byteArrayOf()
            ) + dramaItem.gzdpDrama.totalEpisodes + ""
        // The award label multiplies totalEpisodes by the returned value and truncates the result
        // to Int; for example, 80 episodes with 0.5 gives 40.
        DataCenter.getInstance().getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()
                ) + ((dramaItem.gzdpDrama.totalEpisodes * it).toInt()) + ""
        }
        // With no context attached, no widget is created and the player never appears.
        context?.let {
            presenter.createDramaDetail(it, dramaItem)
        }

        // Starts as sessionId. When VIP info exists, its cacheKey replaces it and the DataCenter
        // listener is cleared; otherwise the sessionId value stays.
        dramaItem.cacheKey = sessionId

        if (DataCenter.getInstance().getVipInfo() != null) {
            this.dramaItem?.cacheKey = DataCenter.getInstance().getVipInfo()?.cacheKey
            DataCenter.getInstance().setListener(null)
        } else {
            this.dramaItem?.cacheKey = dramaItem.cacheKey
        }
        DataCenter.getInstance().setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeUserGroup()
    }


    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Adds the widget's fragment with an empty tag. commitAllowingStateLoss keeps the commit from
     * throwing if state has already been saved. Taps on the container are forwarded to the host as
     * an episode change.
     */
    override fun requestDramaDetailResultDpWidget(dpWidget: DramaDetailWidget) {
        gzDPWidget = dpWidget
        dpWidget.fragment?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.tapAction = Runnable {
            dramaPlayCallBack?.onDramaEpisodeChanged()
        }
    }

    /**
     * Episodes that isNeedBlock lets through regardless of drama.isEpisodeLocked; null entries are
     * ignored.
     */
    val hasUnLockList = mutableListOf<DramaInfo.Episode?>()

    /**
     * Ignored once the fragment is detached. Otherwise it jumps to the rewarded episode and, if a
     * request is pending, reports the ticket balance using the profile's appConfig or else
     * dramaItem. It notifies the stored callback and clears it so that each request is rewarded
     * once, and it always resumes the player.
     */
    fun dramaRewardArrived(params: DramaInfo.Episode, profile: UserProfile3?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.setCurrentDramaIndex(params.index)
        showAdIfNeededCallback?.let {
            profile?.let { _profile ->
                DramaTrackReporter.trackMovieTicketBalance(
                    _profile.appConfig,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    _profile
                )
            } ?: let {
                DramaTrackReporter.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }
        // 回调onResume继续播放视频
        gzDPWidget?.let {
            it.fragment?.onResume()
            it.fragment?.userVisibleHint = true
        }
    }

    /**
     * Jumps the widget to episodeTotal, the episode last recorded by onDPVideoPlay, and resumes.
     * It does nothing when there is no item or no recorded episode.
     */
    fun setLastLockDramaIndex() {
        val item = dramaItem ?: return
        if (item.gzdpDrama != null) {
            item.episodeTotal?.let { index ->
                gzDPWidget?.setCurrentDramaIndex(index)
                resumeVideo()
            }
        }
    }

    /**
     * Set by showAdIfNeeded and consumed once by dramaRewardArrived.
     */
    private var showAdIfNeededCallback: DramaDetailListener.DramaRewardCallback? = null
}
