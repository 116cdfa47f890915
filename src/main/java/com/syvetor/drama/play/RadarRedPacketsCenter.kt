/*
 * Picks high-ecpm ad caches from the shared pool and reports them to UI callbacks as red packets,
 * running every scan on the main thread. startScanRedPacked registers a pool listener, runs one
 * scan and arms a one-minute timer. checkScanRedPacked is the single scan step: it is gated by the
 * paused and showing flags, prunes candidateCaches against the pool, and adds at most one new
 * candidate per run. Once a candidate goes to onRedPacketCheck, scans stay blocked until the
 * callback's finish lambda clears redPacketShowing and re-arms a 10 s timer.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdController
import unnamed.AdListener4
import unnamed.AdRequest2
import unnamed.AppSystemUtils
import unnamed.RangeMatcher
import unnamed.StringDecoder
import java.util.TreeSet

class RadarRedPacketsCenter {

    var onScanListChanged: ((Set<ValidCache>) -> Unit)? = null
    var onCacheSelected:((ValidCache) ->Unit)?= null
    /**
     * Arguments are the scan-by-new-data flag, the chosen cache and a finish lambda; if the UI
     * never calls the lambda, redPacketShowing stays true and every later scan returns early.
     */
    var onRedPacketCheck: ((Boolean,ValidCache, ()-> Unit) ->Unit)? = null
    private var scanPaused = false
    private var redPacketShowing = false
    private var onAdLoaded: ((AHighEcpmDramaA) -> Unit)? = null

    private val candidateCaches: TreeSet<ValidCache> = TreeSet()
    /**
     * Only ever added to and never cleared here, so an adId once chosen stays excluded from
     * onCacheSelected for the life of the singleton.
     */
    private val shownCaches: TreeSet<ValidCache> = TreeSet()
    /**
     * Bound to the main looper, so posted scans and the flag changes they make run on the main
     * thread.
     */
    private val scheduledScanning: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val scheduledScanningRunnable: Runnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked(false)
        }
    }
    /**
     * One controller serves every startWatchBigVideo call, and each call sets a new listener on
     * it.
     */
    private val adLoader : AdController = AdController(
        AdRequest2().apply {
            setContext(AppSystemUtils.getApplication())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    )

    /**
     * Membership is matched by adId, not by the TreeSet ordering.
     */
    private fun isInCandidates(vid: String): Boolean = candidateCaches.any { it.adId == vid }
    private fun isShown(vid: String): Boolean = shownCaches.any { it.adId == vid }

    /**
     * 加载并展示视频广告
     */
    fun startWatchBigVideo(
        activity: Activity,
        cache: ValidCache,
        currentPage: Int,
        currentPageSize: Int,
        onSucceed: (String?) -> Unit
    ){
        //创建广告监听
        adLoader.setAdListener(
            object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The ad is shown as soon as it loads, then a scan runs.
                    adLoader.showAdWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    checkScanRedPacked(false)
                }

                override fun onAdFailed(errMsg: String?) {
                    super.onAdFailed(errMsg)
                    onSucceed.invoke(null)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A page size of 0 is sent as 1, e.g. page 3 with size 0 calls fetchData(3, 1,
                    // 1).
                    DataCenter.getInstance().fetchData(currentPage, if(currentPageSize==0) 1 else currentPageSize,1) { onSucceed(it) }
                }

            }
        )
        adLoader.loadAd()
    }

    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        scanPaused = true
    }

    fun stopScan() {
        //移除广告池监听
        onAdLoaded?.let { AHighEcpmPool.getInstance().removeListener(it) }
        // Clears every pending post on this handler, including resumeScan's delayed lambda.
        scheduledScanning.removeCallbacksAndMessages(null)
        scanPaused = false
        redPacketShowing = false
    }

    fun startScanRedPacked() {
        //注册广告池监听，有新广告时重新扫描
        if (onAdLoaded == null) onAdLoaded = { checkScanRedPacked(false) }
        onAdLoaded?.let { AHighEcpmPool.getInstance().addListener(it) }
        redPacketShowing = false
        //扫描并开始定时
        scheduleScan()

        //刷新
        AHighEcpmPool.getInstance().loadAll()
    }

    /**
     * 判断是否有红包可以展示
     */
    fun hasRedPacketToShow(): Boolean {
        //当前广告池子
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()
        //去除失效广告
        if(!validCaches.isEmpty()){
            //用来装要删除的
            val toRemove = TreeSet<ValidCache>()
            //遍历候选池，不在当前广告池中的加入删除池
            for (judge in candidateCaches) {
                // Any candidate whose adId no longer appears in the pool is dropped.
                var missing = true
                for (originCache in validCaches) {
                    if(originCache.adId == judge.adId){
                        missing = false
                    }
                }
                if(missing){
                    toRemove.add(judge)
                }
            }
            //去除已失效缓存
            candidateCaches.removeAll(toRemove)
        }

        // 候选池里还有，取出第一个
        if (candidateCaches.isNotEmpty()) {
            // pollFirst consumes a candidate, so this check changes state: with one candidate, a
            // first call returns true and a second call falls through to the pool check.
            candidateCaches.pollFirst()
            return true
        }else if(!validCaches.isEmpty()){
            //遍历有效缓存列表
            for (cache in validCaches) {
                // If no drama index is cached, no pool entry can qualify and the result is false.
                val drama = DataCenter.getInstance().getCachedDramaIndex()
                if(drama != null) {
                    //判断ecpm是否满足条件
                    if(RangeMatcher.matchesRule(drama.highEcpmJudgeList,drama.highEcpmComparePre,cache.ecpm.toString())){
                        return true
                    }
                }
            }
        }
        return false
    }

    fun resumeScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The delayed lambda differs from scheduledScanningRunnable, so checkScanRedPacked does
        // not cancel it; only stopScan does.
        scanPaused = false

        //10s后重新扫描
        scheduledScanning.postDelayed({ checkScanRedPacked(false) }, 10000)

    }

    fun checkScanRedPacked(scanByNewData: Boolean = false) {
        //移除循环任务
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)

        // The timer runnable has just been removed, and the only re-post inside this method is the
        // finish lambda, so early returns leave no pending scan.
        if (scanPaused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        //如果红包正在显示
        if (redPacketShowing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 当前可用的广告缓存列表
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()

        if (!validCaches.isEmpty()) {
            // 选出第一个未展示过的广告
            for (cache in validCaches) {
                // The first pool entry not yet shown is reported, even if it later fails the ecpm
                // rule.
                if(!isShown(cache.adId)){
                    onCacheSelected?.invoke(cache)
                    break
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches
            // 移除不再有效的候选项
            val toRemove = TreeSet<ValidCache>()
            //遍历候选池，不在当前广告池中的加入删除池
            for (judge in candidateCaches) {
                var missing = true
                for (originCache in validCaches) {
                    if(originCache.adId == judge.adId){
                        missing = false
                    }
                }
                if(missing){
                    toRemove.add(judge)
                }
            }
            //去除已失效缓存
            candidateCaches.removeAll(toRemove)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + candidateCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            //遍历广告池，把不在候选池中且满足ecpm条件的广告加入候选池
            breakGlobal@ for (cache in validCaches) {
                if (!isInCandidates(cache.adId)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    //候选池第一个的ecpm不低于当前广告时停止
                    if (!candidateCaches.isEmpty() && candidateCaches.first().ecpm >= cache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break@breakGlobal
                    }
                    // A null drama index makes every cache fail the rule.
                    val drama = DataCenter.getInstance().getCachedDramaIndex()
                    //判断ecpm是否满足条件
                    if(drama != null && RangeMatcher.matchesRule(drama.highEcpmJudgeList,drama.highEcpmComparePre,cache.ecpm.toString())){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                        candidateCaches.add(cache)
                        // The cache goes into both sets, so it also counts as shown from now on.
                        shownCaches.add(cache)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + candidateCaches
                        onScanListChanged?.invoke(candidateCaches)
                        // Set before the callback so that any scan triggered during it returns
                        // early.
                        redPacketShowing = true
                        onRedPacketCheck?.invoke(scanByNewData,cache) {
                            // 重置标志并重新调度
                            redPacketShowing = false
                            scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                            scheduledScanning.postDelayed(scheduledScanningRunnable, 10_000)
                        }
                        // Returning skips the final list update below.
                        return
                    }
                }else {
                    //候选列表已有 -> 刷新一次，让 UI 更新
                    onScanListChanged?.invoke(candidateCaches)
                }
            }
        } else {
            // An empty pool drops all candidates, but shownCaches is kept.
            candidateCaches.clear()
        }
        onScanListChanged?.invoke(candidateCaches)
    }

    private fun scheduleScan() {
        // The scan runs first because it removes the runnable; posting afterwards keeps the new
        // timer alive.
        checkScanRedPacked(false)
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMillis)
    }

    companion object {

        /**
         * 1 × 60 × 1000 = 60 000 ms.
         */
        private const val scanIntervalMillis: Long = 1 * 60 * 1000L

        @JvmField
        val emptyText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 全局唯一实例
        private val INSTANCE by lazy { RadarRedPacketsCenter() }
        /**
         * The default Kotlin lazy is synchronized, so every caller gets the same instance.
         */
        fun getInstance(): RadarRedPacketsCenter = INSTANCE

    }
}
