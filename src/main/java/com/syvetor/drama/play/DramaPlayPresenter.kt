/*
 * Presenter for the drama play page that owns several ad controllers and picks between them from
 * stored counters, then loads, shows or preloads them for callers. chooseAdByTier and
 * chooseAdByCount each map a counter read from AppPrefsStore to one of two fixed controllers. The
 * public methods attach per-call listeners and load. Other flows go through DataCenter,
 * OperateModeUtil and the cache service. Shared state is the nullable host (cleared by destroy),
 * the cached unlock-success flag, the lazily built unlock popup, and the last preloaded placement
 * ids. These let repeated preload calls return early.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil

import unnamed.AdController
import unnamed.AdErrorInfo
import unnamed.AdListener4
import unnamed.AdRequest2
import unnamed.AdShowConfig
import unnamed.AppPrefsStore
import unnamed.BasePresenter
import unnamed.DramaInfo
import unnamed.PlayHost
import unnamed.StringDecoder
import unnamed.TabTitleResolver
import unnamed.TicketRequest
import unnamed.UserProfile3

/**
 * 视频播放页广告加载的封装类
 **/
class DramaPlayPresenter(var host: PlayHost?) : BasePresenter {

    /**
     * Cached answer of checkNeedUnlockSuccessAd: null until the first DataCenter reply arrives,
     * then true or false for the rest of this presenter's life.
     */
    private var needUnlockSuccessAd: Boolean? = null


    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Only drops the host; the controllers and their listeners stay alive. Listeners that check
     * host for null then stop calling back, as watchRedEnvelopeAd's failure path does.
     */
    override fun destroy() {
        //销毁不处理广告
        host = null
    }

    /**
     * The four controllers are built once in init and never replaced. chooseAdByTier picks between
     * basicAd and advancedAd; chooseAdByCount picks between primaryAd and fallbackAd.
     */
    private val basicAd: AdController
    private val advancedAd: AdController
    private val fallbackAd: AdController
    private val primaryAd: AdController

    /**
     * Compare-load setup shared by checkShowUnlockSuccessAd (startLoads) and its own onAdLoaded
     * listener (openCompare).
     */
    private var loadConfig: ACompareLoadCenter.LoadRequest

    /**
     * host is read here at construction, so each request keeps whatever activity the host had at
     * that moment, or null if host was null.
     */
    init {
        val basicRequest = AdRequest2()
        basicRequest.activity = host?.activity
        basicRequest.setPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        basicAd = AdController(basicRequest)


        val advancedRequest = AdRequest2()
        advancedRequest.activity = host?.activity
        advancedRequest.setPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        advancedAd = AdController(advancedRequest)


        val fallbackRequest = AdRequest2()
        fallbackRequest.activity = host?.activity
        fallbackRequest.setPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fallbackAd = AdController(fallbackRequest)


        val primaryRequest = AdRequest2()
        primaryRequest.activity = host?.activity
        primaryRequest.setPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        primaryAd = AdController(primaryRequest)

        val config = ACompareLoadCenter.LoadRequest()
        config.activity = host?.activity
        // LinkedHashMap keeps insertion order, so the home-tab entry is always first and the
        // optional extra entry second.
        val positionMap = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.CompareItem>()
        val homeKey = TabTitleResolver.resolveHomeTabLabel()
        val homeItem = ACompareLoadCenter.LoadRequest.CompareItem()
        homeItem.ratio = 1.0
        homeItem.state = 1
        positionMap[homeKey] = homeItem
        val userType = DataCenter.getInstance().getUserType()
        //部分用户类型只使用一个广告位
        if (!UserUtil.isNaturalGroup(userType) && !UserUtil.isReviewGroup(userType) && !UserUtil.isPaidGroup(userType)) {
            val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val extraItem = ACompareLoadCenter.LoadRequest.CompareItem()
            extraItem.ratio = 1.0
            positionMap[extraKey] = extraItem
        }
        config.items = positionMap
        loadConfig = config
        loadConfig.listener = object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Once the compare load succeeds, the same config is handed to openCompare, so the
                // center shows from the setup it just loaded.
                ACompareLoadCenter.getInstance().openCompare(loadConfig)
            }

            override fun onAdFailed(errMsg: String?) {
                super.onAdFailed(errMsg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errMsg
            }

            override fun onAdClosed() {
                super.onAdClosed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig.items?.toString()
                host?.activity?.let {
                    // After the compare ad closes, the unlock-success ad is preloaded again for
                    // the next time, but only while a host activity exists.
                    preloadUnlockSuccessAd(it)
                }
            }

            override fun onAdShowFailed(error: AdErrorInfo?) {
                super.onAdShowFailed(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.getMessage()
            }
        }
    }

