/*
 * Process-wide cache and gateway for short-drama data. A server index object holding user,
 * balance, member, config and watch-history data sits in dramaIndex, and requestIndex replaces it
 * wholesale. Many getters take a callback and go through withIndex, which waits for loadIndex and
 * passes the cached index or null. On failure many of them therefore report defaults such as 0,
 * null or false, and some skip the callback. Report and reward calls go through DramaNetModel,
 * write their results back into the cache, and post callbacks through ThreadUtil. Drama lists come
 * from the drama service and are cached with a timestamp for the full list and for each category.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.play.DramaPlayActivity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AccountManager
import unnamed.AdShowConfig
import unnamed.AppSystemUtils
import unnamed.DecimalMath
import unnamed.DramaInfo
import unnamed.DramaInfo2
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.EarnProgressResponse
import unnamed.ReceiveAwardBean
import unnamed.RequestParams
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.TicketRequest
import unnamed.UserInfo2
import unnamed.UserProfile3

/**
 * 短剧数据中心：缓存服务端下发的首页数据（用户、余额、配置、观看记录），
 * 并通过 DramaNetModel 与内容 SDK 完成上报、领奖和短剧查询。
 */
class DataCenter private constructor() {

    /**
     * Replaced only by a successful requestIndex; a failed parse keeps the previous value. Writes
     * from applyProfile, saveLevel and saveConfigValue live in this object and are gone once it is
     * replaced.
     */
    private var dramaIndex: UserInfo2? = null
    /**
     * Elapsed-realtime stamp of the last successful refreshIndex; 0 means never, which isExpired
     * treats as not usable.
     */
    private var lastUpdateTime = 0L
    private val loadingFlag = AtomicBoolean(false)
    /**
     * Copy-on-write list, so it can be iterated while callbacks are added or removed; this class
     * exposes it only through the companion accessor.
     */
    private val booleanCallbacks: MutableList<((Boolean) -> Unit)?> = CopyOnWriteArrayList()
    private var currentPlayDrama: DramaInfo? = null
    private var pendingDrama: DramaInfo? = null
    private var allDramas: List<DramaInfo>? = null
    /**
     * Elapsed-realtime stamp of when allDramas was fetched.
     */
    private var allDramasTime = 0L
    /**
     * For each category type, the time its list was built and the list itself, reused while
     * younger than the cacheTime passed to buildTypeDramas.
     */
    private val typeDramas = HashMap<Int, Pair<Long, List<DramaInfo>>>()

    /** 快手剧场选中的播放配置，由播放页的快手播放器取用 */
    var netConfig: Any? = null

    /**
     * True once any index has been parsed, however old.
     */
    val isReady: Boolean
        get() = dramaIndex != null

    val tagList: List<UserInfo2.WithdrawInfo>?
        get() = dramaIndex?.withdrawInfos

    val playInfo: UserInfo2.ConfigInfo?
        get() = dramaIndex?.configInfo

    val dramaList: List<UserInfo2.ViewDramaDetail>?
        get() = dramaIndex?.viewDramaDetails

    /**
     * The JVM name is needed because the default getter getCachedDramaIndex would clash with the
     * function of that name below; withdrawVersion and the companion's instance are renamed the
     * same way.
     */
    @get:JvmName("cachedDramaIndexValue")
    val cachedDramaIndex: UserInfo2?
        get() = dramaIndex

    fun getCachedDramaIndex(): UserInfo2? = dramaIndex

    @get:JvmName("withdrawVersionValue")
    val withdrawVersion: Int
        get() = dramaIndex?.withdrawGuide ?: 0

    fun getWithdrawVersion(): Int = withdrawVersion

    /**
     * Returns the same withdrawGuide value as getWithdrawVersion, or 0 before an index is loaded.
     */
    fun getUserType(): Int = withdrawVersion

    fun getCurrentDrama(): DramaInfo? = currentPlayDrama

    fun setCurrentDrama(drama: DramaInfo?) {
        currentPlayDrama = drama
    }

    fun getVipInfo(): DramaInfo? = pendingDrama

    fun setListener(drama: DramaInfo?) {
        pendingDrama = drama
    }

    fun getBalanceInfo(): UserInfo2.MemberInfo.MemberUserInfo? = dramaIndex?.memberInfo?.userMemberInfo

    /** 该短剧观看到的集数：观看记录里的最后一集，没有记录时取播放器的当前集 */
    fun resolveEpisodeIndex(drama: DramaInfo): Int =
        dramaList?.firstOrNull { it.id == drama.getDramaId().toString() }?.lastViewNo
            ?: drama.gzdpDrama?.currentEpisode ?: 0

    /** 看激励视频的次数 */
    fun readCachedInt(): Int = dramaIndex?.balanceInfo?.adTimes ?: 0

    // ---------------- 首页数据 ----------------

