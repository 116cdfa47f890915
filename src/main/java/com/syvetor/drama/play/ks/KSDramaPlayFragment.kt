/*
 * Hosts a short-drama player page built by the drama KS service inside fl_container and turns its
 * page, video and interaction callbacks into DataCenter requests, tracking reports and calls to
 * the owning DramaPlayCallBack. Each callback first passes through refreshDramaItem, which fetches
 * the DramaInfo once and afterwards reuses it. A play start schedules a delayed watch-finish
 * request; pause shrinks the remaining delay, and resume re-posts it. A locked episode parks its
 * RewardCallback in rewardCallback until dramaRewardArrived or dramaRewardArrivedFail answers it.
 * EventBus registration runs from onViewCreated to onDestroyView.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BuyDoneEvent
import unnamed.DramaDetail
import unnamed.DramaInfo
import com.syvetor.drama.play.DramaPlayPresenter
import unnamed.DramaPlayView
import unnamed.DramaTrackReporter
import unnamed.ThreadUtil
import unnamed.TubeInfo
import unnamed.UserProfile3

/**
 * ARouter builds this fragment by this path, and the generated injector fills the Autowired
 * fields.
 */
@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPlayPresenter>(), DramaPlayView {
    @JvmField
    @Autowired(name = "MODULE_NAME")
    public var moduleName = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    public var moduleOrder = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    public var searchKeywords = ""

    /**
     * A non-empty value is copied into dramaItem.sourceTag at play start and allows the one-time
     * event56 report in onVideoPlayResume.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    public var continueEntrance: String = ""

    /**
     * Stays null until the first refreshDramaItem fetches the detail; after that the same object
     * is kept and only its gzKsDrama is replaced.
     */
    @JvmField
    public var dramaItem: DramaInfo? = null

    private var loadTubeContentPage: GZKsContentPage.Page? = null
    /**
     * Holds the KS page's callback between showAdIfNeeded and the reward result; a new request
     * overwrites any earlier one.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    /**
     * elapsedRealtime when the watch-finish runnable was last posted, so pause can subtract the
     * time played.
     */
    private var startPlayTime = 0L
    /**
     * Once a play start has set this, onVideoPlayResume no longer sends event56.
     */
    private var callContinueEntrance = false
    private var endPlayTime = 0L
    /**
     * Milliseconds left before the watch-finish request fires; null when none is pending or after
     * it has fired.
     */
    private var currentViewFinishEpisode: Long? = null
    private var viewDramaFinishRunnable: Runnable? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null
    var sessionId = ""
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * Without netConfig no page is built; a config that is not a TubeInfo is passed on as null.
     */
    override fun lazyFetchData() {
        val config = DataCenter.getInstance().netConfig ?: return
        loadTubeContentPage = ComponentManager.getInstance().getDramaKSService()
            .buildKsDramaPage(config as? TubeInfo, object : GZKsContentPage.PageListener {
                override fun onPageEnter(ksDrama: DramaDetail?) {
                    refreshDramaItem(ksDrama, OnPageEnterCallback(this@KSDramaPlayFragment))
                }

                override fun onPageResume(ksDrama: DramaDetail?) {
                    //do nothing
                }

                override fun onPagePause(ksDrama: DramaDetail?) {
                    //do nothing
                }

                override fun onPageLeave(ksDrama: DramaDetail?) {
                    //do nothing
                }

            }, object : GZKsContentPage.VideoListener {
                override fun onVideoPlayStart(ksDrama: DramaDetail?) {
                    // The whole play-start flow waits until dramaItem is available, so on the
                    // first episode it runs only after the detail request answers.
                    refreshDramaItem(ksDrama) { ->
                        dramaItem?.let {
                            it.episodeTotal?.let {
                                DramaTrackReporter.trackModuleWithFlag(
                                    dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )
                            }
                        }

                        DramaNotificationManagement.getInstance().observeLogin()

                        // Cancels the previous episode's pending watch-finish request so it cannot
                        // fire during the new episode.
                        viewDramaFinishRunnable?.let {
                            ThreadUtil.cancel(it)
                        }
                        callContinueEntrance = true
                        dramaItem?.sourceTag = continueEntrance
                        dramaItem?.let {
                            it.gzKsDrama?.let { drama ->
                                drama.builder?.let { builder ->
                                    dramaPlayCallBack?.onPlayStateChanged(builder.episodeNo)
                                    // episodeTotal holds the last episode number that was started
                                    // or rewarded, so the list request runs only when the episode
                                    // changes, e.g. stored 3 and builder 4 sends it, while
                                    // replaying 4 does not.
                                    if (it.episodeTotal == null || it.episodeTotal != builder.episodeNo) {
                                        DataCenter.getInstance().requestDramaList(
                                            dramaItem!!, builder.dramaId,
                                            builder.episodeNo, 1, builder.episodeName,
                                            "", 2,
                                            PlayStartCallback(
                                                this@KSDramaPlayFragment,
                                                drama
                                            )
                                        ) {
                                            dramaPlayCallBack?.viewDrama1CallFinish(drama.builder!!.episodeNo)
                                        }
                                    }
                                    it.episodeTotal = builder.episodeNo

                                    DramaTrackReporter.trackModuleEntry(
                                        dramaItem,
                                        moduleName,
                                        moduleOrder,
                                        searchKeywords
                                    )

                                    // Expected watch time is ratio × episode length, e.g. 0.8 ×
                                    // 60000 ms gives a 48000 ms delay, and duration becomes 48
                                    // seconds, a value fixed here and not reduced by later pauses.
                                    DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                                        // 预计观剧时长
                                        currentViewFinishEpisode = (ratio * drama.durationMs).toLong()
                                        val duration = currentViewFinishEpisode!! / 1000
                                        viewDramaFinishRunnable?.let {
                                            ThreadUtil.cancel(it)
                                        }

                                        if (currentViewFinishEpisode != null) {
                                            viewDramaFinishRunnable = Runnable {
                                                // Cleared first so a later resume does not post the
                                                // runnable again after it has fired.
                                                currentViewFinishEpisode = null
                                                DataCenter.getInstance().requestDramaList(
                                                    dramaItem!!, drama.builder!!.dramaId,
                                                    drama.builder!!.episodeNo, 2, drama.builder!!.episodeName,
                                                    "", 2,
                                                    PlayProgressCallback(
                                                        this@KSDramaPlayFragment,
                                                        duration
                                                    )
                                                ) {}
                                            }
                                            ThreadUtil.postDelayed(
                                                viewDramaFinishRunnable,
                                                currentViewFinishEpisode!!
                                            )
                                            startPlayTime = SystemClock.elapsedRealtime()
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                override fun onVideoPlayCompleted(ksDrama: DramaDetail?) {
                    dramaItem?.let {
                        // Reports the drama as over only when the completed episode's episodeIndex
                        // equals the number stored in episodeTotal.
                        if (it.episodeTotal == ksDrama?.builder?.episodeIndex) {
                            dramaPlayCallBack?.onDramaOver(it)
                        }
                    }

                }

                // Stops the countdown and keeps only the time left, e.g. 48000 ms scheduled and
                // 30000 ms played leaves 18000 ms.
                override fun onVideoPlayPaused(ksDrama: DramaDetail?) {
                    viewDramaFinishRunnable?.let {
                        ThreadUtil.cancel(it)
                    }
                    currentViewFinishEpisode?.let {
                        currentViewFinishEpisode = (it - (SystemClock.elapsedRealtime() - startPlayTime))
                    }
                }

                override fun onVideoPlayResume(ksDrama: DramaDetail?) {
                    //播放继续

                    if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                        // A negative remainder means the watch time has already passed, so the
                        // request runs at once; zero or more is posted again with that delay.
                        if (currentViewFinishEpisode!! < 0) {
                            viewDramaFinishRunnable?.run()
                            return
                        } else {
                            ThreadUtil.postDelayed(
                                viewDramaFinishRunnable,
                                currentViewFinishEpisode!!
                            )
                            startPlayTime = SystemClock.elapsedRealtime()
                        }
                    }

                    // Sends event56 at most once, and only when the fragment was opened with a
                    // continue entrance and no play start has happened yet.
                    if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                        DramaTrackReporter.trackModuleEvent56(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        callContinueEntrance = true
                    }
                }

                override fun onVideoPlayProgress(
                    ksDrama: DramaDetail?,
                    videoPosition: Int,
                    videoDuration: Int
                ) {
                }
            }, object : GZKsContentPage.InteractListener {
                override fun isNeedBlock(ksDrama: DramaDetail?): Boolean {
                    // Blocks by default when the detail or its builder is missing.
                    return ksDrama?.builder?.locked ?: true
                }

                override fun showAdIfNeeded(
                    activity: Activity?,
                    ksDrama: DramaDetail?,
                    callback: GZKsContentPage.InteractListener.RewardCallback?
                ) {
                    // An episode already unlocked in the cached DramaInfo is released at once
                    // through onRewardArrived; otherwise the callback is stored and the owner is
                    // asked to show an ad.
                    ksDrama?.let { drama ->
                        refreshDramaItem(ksDrama) {
                            var locked: Boolean = true
                            dramaItem?.let {
                                // An episode missing from dramaItem counts as locked.
                                locked = it.getEpisode(drama.builder!!.episodeNo)?.locked ?: true
                                if (!locked) { //判断是否解锁，如果已经解锁，那就不用进行了
                                    callback?.onRewardArrived()
                                    return@refreshDramaItem
                                }
                            }
                            rewardCallback = callback
                            dramaPlayCallBack?.showAdIfNeeded(DramaInfo.Episode.create(drama.builder!!.episodeNo, drama.builder!!.locked))
                        }
                    }
                }

            })

        // commitAllowingStateLoss lets the page be attached even if the fragment state has already
        // been saved.
        loadTubeContentPage?.let {
            this@KSDramaPlayFragment.childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.fragment)
                .commitAllowingStateLoss()
        }

    }

    /**
     * On the first call the detail is fetched and successCallback runs only when that request
     * answers; if dramaItem and ksDrama are both null, successCallback never runs. Later calls are
     * synchronous and only replace gzKsDrama, which may become null.
     */
    private fun refreshDramaItem(ksDrama: DramaDetail?, successCallback: () -> Unit) {
        if (dramaItem == null) {
            ksDrama?.let {
                DataCenter.getInstance().requestDramaDetail(it) { info ->
                    dramaItem = info
                    dramaPlayCallBack?.onDramaItemRefreshed(dramaItem!!)
                    successCallback.invoke()
                }
            }

        } else {
            dramaItem?.gzKsDrama = ksDrama
            dramaPlayCallBack?.onDramaItemRefreshed(dramaItem!!)
            successCallback.invoke()
        }
    }

    /**
     * Passes failure code 2 to the stored callback without clearing it, so a later arrival can
     * still use it.
     */
    fun dramaRewardArrivedFail(episode: DramaInfo.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    /**
     * Ignored once the fragment is detached or when no reward request is pending.
     */
    fun dramaRewardArrived(
        episode: DramaInfo.Episode,
        userProfile: UserProfile3?
    ) {
        if(isDetached) {
            return
        }
        this.rewardCallback?.let { callback ->
            //发送埋点
            if (userProfile != null) {
                DramaTrackReporter.trackMovieTicketBalance(
                    userProfile.appConfig,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userProfile
                )
            } else {
                DramaTrackReporter.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }

            dramaItem?.gzKsDrama?.let { drama ->
                drama.builder?.let { builder ->

                    dramaItem?.let {
                        // Storing the episode number before the request makes the check in
                        // onVideoPlayStart skip its own list request for this same episode.
                        it.episodeTotal = builder.episodeNo
                        DataCenter.getInstance().requestDramaList(
                            dramaItem!!, builder.dramaId,
                            builder.episodeNo, 1, builder.episodeName,
                            "", 2,
                            DramaRewardArrivedCallback(callback, this, drama)
                        ) { progress ->
                            dramaPlayCallBack?.viewDrama1CallFinish(drama.builder!!.episodeNo)
                        }


                    }
                }
            }
            // Cleared right after the request is sent, so a second arrival for the same ad does
            // nothing; the callback itself lives on inside DramaRewardArrivedCallback.
            this.rewardCallback = null
        }
    }

    /**
     * Undoes the registration made in onViewCreated and cancels any pending watch-finish request
     * so it cannot run after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            ThreadUtil.cancel(it)
        }
        ComponentManager.getInstance().getDramaKSService().resetDramaKsLoader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }


    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(null)
    }

    /**
     * Status 0 takes the pause path and any other status takes the resume path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: BuyDoneEvent) {
        ThreadUtil.runOnMainThread {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Makes no call to the player; it clears the drama service cache and reports event57.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getDramaService()
            .clearDramaCache()
        DramaTrackReporter.trackModuleEvent57(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords
        )
    }

    /**
     * Makes no call to the player; it disposes the KS loader and reports event56.
     */
    private fun resumeVideo() {
        ComponentManager.getInstance().getDramaKSService()
            .disposeDramaKsLoader()
        DramaTrackReporter.trackModuleEvent56(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords
        )
    }

}