    /**
     * Lambda form of ToastUtils.cancel, kept so the same instance can be posted and removed as a
     * runnable.
     */
    internal val cancelToastRunnable: () -> Unit = {
        ToastUtils.cancel()
    }

    /**
     * 广告展示 抽象的方法
     *
     * @param onAdResult 广告结果的回调
     */
    fun showChosenAd(
        onAdResult: (AdController?) -> Unit,
    ) {
        //选择展示的广告
        val selectedAd: AdController? = chooseAdByTier()

        // chooseAdByTier always returns a controller, so this check never skips in practice. The
        // listener is replaced on every call, so only the latest caller's onAdResult is notified.
        if (selectedAd != null) {
            selectedAd.setAdListener(AdResultCallback(onAdResult, this, selectedAd))

            selectedAd.loadAdWithDefaultTimeout()
        }

    }

    /**
     * 根据计数选择广告
     *
     * @return 选择的广告控制器
     */
    private fun chooseAdByTier(): AdController? {
        // The stored counter decides the tier. For example, a count of 2 returns basicAd and a
        // count of 3 or more returns advancedAd.
        val adTier =
            AppPrefsStore.getCountFor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )


        return if (adTier >= 3L) {
            advancedAd
        } else {
            basicAd
        }
    }

    /**
     * 根据计数选择广告
     */
    private fun chooseAdByCount(): AdController? {

        val adCount =
            AppPrefsStore.getCountFor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

        // With a count of 0 the fallback controller is used; from 1 upward the primary one.
        return if (adCount >= 1L) {
            primaryAd
        } else {
            fallbackAd
        }
    }

    /**
     * 刷新提现的广告，进行预加载
     */
    fun refreshAdAndPreload() {
        //选择展示的广告
        val selectedAd: AdController? = chooseAdByTier()
        //拿到posid
        val posid = selectedAd?.adParams?.placementId
        // The return inside let leaves the whole method, so when the placement id matches
        // lastAdKey the unlock-success preload below is skipped too.
        posid?.let {

            if (lastAdKey == it) {
                return
            }
            //加载一下这个广告
            val r5 = AdRequest2()
            r5.activity = host?.activity
            r5.setPosition(it)
            val ad = AdController(r5)
            ad.loadAd()
            // Recorded only after loadAd starts, so a placement is preloaded at most once in a
            // row. Switching tiers allows it to preload again.
            lastAdKey = it
        }
        //预渲染的这个提现广告
        host?.activity?.let {
            preloadUnlockSuccessAd(it)
        }
    }

    /**
     * 观看红包广告
     * @param onAdDisplayed    广告加载后的回调
     * @param onAdFailed       广告失败或领取结果的回调
     */
    fun watchRedEnvelopeAd(
        limitedAdRequest: Int,
        limitedAdReward: Int,
        onAdDisplayed: () -> Unit,
        onAdFailed: (String?) -> Unit,
    ) {
        val selectedAd: AdController? = chooseAdByCount()

        // Flow: load, then call onAdDisplayed and show on success, then on reward report to
        // DataCenter, then on close preload the next red-envelope ad. The failure callback always
        // gets a null message.
        if (selectedAd != null) {
            selectedAd.setAdListener(object : AdListener4() {
                override fun onAdFailed(errMsg: String?) {
                    super.onAdFailed(errMsg)
                    // After destroy, load failures are swallowed instead of reaching onAdFailed.
                    if (this@DramaPlayPresenter.host == null) {
                        return
                    }
                    onAdFailed.invoke(null)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdDisplayed()
                    selectedAd.showAdWithTip(
                        host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onAdRewarded() {
                    super.onAdRewarded()
                    // The third argument is a fixed 1. The result, including any failure, is
                    // routed through WatchRedEnvelopeAdClosedCallback to the same onAdFailed
                    // lambda.
                    DataCenter.getInstance().fetchData(
                        limitedAdRequest,
                        limitedAdReward,
                        1,
                        WatchRedEnvelopeAdClosedCallback(this@DramaPlayPresenter, onAdFailed)
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Preloading right after close means the next red-envelope request can find a
                    // cached ad.
                    loadPreloadAd()
                }
            })
            selectedAd.loadAdWithDefaultTimeout()
        }
    }

    /**
     * 加载预加载广告
     */
    fun loadPreloadAd() {
        val selectedAd: AdController? = chooseAdByCount()

        val posid = selectedAd?.adParams?.placementId
        // Nothing is preloaded when the chosen controller has no placement id, or when that id was
        // already preloaded last time.
        if (posid == null) {
            return
        }
        if (lastPreloadKey == posid) {
            return
        }
        //加载这个广告
        val r6 = AdRequest2()
        r6.activity = host?.activity
        r6.setPosition(posid)
        AdController(r6).loadAd()
        lastPreloadKey = posid
    }


    /**
     * Last placement ids preloaded by refreshAdAndPreload and loadPreloadAd respectively. They are
     * compared by equality to skip duplicate preloads.
     */
    private var lastAdKey: String = ""
    private var lastPreloadKey: String = ""

    /**
     * 播放页解锁弹窗广告
     *
     * @param activity 当前的Activity
     * @param listener 关闭我们弹窗的时候的回调
     * @param timeoutMs 加载超时时间（毫秒）
     */
    private fun showUnlockDialog(
        activity: Activity,
        listener: CPOnSPage.PageListener,
        timeoutMs: Long
    ) {
        // The popup controller is created only on the first call, with that call's activity. Later
        // calls reuse it and only swap the listener and timeout.
        if (unlockPopup == null) {
            val r7 = AdRequest2()
            r7.activity = activity
            r7.setPosition(TabTitleResolver.resolveHomeTabLabel())
            // Width is the full screen for the full-screen test group, else 77% truncated. For
            // example, 1080 px becomes 831. Height is always 77% of screen height, so 2400 px
            // becomes 1848.
            val width = if (UserGroupTestManager.getInstance().isFullScreenGroup) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }

            val rct = FrameLayout(activity)
            rct.left = 0
            rct.right = width
            rct.top = 0
            rct.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            r7.container = rct
            unlockPopup = AdController(r7)
        }

        unlockPopup?.setAdListener(AdUnlockCallback(activity, listener, this))
        unlockPopup?.loadAdWithTimeout(timeoutMs)
    }

    /**
     * Lazily built by showUnlockDialog and never cleared, not even by destroy.
     */
    private var unlockPopup: AdController? = null

    /**
     * 按配置的倒计时展示解锁弹窗广告，未配置时使用 5 秒
     */
    fun showUnLockShowKPA6(
        activity: Activity,
        inAListenerAdapter: CPOnSPage.PageListener
    ) {
        // When DataCenter returns a null config, no popup is shown at all.
        DataCenter.getInstance().getUnlockAdConfig { config: AdShowConfig.Data? ->
            if (config != null) {
                // Seconds become milliseconds. For example, 2.5 gives 2500 ms. Zero or negative
                // values fall back to 5000 ms.
                if (config.countdownSeconds > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.countdownSeconds + ""
                    showUnlockDialog(activity, inAListenerAdapter, (config.countdownSeconds * 1000).toLong())
                } else {
                    showUnlockDialog(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    /**
     * 以 5 秒超时展示解锁弹窗广告
     */
    fun showUnlockAdWithDefaultTimeout(
        activity: Activity,
        listener: CPOnSPage.PageListener
    ) {
        showUnlockDialog(activity, listener, 5000L)
    }

    /**
     * 获取可用广告缓存的金额
     */
    fun fetchWithdrawAmounts(
        activity: Activity,
        onAmountsFetched: (Double, Double) -> Unit
    ) {

        // With the debug switch on, both amounts are reported as zero and no cache lookups or
        // preloads happen.
        if (DramaDebug.readDebugSwitch()) {
            onAmountsFetched(0.0, 0.0)
            return
        }


        // Each amount is the ecpm of the first valid cache returned, or 0.0 when none exists. The
        // preloads started on a miss do not change the values passed in this call.
        var aAmount = 0.0
        val availableACacheList: List<ValidCache> = ComponentManager.getInstance()
            .getSyhService()
            .getValidCaches(TabTitleResolver.resolveHomeTabLabel(), 5)
        if (availableACacheList.isNotEmpty()) {
            aAmount = availableACacheList[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = TabTitleResolver.resolveHomeTabLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnlockShowKpa(activity)
        }


        //拿到对应广告的posid
        val selectedAd: AdController? = chooseAdByTier()
        val posid: String? = selectedAd?.adParams?.placementId


        var bAmount = 0.0
        if (posid != null) {
            val availableBCacheList: List<ValidCache> = ComponentManager.getInstance()
                .getSyhService()
                .getValidCaches(posid, 6)
            if (availableBCacheList.isNotEmpty()) {
                bAmount = availableBCacheList[0].ecpm
            } else {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = posid + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // A miss here triggers refreshAdAndPreload, which may return early if this
                // placement was already preloaded.
                refreshAdAndPreload()
            }
        }
        onAmountsFetched(aAmount, bAmount)
    }

    /**
     * 添加电影票
     */
    fun addMovieTicket(initialtimeline: DramaInfo, timeline: Int, count: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Ticket granting is left to the callback object, which runs after the balance info
        // arrives.
        DataCenter.getInstance().requestBalanceInfo(
            DramaPlayPresenterAddMovieTicket1(
                initialtimeline,
                count,
                this,
                timeline
            )
        )
    }

    /**
     * 预加载暂停时的广告
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(PreloadAOnPauseCallback(activity, this))
    }

    /**
     * 有缓存时展示暂停广告，否则进行预加载
     */
    fun handleShowAdOnPause(activity: Activity) {
        if (DramaDebug.readDebugSwitch()) {
            return
        }
        val service: ISyhService = ComponentManager.getInstance().getSyhService()
        // A valid cache for the mine-tab label lets the host show the pause ad at once; otherwise
        // preloading is started for a later pause.
        if (service.getValidCaches(TabTitleResolver.resolveMineLabel(), 5).isNotEmpty()) {
            host?.showAOnPause(TabTitleResolver.resolveMineLabel())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * 按运营模式展示暂停广告
     */
    fun showAOnPause(
        activity: Activity
    ) {
        OperateModeUtil.getInstance().getOperateMode {
            // Only operate modes 1, 4 and 5 show a pause ad, each through its own callback; any
            // other mode does nothing.
            when (it) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(ShowAOnPause1(this, activity))

                }

                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(ShowAOnPause2(this, activity))

                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(ShowAOnPauseCallback(this, activity))

                }
            }
        }
    }

    /**
     * 按运营模式预加载解锁广告
     */
    fun preloadUnlockShowKpa(
        activity: Activity
    ) {
        OperateModeUtil.getInstance().getOperateMode { it ->
            when (it) {
                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnlockShowKpaLambda1(this, activity))

                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest(PreloadUnlockShowKpaLambda2(activity))

                }
            }
        }
    }

    /**
     * 展示广告并回调结果
     */
    fun showAdWithCallback(
        onAdResult: (AdController?) -> Unit,
    ) {
        //选择展示的广告
        val selectedAd: AdController? = chooseAdByCount()

        // Uses the count-based choice, unlike showChosenAd, which uses the tier-based one. The
        // listener is replaced per call.
        if (selectedAd != null) {
            selectedAd.setAdListener(ShowAdWithCallback(onAdResult, selectedAd))
            selectedAd.loadAdWithDefaultTimeout()
        }
    }

    /**
     * 查询进度条的红包
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { it ->
            if (it != OperateModeUtil.MODE_WEAK_NET && it != OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                DataCenter.getInstance().requestEarnProgressRedEnvelope(QueryEarnProgressLambda(this))
            }
        }
    }

    /**
     * 查询用户的电影票
     */
    fun requestUserMovieTicket(episode: DramaInfo.Episode?, listener: UserProfile3?) {
        OperateModeUtil.getInstance().getOperateMode(RequestUserMovieTicketCallback(episode, this, listener))
    }

    /**
     * 获取当前广告的类型
     */
    fun getCurrentTicketId(): String? {
        val selectedAd: AdController? = chooseAdByCount()

        // Gives the chosen controller's ad type as text only when its response carries an ad id;
        // otherwise null, for example before any ad has loaded.
        return if (selectedAd?.adResponse?.adId == null) null else selectedAd.adResponse?.adType.toString()
    }

    /**
     * 观看广告解锁短剧
     */
    fun watchUnlockMovieSkitAd(
        drama: DramaInfo,
        index: Int,
        episode: DramaInfo.Episode,
        callback: (Boolean) -> Unit
    ) {
        val selectedAd: AdController? = chooseAdByTier()

        if (selectedAd != null) {
            // The listener receives drama, index and episode so it can report the unlock result
            // through callback.
            selectedAd.setAdListener(WatchUnlockMovieSkitAdListener(callback, this, index, episode, selectedAd, drama))
            selectedAd.loadAdWithDefaultTimeout()
        }
    }

    /**
     * 添加电影票
     */
    fun addMovieTicketWithCallback(
        initialtimeline: DramaInfo,
        timeline: Int,
        count: Int,
        action: String,
        scene: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + action + ""

        DataCenter.getInstance().requestDramaDetail(
            initialtimeline,
            TicketRequest().also {
                // The count argument goes into episodeIndex. episodeCount is the drama's episode
                // list size, or 0 when the list is null.
                it.dramaId = initialtimeline.dramaId.toString()
                it.episodeIndex = count
                it.episodeCount = initialtimeline.episodes?.size ?: 0
                it.title = action
                it.type = scene
            },
            DramaPlayPresenterAddMovieTicket5Success(initialtimeline, count, callback, this, timeline),
            DramaPlayPresenterAddMovieTicket5Error(initialtimeline, count, callback, this, timeline),
        )
    }

    /**
     * 添加电影票
     */
    fun addMovieTicket(drama: DramaInfo, timeline: Int, count: Int, action: String, scene: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + action + ""

        // Same request as addMovieTicketWithCallback, but success and error are handled by the
        // AddMovieTicket3 and AddMovieTicket4 callback objects.
        DataCenter.getInstance().requestDramaDetail(
            drama,
            TicketRequest().also {
                it.dramaId = drama.dramaId.toString()
                it.episodeIndex = count
                it.episodeCount = drama.episodes?.size ?: 0
                it.title = action
                it.type = scene
            },
            DramaPlayPresenterAddMovieTicket3(
                drama,
                count,
                callback,
                this,
                timeline
            ),
            DramaPlayPresenterAddMovieTicket4(
                drama,
                count,
                callback,
                this,
                timeline
            ),
        )
    }

    fun addMovieTicketByOver(momentDrama: DramaInfo, charLimit: Long, ItemTubnailTest: Int, action: String, originPkg: String, loop: Int) {
        DataCenter.getInstance().requestDramaList(
            momentDrama, charLimit, ItemTubnailTest,
            3, action, originPkg, loop, AddMovieTicketByOverCallback(momentDrama, this, ItemTubnailTest), DramaPlayPresenterAddMovieTicketByOver
        )
    }

    /**
     * 领取奖励
     */
    fun receiveAward(equalDrama: DramaInfo, index: Int, amount: Double? = null) {

        // amount defaults to null and is passed through unchanged to the balance-info callback.
        DataCenter.getInstance().requestBalanceInfo(ReceiveAwardOuterLambda(equalDrama, amount, this, index))


    }

    /**
     * 需要时展示解锁成功的广告
     */
    fun checkShowUnlockSuccessAd() {
        // The compare loads start only for users flagged by checkNeedUnlockSuccessAd; for everyone
        // else this call does nothing.
        checkNeedUnlockSuccessAd {
            if (it) {
                ACompareLoadCenter.getInstance().startLoads(loadConfig)
            }
        }
    }

    fun checkReachWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachWithdrawThreshold(amount, DramaPlayPresenterCheckWithdrawThreshold)
    }

    fun handleAllWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount, DramaPlayPresenterCheckAllWithdrawThreshold)
    }

    /**
     * True when the type matches any of the seven listed groups; the checks stop at the first
     * match.
     */
    fun checkSpecialUser(userType: Int): Boolean {
        return UserUtil.isNewUserGroup(userType) || UserUtil.isOldUserGroup(userType) ||
            UserUtil.isLowValueGroup(userType) || UserUtil.isHighValueGroup(userType) ||
            UserUtil.isNaturalGroup(userType) || UserUtil.isPaidGroup(userType) ||
            UserUtil.isReviewGroup(userType)
    }

    /**
     * 预渲染
     */
    private fun preloadUnlockSuccessAd(activity: Activity) {
        checkNeedUnlockSuccessAd(PreloadUnlockSuccessAdLambda(activity))
    }

    private fun checkNeedUnlockSuccessAd(callback: (Boolean) -> Unit) {
        // Only the first call asks DataCenter; later calls answer synchronously from the cached
        // flag. Calls made before the first reply each send their own request.
        if (needUnlockSuccessAd == null) {
            DataCenter.getInstance().getWithdrawGuideTest {
                // The flag is true only for the user type that isUserType1005 accepts; every other
                // type caches false.
                needUnlockSuccessAd = if (UserUtil.isUserType1005(it)) {
                    true
                } else {
                    false
                }
                callback(needUnlockSuccessAd!!)
            }
        } else {
            callback(needUnlockSuccessAd!!)
        }
    }

}