    /** 首页数据可用后回调 true，请求失败回调 false */
    private fun loadIndex(callback: (Boolean) -> Unit) {
        // The callback is wrapped in IndexConfigCallback together with the start time and this
        // instance, then handed to the account session lookup. Callers in this class read its
        // boolean as whether dramaIndex may be used.
        AccountManager.getInstance().getSession(IndexConfigCallback(SystemClock.elapsedRealtime(), this, callback))
    }

    private fun withIndex(callback: (UserInfo2?) -> Unit) {
        // On failure the callback receives null even when an older index is cached, so the getters
        // built on this fall back to their defaults.
        loadIndex { success -> callback(if (success) dramaIndex else null) }
    }

    private fun requestIndex(callback: (Boolean) -> Unit) {
        try {
            DramaNetModel.getInstance().fetchBasic({ response ->
                val data = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val index = try {
                    // fastjson parse of the data string; any parse error counts as failure.
                    JSON.parseObject(data, UserInfo2::class.java)
                } catch (e: Exception) {
                    null
                }
                // A failed parse leaves the previous index in place. lastUpdateTime is not touched
                // here; refreshIndex stamps it.
                if (index != null) {
                    dramaIndex = index
                }
                callback(index != null)
            }, { _ -> callback(false) })
        } catch (e: Exception) {
            // Exceptions thrown while building the request also end as false, so callback is
            // invoked on every path.
            callback(false)
        }
    }

    private fun refreshIndex(callback: (UserInfo2?) -> Unit) {
        requestIndex { success ->
            if (success) {
                // Only a success moves the freshness stamp that requestDramaListHistory and
                // isExpired read.
                lastUpdateTime = SystemClock.elapsedRealtime()
            }
            // The callback is posted on both outcomes, with the new index or with null.
            ThreadUtil.post { callback(if (success) dramaIndex else null) }
        }
    }

    fun checkLotteryWithdraw(callback: (String?) -> Unit) = withIndex { callback(it?.userMode) }

    fun getRealUserMode(callback: (String?) -> Unit) = withIndex { callback(it?.realUserMode) }

    /**
     * Each marker test is a substring check against a decoded marker, and a null mode gives false.
     */
    fun containsLotteryMarker(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun containsWithdrawMarker(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun containsMarker(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /** 等级提现版本号的文本，不在该版本时为 null */
    fun isLotteryAndLevelWithdrawVersion(callback: (String?) -> Unit) =
        withIndex { index -> callback(index?.lotteryAndLevelWithdrawVersion?.takeIf { it > 0 }?.toString()) }

    /**
     * Reports both whether the version is set and its number: version 3 gives (true, 3), and a
     * missing index gives (false, 0).
     */
    fun isLotteryAndLevelWithdrawVersion(callback: (Boolean, Int) -> Unit) = withIndex {
        val version = it?.lotteryAndLevelWithdrawVersion ?: 0
        callback(version > 0, version)
    }

    fun isLotteryAndLevelWithdrawVersion(callback: LotteryCallback) =
        withIndex { callback.onResult((it?.lotteryAndLevelWithdrawVersion ?: 0) > 0) }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) =
        withIndex { callback(it?.lotteryAndLevelWithdrawVersion ?: 0) }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) = withIndex { callback(it?.withdrawGuide ?: 0) }

    fun getUserType(callback: (Int) -> Any?) = withIndex { callback(it?.withdrawGuide ?: 0) }

    /** 新用户且未领取首次解锁奖励时展示新人红包 */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) = withIndex {
        // Both conditions come from the same index, newUser true and firstUnlockAwardStatus 0. The
        // second argument is withdrawGuide whether or not the red packet is due.
        callback(it != null && it.newUser && it.firstUnlockAwardStatus == 0, it?.withdrawGuide ?: 0)
    }

    fun checkNewUser(callback: (Boolean) -> Unit) = withIndex { callback(it?.newUser == true) }

    /**
     * Any non-zero firstUnlockAwardStatus gives true; a missing index gives false.
     */
    fun checkRewardStatus(callback: (Boolean) -> Unit) = withIndex { callback(it != null && it.firstUnlockAwardStatus != 0) }

    /**
     * Defaults to 1, the same source type toDramaInfo gives to dramas from the drama service.
     */
    fun getDramaSourceType(callback: (Int) -> Unit) = withIndex { callback(it?.dramaSourceType ?: 1) }

    fun getFastAdConfig(callback: (UserInfo2.FastAdConfig?) -> Unit) = withIndex { callback(it?.fastAdConfig) }

    /**
     * Builds a new AdShowConfig.Data whose countdownSeconds comes from interactionAdTimeoutSec;
     * without a fast ad config the callback gets null.
     */
    fun getUnlockAdConfig(callback: (AdShowConfig.Data?) -> Unit) = withIndex {
        val fast = it?.fastAdConfig
        callback(if (fast == null) null else AdShowConfig.Data().apply { countdownSeconds = fast.interactionAdTimeoutSec })
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) =
        withIndex { callback(it?.configInfo?.episodeBalanceAward ?: 0.0) }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) =
        withIndex { callback(it?.configInfo?.globalAdAwardTicket ?: 0) }

    /**
     * An empty string when the index or config is missing.
     */
    fun requestMinEcpm(callback: (String) -> Unit) = withIndex { callback(it?.configInfo?.minEcpm ?: "") }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) =
        withIndex { callback(it?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }

    /**
     * Same value as getViewFinishEpisodeRatio.
     */
    fun requestEpisodePlayState(callback: (Double) -> Unit) = getViewFinishEpisodeRatio(callback)

    fun unlockEpisodeConfig(callback: (Int) -> Unit) =
        withIndex { callback(it?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }

    /**
     * The callback is not called at all when the index or its statistics are missing.
     */
    fun requestUserStatisticalData(callback: (UserInfo2.UserStatisticalData) -> Any?) = withIndex { index ->
        index?.userStatisticalData?.let { callback(it) }
    }

    /**
     * Goes straight to loadIndex; MovieTicketCallback receives the outcome together with this
     * instance.
     */
    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) = loadIndex(MovieTicketCallback(callback, this))

    /** 最近观看的短剧 id */
    fun requestNewestId(callback: (String?) -> Any?) = withIndex { callback(it?.viewDramaDetails?.firstOrNull()?.id) }

    // ---------------- 会员 ----------------

    fun checkMemberUser(callback: (Boolean) -> Any?) =
        withIndex { callback(!it?.memberInfo?.memberGoodsConfigs.isNullOrEmpty()) }

    fun checkMemberStatus(callback: (Boolean) -> Unit) = withIndex { callback(isMember(it)) }

    fun checkAllAccess(callback: (Boolean) -> Any?) = withIndex { callback(isMember(it)) }

    /**
     * Both overloads take a Function1 and erase to the same JVM signature, so this one gets its
     * own JVM name.
     */
    @JvmName("checkAllAccessUnit")
    fun checkAllAccess(callback: (Boolean) -> Unit) = withIndex { callback(isMember(it)) }

    /**
     * Membership holds while expireTime is after currTime, both taken from the server index rather
     * than the device clock. expireTime 200 against currTime 100 counts as a member; equal values
     * do not.
     */
    private fun isMember(index: UserInfo2?): Boolean {
        val member = index?.memberInfo?.userMemberInfo ?: return false
        return member.expireTime > index.currTime
    }

    fun getMemberGoodsConfigs(callback: (List<UserInfo2.MemberInfo.MemberGoods>?) -> Unit) =
        withIndex { callback(it?.memberInfo?.memberGoodsConfigs) }

    fun getCarouselDramas(callback: (List<UserInfo2.ConfigInfo.RecommendDramaConfig>?) -> Unit) =
        withIndex { callback(it?.memberInfo?.carouselDramas) }

    // ---------------- 余额与提现 ----------------

    fun requestBalanceInfo(callback: (UserInfo2.BalanceInfo) -> Unit) = withIndex { index ->
        index?.balanceInfo?.let { callback(it) }
    }

    /** 重新拉取首页数据后回调最新余额 */
    fun refreshUserInfo(callback: (UserInfo2.BalanceInfo) -> Any?) = refreshIndex { index ->
        index?.balanceInfo?.let { callback(it) }
    }

    /**
     * Alias of refreshUserInfo, so it re-fetches the index before answering.
     */
    fun getAwardInfo(callback: (UserInfo2.BalanceInfo) -> Unit) = refreshUserInfo(callback)

    fun requestUserInfo(callback: (UserInfo2.BalanceInfo) -> Unit) = refreshUserInfo(callback)

    /**
     * ShowBalanceDealer gets the raw value and this instance; nothing is called back when balance
     * info is missing.
     */
    fun showBalance(value: String, callback: (String) -> Unit) = requestBalanceInfo(ShowBalanceDealer(value, callback, this))

    fun showFanli(value: String, callback: (String) -> Unit) = requestBalanceInfo(ShowFanliDealer(value, callback, this))

    fun formatBalance(balanceInfo: UserInfo2.BalanceInfo, value: String): String = DecimalMath.formatNumber(value)

    /** 按提现比例换算出可提现金额 */
    fun buildPlayToken(balanceInfo: UserInfo2.BalanceInfo, value: String): String {
        // With no withdraw info or a non-positive ratio, value is returned at two decimal places.
        // Otherwise value is multiplied by the ratio, so value 10 with ratio 0.5 gives 5, at two
        // places.
        val ratio = balanceInfo.userWithdrawInfo?.withdrawRatio ?: 0.0
        if (ratio <= 0.0) {
            return DecimalMath.setScaleString(value, 2)
        }
        return DecimalMath.multiplyString(value, ratio.toString(), 2)
    }

    /** 按返利比例换算出返利金额 */
    fun resolveText(balanceInfo: UserInfo2.BalanceInfo, value: String): String {
        // Double.MIN_VALUE, the smallest positive double, marks a missing userWithdrawInfo, and
        // then the account-wide cashbackRate applies. A cashbackRatio of 0 that is present is used
        // as it is; since it is not positive, value is returned only formatted.
        val userRatio = balanceInfo.userWithdrawInfo?.cashbackRatio ?: Double.MIN_VALUE
        val ratio = if (userRatio != Double.MIN_VALUE) userRatio else balanceInfo.cashbackRate
        if (ratio <= 0.0) {
            return DecimalMath.formatNumber(value)
        }
        return DecimalMath.formatNumber(DecimalMath.multiplyString(value, ratio.toString(), 2))
    }

    /** 记录已达到大额提现门槛的次数 */
    fun saveLevel(times: Int) {
        // Changes only the cached object. Nothing happens when the index, its balance info or its
        // withdraw info is missing, and the next successful requestIndex replaces the object.
        dramaIndex?.balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = times
    }

    /** 记录已达到提现门槛的次数 */
    fun saveConfigValue(times: Int) {
        // Same cache-only write as saveLevel, for reachMinWithdrawTimes.
        dramaIndex?.balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = times
    }

    /** 回调当前经验与等级 */
    fun checkNextWithdraw(callback: (Long, Int) -> Unit) = withIndex { index ->
        if (index == null) {
            // Without an index the callback gets 0 experience and level 0.
            callback(0L, 0)
        } else {
            callback(index.userExp, index.userLevel)
        }
    }

    /**
     * The finder objects receive the experience and level from checkNextWithdraw, along with this
     * instance.
     */
    fun fetchWithdrawInfo(callback: (UserInfo2.WithdrawInfo?) -> Unit) =
        checkNextWithdraw(CurrentBalanceWithDrawInfoFinder(this, callback))

    fun nextBalanceCouldWithdraw(callback: (UserInfo2.WithdrawInfo?) -> Unit) =
        checkNextWithdraw(NextBalanceWithDrawInfoFinder(this, callback))

    fun findCurrentMaxWithdrawInfo(bean: UserProfile3, callback: (UserInfo2.WithdrawInfo?) -> Unit) =
        checkNextWithdraw(CurrentMaxWithdrawInfoFinder(this, callback, bean))

    fun checkCurrentBalanceCouldWithDraw(callback: (Boolean) -> Any?) = fetchWithdrawInfo { info ->
        if (info == null) {
            // No withdraw info gives false at once. Otherwise CurrentBalanceCheck gets the info
            // and, through requestBalanceInfo, the balance; without balance info it is never
            // called.
            callback(false)
        } else {
            requestBalanceInfo(CurrentBalanceCheck(info) { callback(it) })
        }
    }

    // ---------------- 上报与领奖 ----------------

    /** 上报观看进度（开始、看完、全剧看完），回调当前影票数 */
    fun requestDramaList(
        drama: DramaInfo, dramaId: Long, episode: Int, action: Int, title: String?, extra: String?, type: Int,
        success: (Int) -> Unit, error: (String) -> Unit
    ) {
        // The action code travels in report's count slot, and only currMovieTicket of the returned
        // profile reaches success.
        report(drama, dramaId, episode, action, title, extra, type, { success(it.currMovieTicket) }, error)
    }

    /** 用影票解锁剧集 */
    fun requestDramaDetail(drama: DramaInfo, request: TicketRequest, success: (UserProfile3) -> Unit, error: (String) -> Unit) {
        // A non-numeric dramaId becomes 0 through parseId, and extra is always empty.
        report(drama, parseId(request.dramaId), request.episodeIndex, request.episodeCount, request.title, "", request.type, success, error)
    }

    fun requestDramaDetail(drama: DramaInfo, request: RequestParams, success: (UserProfile3) -> Unit, error: (String) -> Unit) {
        // The title comes from the drama itself, and the type is always 0.
        report(drama, parseId(request.dramaId), request.unlockIndex, request.episodeCount, drama.dramaName, "", 0, success, error)
    }

    private fun report(
        drama: DramaInfo, dramaId: Long, episode: Int, count: Int, title: String?, extra: String?, type: Int,
        success: (UserProfile3) -> Unit, error: (String) -> Unit
    ) {
        // Each failure, including an exception from building the request, is posted through
        // ThreadUtil, just as the success is.
        val fail = { message: String -> ThreadUtil.post { error(message) } }
        try {
            DramaNetModel.getInstance().reportEvent(dramaId, episode, count, title ?: "", extra ?: "", type, { response ->
                val profile = parse(response, UserProfile3::class.java)
                // The response's data field is parsed into a UserProfile3. When that fails, the
                // server's message text is reported as the error.
                if (profile == null) {
                    fail(message(response))
                } else {
                    // The cache is updated before success is posted, so the callback already sees
                    // the new tickets and balance.
                    applyProfile(drama, profile)
                    ThreadUtil.post { success(profile) }
                }
            }, { e -> fail(errorMessage(e)) })
        } catch (e: Exception) {
            fail(e.message ?: "")
        }
    }

    // 把上报结果写回缓存：影票、余额、观看记录和新解锁的剧集
    private fun applyProfile(drama: DramaInfo, profile: UserProfile3) {
        // The drama's episodes are unlocked before the index check, so this applies even when no
        // index is cached.
        profile.unlockedEpisodes?.forEach { drama.getEpisode(it)?.locked = false }
        val index = dramaIndex ?: return
        index.currMovieTicket = profile.currMovieTicket
        index.totalMovieTicket = profile.totalMovieTicket
        index.userExp = profile.userExp
        index.userLevel = profile.userLevel
        // Statistics and watch history are replaced only when the profile carries them, and the
        // balance fields change only when the index has balance info.
        profile.userStatisticalData?.let { index.userStatisticalData = it }
        profile.viewDramaDetails?.let { index.viewDramaDetails = it }
        index.balanceInfo?.let {
            it.balance = profile.balance
            it.showBalance = DecimalMath.formatDouble(profile.balance)
            it.adTimes = profile.adTimes
        }
    }

    /** 按广告 eCPM 领取看剧奖励 */
    fun requestDramaPrice(drama: DramaInfo, ecpm: Double?, success: (ReceiveAwardBean) -> Unit, error: (String) -> Unit) {
        try {
            DramaNetModel.getInstance().fetchWithScore(ecpm, { response ->
                val bean = parse(response, ReceiveAwardBean::class.java)
                if (bean == null) {
                    ThreadUtil.post { error(message(response)) }
                } else {
                    // The drama is attached to the bean, and then the index is refreshed.
                    // ReceiveAward1Callback gets the response message once the refresh ends,
                    // whether or not it succeeded.
                    bean.dramaItem = drama
                    refreshIndex { ReceiveAward1Callback(bean, success).invoke(message(response)) }
                }
            }, { e -> ThreadUtil.post { error(errorMessage(e)) } })
        } catch (e: Exception) {
            ThreadUtil.post { error(e.message ?: "") }
        }
    }

    /** 领取新人红包 */
    fun requestDramaList2(success: (ReceiveAwardBean) -> Unit, error: (Int, String) -> Unit) {
        try {
            DramaNetModel.getInstance().requestTypeTwo({ response ->
                val bean = parse(response, ReceiveAwardBean::class.java)
                if (bean == null) {
                    // Every failure here reports code -1 with a message.
                    ThreadUtil.post { error(-1, message(response)) }
                } else {
                    refreshIndex { ReceiveAward2Callback(bean, success).invoke(message(response)) }
                }
            }, { e -> ThreadUtil.post { error(-1, errorMessage(e)) } })
        } catch (e: Exception) {
            ThreadUtil.post { error(-1, e.message ?: "") }
        }
    }

    /** 领取红包，回调增加的余额，失败回调 null */
    fun fetchData(id: Int, count: Int, type: Int, callback: (String?) -> Unit) {
        try {
            DramaNetModel.getInstance().reportTrackEvent(id, count, type, null, { response ->
                val addBalance = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                // The added balance is read before the refresh. A missing field gives null, the
                // same value the failure paths send.
                refreshIndex { callback(addBalance) }
            }, { _ -> ThreadUtil.post { callback(null) } })
        } catch (e: Exception) {
            ThreadUtil.post { callback(null) }
        }
    }

    /** 查询进度红包与雷达红包，失败回调 null */
    fun requestEarnProgressRedEnvelope(callback: (EarnProgressResponse?) -> Unit) {
        try {
            DramaNetModel.getInstance().requestTypeSeven({ response ->
                val result = parse(response, EarnProgressResponse::class.java)
                // A response that does not parse also yields null, just like a network failure.
                ThreadUtil.post { callback(result) }
            }, { _ -> ThreadUtil.post { callback(null) } })
        } catch (e: Exception) {
            ThreadUtil.post { callback(null) }
        }
    }

    /** 重新拉取首页数据，供启动时预加载 */
    fun appPreLoadDrama(success: (UserInfo2) -> Unit, failure: (String) -> Unit) = refreshIndex { index ->
        if (index != null) success(index) else failure("")
    }

    /**
     * Reads the decoded data field as text and parses it with fastjson; any exception yields null.
     */
    private fun <T> parse(response: JSONObject, clazz: Class<T>): T? = try {
        JSON.parseObject(response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), clazz)
    } catch (e: Exception) {
        null
    }

    private fun message(response: JSONObject): String =
        response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Errors that are not Throwables, or that have no message, become an empty string.
     */
    private fun errorMessage(error: Any?): String = (error as? Throwable)?.message ?: ""

    /**
     * Null or non-numeric ids become 0: "12a" gives 0, and "42" gives 42.
     */
    private fun parseId(id: String?): Long = id?.toLongOrNull() ?: 0L

    // ---------------- 短剧列表 ----------------

    private fun toDramaInfo(drama: DramaInfo2?): DramaInfo? {
        if (drama == null) return null
        val info = DramaInfo()
        info.gzdpDrama = drama
        // Dramas from the drama service get source type 1.
        info.dramaSourceType = 1
        return info
    }

    /** 从 SDK 的结果里取出 id 对应的短剧，并带上观看记录与解锁配置 */
    fun buildItem(id: String, response: List<DramaInfo?>): DramaInfo? {
        // Matches on the SDK drama's id as text. Null entries and entries without an SDK drama are
        // skipped, and no match gives null.
        val found = response.firstOrNull { it?.gzdpDrama != null && it.gzdpDrama.dramaId.toString() == id } ?: return null
        // The watch record and unlock settings are written onto the object DramaInfo.copy returns,
        // not onto the list entry.
        val item = DramaInfo.copy(found)
        val detail = dramaList?.firstOrNull { it.id == id }
        if (detail != null) {
            item.lastViewNo = detail.lastViewNo
            item.lastViewTime = detail.lastViewTime
            item.unlockEpisodes = detail.unLockEpisodes
            item.finishEpisodes = detail.finishEpisodes
            item.receiveFinishAwardNo = detail.receiveFinishAwardNo
            item.viewOrder = detail.viewOrder
        }
        val unlockConfig = playInfo?.unlockEpisodeConfigInfo
        // A special unlock config for this id wins over the global value. With global 5 and a
        // special entry of idx 2 for id 42, drama 42 gets 2 and the others get 5; no config gives
        // 0.
        item.indexUnlock = unlockConfig?.specialUnlockConfigs?.firstOrNull { it.id.toString() == id }?.idx
            ?: unlockConfig?.globalUnlockEpisode ?: 0
        return item
    }

    /** 补齐统计字段与当前集 */
    fun fillItem(dramaInfo: DramaInfo) {
        dramaInfo.finishedNum = dramaInfo.countFinishedEpisodes()
        dramaInfo.finishedMaxNum = dramaInfo.getMaxFinishedIndex()
        // A recorded last-viewed episode moves the player's current episode there; 0 leaves it
        // unchanged.
        if (dramaInfo.lastViewNo > 0) {
            dramaInfo.gzdpDrama.currentEpisode = dramaInfo.lastViewNo
        }
        if (dramaInfo.heatNum == 0L && dramaInfo.gzdpDrama.title != null) {
            // A drama with no heat number gets one derived from its title's hashCode, so the same
            // title always yields the same number.
            dramaInfo.heatNum = DramaInfo.toHeatNum(dramaInfo.gzdpDrama.title.hashCode())
        }
    }

    private fun requestAllDramas(cacheTime: Long, callback: (List<DramaInfo>) -> Unit) {
        val cached = allDramas
        // cacheTime is a maximum age in milliseconds. 0 re-fetches unless the cache was filled in
        // the same millisecond, and Long.MAX_VALUE reuses any loaded list.
        if (cached != null && SystemClock.elapsedRealtime() - allDramasTime <= cacheTime) {
            // A cache hit is posted through ThreadUtil, while a fresh list reaches callback
            // directly from the service's callback.
            ThreadUtil.post { callback(cached) }
            return
        }
        ComponentManager.getInstance().getDramaService().requestAllDrama(AppSystemUtils.getApplication()) { list ->
            val dramas = list.mapNotNull { toDramaInfo(it) }
            // Null SDK entries are dropped by mapNotNull before caching.
            allDramas = dramas
            allDramasTime = SystemClock.elapsedRealtime()
            callback(dramas)
        }
    }

    /** 按分类配置排出一个分类的短剧：去掉排除的 id，把指定 id 放到指定位置 */
    fun buildTypeDramas(
        cacheTime: Long, excludeIds: List<String>?, type: Int, typeName: String?,
        specialIdxConfigs: List<UserInfo2.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?, list: List<DramaInfo>
    ): List<DramaInfo> {
        val cached = typeDramas[type]
        // A cached category list is returned as it is, ignoring the list and configs passed in,
        // until it is older than cacheTime.
        if (cached != null && SystemClock.elapsedRealtime() - cached.first <= cacheTime) {
            return cached.second
        }
        val excluded = excludeIds ?: emptyList()
        val specials = (specialIdxConfigs ?: emptyList()).sortedBy { it.idx }
        // Excluded ids and special ids are removed first; the remaining dramas are tagged with
        // this category's type.
        val result = list.filter { it.dramaId.toString() !in excluded && specials.none { s -> s.id == it.dramaId.toString() } }
            .map { DramaInfo.copy(it).apply { heatType = type } }.toMutableList()
        for (special in specials) {
            val drama = list.firstOrNull { it.dramaId.toString() == special.id } ?: continue
            val item = DramaInfo.copy(drama)
            item.heatType = special.heatType
            if (special.heatNum > 0) item.heatNum = special.heatNum
            // Specials are inserted in ascending idx, clamped to the current size. Starting from
            // A, B, C, D with D at idx 0 and B at idx 5, the base is A, C. D goes to 0, giving D,
            // A, C. B's 5 is clamped to 3, giving D, A, C, B. A special id that is not in list is
            // skipped.
            result.add(special.idx.coerceIn(0, result.size), item)
        }
        typeDramas[type] = Pair(SystemClock.elapsedRealtime(), result)
        return result
    }

    fun requestAllDramaListByHeatType(timeRange: Long, callback: (List<@JvmSuppressWildcards DramaItem>) -> Any?) = withIndex { index ->
        requestAllDramas(timeRange) { list ->
            val result = ArrayList<DramaItem>()
            // Categories are built in ord order; without an index or configs the callback gets an
            // empty list.
            index?.configInfo?.dramaTypeConfigs?.sortedBy { it.ord }?.forEach { config ->
                val item = DramaItem()
                item.type = config.type
                item.typeName = config.typeName
                item.dramaInfos = buildTypeDramas(timeRange, config.excludeIds, config.type, config.typeName, config.specialIdxConfigs, list)
                result.add(item)
            }
            ThreadUtil.post { callback(result) }
        }
    }

    fun requestAllDramaListByFirstHeatType(timeRange: Long, callback: (List<@JvmSuppressWildcards DramaItem>) -> Any?) = withIndex {
        // Passes the current time, this instance and timeRange to
        // RequestAllDramaListByFirstHeatType.
        requestAllDramas(timeRange, RequestAllDramaListByFirstHeatType(SystemClock.elapsedRealtime(), this, timeRange) { callback(it) })
    }

    /**
     * 0 forces a new fetch of all dramas and rebuilds each category list.
     */
    fun fetchDramaList(callback: (List<DramaItem>) -> Unit) = requestAllDramaListByHeatType(0L, callback)

    /**
     * Long.MAX_VALUE reuses both caches once they are filled.
     */
    fun fetchDramaListCachedDefault(callback: (List<DramaItem>) -> Unit) = requestAllDramaListByHeatType(Long.MAX_VALUE, callback)

    /** 最近观看 */
    fun requestDramaList(callback: (List<@JvmSuppressWildcards DramaInfo>) -> Any?) = requestDramaListHistory(Long.MAX_VALUE, callback)

    /** 观看记录，首页数据超过 timeRange 毫秒时先重新拉取 */
    fun requestDramaListHistory(timeRange: Long, callback: (List<@JvmSuppressWildcards DramaInfo>) -> Any?) {
        // The cached index is used when present and no older than timeRange; otherwise the index
        // is re-fetched first. Long.MAX_VALUE accepts any loaded index.
        val load: ((UserInfo2?) -> Unit) -> Unit =
            if (dramaIndex != null && SystemClock.elapsedRealtime() - lastUpdateTime <= timeRange) ::withIndex else ::refreshIndex
        load {
            // The ids come from the current cache rather than from the callback's argument, and
            // ids that are not numbers are dropped.
            val ids = dramaList?.mapNotNull { it.id?.toLongOrNull() } ?: emptyList()
            requestDramasByIds(ids, RequestDramaListHistoryResult(this) { list -> callback(list) })
        }
    }

    /** 搜索页：大家都在看（推荐配置）与猜你喜欢（分类指定位） */
    fun requestDramaList(allSee: (List<String>) -> Unit, guessYouLike: (List<String>) -> Unit) = withIndex { index ->
        val config = index?.configInfo
        // Both callbacks run, with empty lists when the index or config is missing. guessYouLike
        // collects the special ids of every category, with duplicates removed.
        allSee(config?.recommendDramaConfigs?.mapNotNull { it.id } ?: emptyList())
        guessYouLike(config?.dramaTypeConfigs?.flatMap { type -> type.specialIdxConfigs?.mapNotNull { it.id } ?: emptyList() }?.distinct() ?: emptyList())
    }

    private fun requestDramasByIds(ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // An empty id list returns a posted empty result without calling the service.
        if (ids.isEmpty()) {
            ThreadUtil.post { callback(emptyList()) }
            return
        }
        ComponentManager.getInstance().getDramaService().requestDramasByIds(AppSystemUtils.getApplication(), ids) { list ->
            callback(list.mapNotNull { toDramaInfo(it) })
        }
    }

    fun requestItemsDefault(ids: List<String>, callback: (List<DramaInfo>) -> Unit) =
        requestDramasByIds(ids.mapNotNull { it.toLongOrNull() }, { list -> RequestDramaDetailBatch(ids, this, callback).invoke(list) })

    /**
     * Alias of requestItemsDefault. Non-numeric ids are left out of the service query, while
     * RequestDramaDetailBatch still gets the full id list.
     */
    fun queryDramasByIds(ids: List<String>, callback: (List<DramaInfo>) -> Unit) = requestItemsDefault(ids, callback)

    fun requestDramaDetailById(id: String, callback: (DramaInfo?) -> Unit) =
        requestItemsDefault(listOf(id), RequestDramaDetailSuccess(callback))

    /** 快手剧集：按剧集数和解锁配置生成剧集列表 */
    fun requestDramaDetail(ksDrama: DramaDetail, callback: (DramaInfo?) -> Unit) = withIndex { index ->
        val builder = ksDrama.builder
        // A drama without builder data yields null.
        if (builder == null) {
            callback(null)
            return@withIndex
        }
        val info = DramaInfo()
        info.gzKsDrama = ksDrama
        info.dramaSourceType = DramaPlayActivity.SOURCE_TYPE_KS
        val unlockTo = index?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0
        // Episodes are numbered from 1, and the flag passed to Episode.create is true above the
        // global unlock episode. With 10 episodes and a setting of 3, episodes 4 to 10 get true; a
        // setting of 0, or no index, gives true to all of them.
        info.episodes = (1..builder.episodeCount).map { DramaInfo.Episode.create(it, it > unlockTo) }
        callback(info)
    }

    /**
     * Searches the cached full list, fetching it only when none is loaded yet.
     */
    fun searchDrama(key: String, callback: (List<DramaInfo>) -> Unit) =
        requestAllDramas(Long.MAX_VALUE, SearchDramaResultHandler(key, ArrayList(), callback))

    /** 首页数据就绪后在主线程执行回调 */
    fun dispatchCallback(callback: () -> Unit) = loadIndex { ThreadUtil.post { callback() } }

    fun interface LotteryCallback {
        fun onResult(result: Boolean)
    }

    companion object {
        /**
         * Ten minutes, read by isExpired.
         */
        private const val INDEX_EXPIRE_MS = 10 * 60 * 1000L

        /**
         * Created lazily under lazy's default lock, so every accessor below returns the same
         * instance.
         */
        private val holder by lazy { DataCenter() }

        @JvmStatic
        fun getInstance(): DataCenter = holder

        @JvmStatic
        fun instance(): DataCenter = holder

        @JvmStatic
        fun get(): DataCenter = holder

        /**
         * Renamed on the JVM because its getter would clash with getInstance().
         */
        val instance: DataCenter
            @JvmName("instanceValue") get() = holder

        /** 首页数据在 time 之前已加载且未过期时可直接使用缓存 */
        fun isExpired(center: DataCenter, time: Long): Boolean {
            val updated = center.lastUpdateTime
            // True means the cached index is still usable, not that it is stale. No index, or no
            // stamp, gives false. Otherwise the stamp must lie within ten minutes of the earlier
            // of time and now: with now at 1,000,000 ms, a stamp at 500,000 gives true and one at
            // 300,000 gives false.
            if (center.dramaIndex == null || updated == 0L) return false
            return updated >= minOf(time, SystemClock.elapsedRealtime()) - INDEX_EXPIRE_MS
        }

        fun getLoadingFlag(center: DataCenter): AtomicBoolean = center.loadingFlag

        fun getBooleanCallbacks(center: DataCenter): MutableList<((Boolean) -> Unit)?> = center.booleanCallbacks

        fun refreshWithFlag(center: DataCenter, force: Boolean, callback: (Boolean) -> Unit) {
            // Without force, a usable index answers true at once. Otherwise requestIndex runs,
            // which leaves lastUpdateTime to setLastUpdateTime or refreshIndex.
            if (!force && isExpired(center, SystemClock.elapsedRealtime())) {
                callback(true)
                return
            }
            center.requestIndex(callback)
        }

        fun setLastUpdateTime(center: DataCenter, time: Long) {
            center.lastUpdateTime = time
        }

        /** 当前影票数 */
        fun getRetryCount(center: DataCenter): Int = center.dramaIndex?.currMovieTicket ?: 0

        /** 影票总数 */
        fun getLastIndex(center: DataCenter): Int = center.dramaIndex?.totalMovieTicket ?: 0
    }
}
