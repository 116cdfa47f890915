/*
 * Loads several ad positions in parallel for one request, waits until none is still loading, then
 * picks the position whose price times its ratio is highest. startLoads creates one AdController
 * and one CompareEntry (status 1) per entry of request.items and stores the entries in loadMap
 * under that request. Each controller's load result goes through refreshEntries, which marks the
 * entry 2 or 3 and, once no other entry is at 1, posts onAdLoaded or onAdFailed to the request's
 * listener through ThreadUtil. The caller then calls openCompare to show the winner, and
 * clearLoads to drop the request's entries.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdController
import unnamed.AdListener4
import unnamed.AdRequest2
import unnamed.DecimalMath
import unnamed.ItemInfo
import unnamed.ThreadUtil
import unnamed.lll11li

class ACompareLoadCenter private constructor() {

    companion object {
        private val TAG = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        /**
         * lazy uses its default synchronized mode, so every accessor below returns the same single
         * instance, even when first reached from several threads.
         */
        private val INSTANCE by lazy { ACompareLoadCenter() }
        fun getInstance(): ACompareLoadCenter {
            return INSTANCE
        }

        fun instance(): ACompareLoadCenter = INSTANCE

        fun getInstanceHolder(): ACompareLoadCenter = INSTANCE

        /**
         * The getter of a property named instance would compile to getInstance() and clash with
         * the function above on the JVM, so the getter is renamed.
         */
        val instance: ACompareLoadCenter
            @JvmName("instanceValue") get() = INSTANCE
    }

    /**
     * LoadRequest does not override equals or hashCode, so entries are found by the request
     * object's identity. Each value is a CopyOnWriteArrayList, so a callback iterating a list sees
     * a stable snapshot while startLoads is still adding to it.
     */
    private val loadMap = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<CompareEntry>>()


    /**
     * Called from both onAdLoaded and onAdFailed of one controller. It does nothing once
     * clearLoads has removed the request, so late callbacks are ignored.
     */
    private fun refreshEntries(key: String, request: LoadRequest, holder: AdController) {
        if (!loadMap.containsKey(request)) {
            return
        }
        val load = loadMap[request]
        var isAllLoaded = true
        var hasSuccess = false
        var sb: String
        val response = holder.adResponse
        // Success is decided only by a non-empty priceText, not by which callback fired. An
        // onAdLoaded with an empty priceText still marks the entry failed (3).
        if (TextUtils.isEmpty(response.priceText)) {
            sb = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${key}"
        } else {
            hasSuccess = true
            sb = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${response.price}"
        }
        // The entry is matched by controller reference. The matched entry is updated and skipped,
        // and any other entry still at 1 keeps isAllLoaded false. For example, with statuses 2, 1
        // and the current one, the result waits for the second entry.
        load?.forEachIndexed { _, entry ->
            if (holder == entry.request) {
                if (hasSuccess) {
                    entry.status = 2 // success
                } else {
                    entry.status = 3 // failed
                }
                return@forEachIndexed
            }
            if (entry.status == 1) { // still loading
                isAllLoaded = false
            }
        }
        if (load != null) {
            // Only the callback that finds no entry still loading reports to the listener. It
            // reports loaded if at least one success has a usable price, and failed otherwise.
            if (isAllLoaded) {
                val message = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${request.items}"
                val best = pickBestEntry(request)
                if (best != null) {
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    ThreadUtil.post {
                        request.listener?.onAdLoaded()
                    }
                } else {
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    ThreadUtil.post {
                        request.listener?.onAdFailed(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    }
                }
            } else {
                val message = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${request.items}"
            }
        }
    }

    /**
     * 获取按比例加权后价格最高的有效请求
     */
    private fun pickBestEntry(request: LoadRequest, needHandle: Boolean = false): CompareEntry? {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        if (needHandle) {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
        val message = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${request.items}"
        val load = if (loadMap.containsKey(request)) loadMap[request] else null
        var targetEntry: CompareEntry? = null
        load?.forEachIndexed { _, entry ->
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            val item = entry.request
            when (entry.status) {
                2 -> { //success
                    val response = item?.adResponse
                    if (response == null || TextUtils.isEmpty(response.priceText)) {
                        return@forEachIndexed
                    }
                    "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${response.price}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.item?.ratio}」"
                    // The first usable success is taken without a price check. Later entries are
                    // then compared against it.
                    if (targetEntry == null) {
                        "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${response.price}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.item?.ratio}」"
                        targetEntry = entry
                    } else {
                        val targetResponse = targetEntry?.request?.adResponse
                        val tp = targetResponse?.price
                        val cp = response.price

                        //需要乘以竞价比例因子
                        if (tp != null && cp != null) {
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            val effTp = DecimalMath.multiplyDouble(tp, targetEntry?.item?.ratio ?: 1.0)
                            val tpv = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${targetEntry?.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${targetResponse?.price}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${targetEntry?.item?.ratio}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${effTp}」"
                            val effCp = DecimalMath.multiplyDouble(cp, entry.item?.ratio ?: 1.0)
                            val cpv = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${response.price}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.item?.ratio}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${effCp}」"
                            if (effCp > effTp) {
                                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                                "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${cp}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${entry.item?.ratio}」"
                                targetEntry = entry
                            } else {
                                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                                "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${targetEntry?.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${tp}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${targetEntry?.item?.ratio}」"
                            }
                        }
                    }
                }
            }
        }
        if (targetEntry == null) {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            targetEntry?.let {
                "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${it.key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${it.request?.adResponse?.price}」"
            }
        }
        if (needHandle) {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        return targetEntry
    }

    /**
     * Picks the winner again from the current statuses and does not check whether loading has
     * finished. Any path that does not return falls through to onAdShowFailed with code -1.
     */
    fun openCompare(request: LoadRequest) {
        val entry = pickBestEntry(request, true)
        if (entry != null) {
            val item = entry.item
            if (item != null) {
                val holders = entry.request
                val req = request
                when (item.state) {
                    // For this state the ad is shown on the CPOnSPage page for the winning key.
                    // This needs a top activity and a non-null key. Otherwise it falls through to
                    // the failure callback.
                    LoadRequest.CompareItem.SINGLE_LOAD_SELF_RENDER -> {
                        ActivityUtils.getTopActivity()?.apply {
                            entry.key?.let { key ->
                                CPOnSPage.start(ActivityUtils.getTopActivity(), key, req.listener)
                                return
                            }
                        }
                    }
                    else -> {
                        // Any other state, including the default -1, shows through the winning
                        // controller in the request's activity.
                        if (holders != null) {
                            holders.showAdIn(req.activity)
                            return
                        }
                    }
                }
            }
        }
        ThreadUtil.post {
            request.listener?.onAdShowFailed(ItemInfo(-1, lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * After removal, pending callbacks for this request hit the early return in refreshEntries.
     */
    fun clearLoads(request: LoadRequest) {
        loadMap.remove(request)
    }

    /**
     * Null items do nothing and give no callback, while an empty map posts onAdFailed. Each map
     * key is used as a position id.
     */
    fun startLoads(request: LoadRequest, timeout: Long? = null) {
        request.items?.let {
            if (it.isEmpty()) {
                ThreadUtil.post {
                    request.listener?.onAdFailed(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                }
                return
            }
        }
        request.items?.forEach {
            val key: String = it.key
            val ratio: Double = it.value.ratio
            val adRequest = AdRequest2()
            adRequest.setActivity(request.activity)
            adRequest.setPositionId(key)

            val controller = AdController(adRequest)
            // Load outcomes go only through refreshEntries, so the request listener's onAdLoaded
            // fires only after the comparison. All display events are passed straight through to
            // the request's listener.
            controller.setAdListener(object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val message = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${ratio}"
                    refreshEntries(key, request, controller)
                }

                override fun onAdShowFailed(errorInfo: ItemInfo?) {
                    super.onAdShowFailed(errorInfo)
                    request.listener?.onAdShowFailed(errorInfo)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    request.listener?.onAdClicked()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    request.listener?.onAdShowed()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    request.listener?.onAdClosed()
                }

                override fun onRewardFinish() {
                    super.onRewardFinish()
                    request.listener?.onRewardFinish()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    request.listener?.onSkippedVideo()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    request.listener?.onVideoFinish()
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                    request.listener?.onStimulateSuccess()
                }

                override fun onAdExposed() {
                    super.onAdExposed()
                    request.listener?.onAdExposed()
                }

                override fun onAdFailed(state: String?) {
                    super.onAdFailed(state)
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val message = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${key}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${ratio}"
                    refreshEntries(key, request, controller)
                }

            })

            // The first item creates the list. Later items, and any later call with the same
            // request, append to it, so earlier entries still count in the comparison.
            var list =
                if (loadMap.containsKey(request)) loadMap[request] else CopyOnWriteArrayList()
            if (list != null) {
                val entry = CompareEntry()
                entry.apply {
                    // The entry is registered as loading before the load starts, so the
                    // refreshEntries call triggered by this controller can find it.
                    status = 1 // loading
                    this.request = controller
                    this.key = key
                    this.item = it.value
                }
                list.add(entry)
                loadMap[request] = list
            }
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${key}"
            // Only a positive timeout is passed on. Null, zero or negative values use the
            // controller's default timeout.
            if (timeout != null && timeout > 0) {
                controller.loadAdWithTimeout(timeout)
            } else {
                controller.loadAdWithDefaultTimeout()
            }
        }
    }

    /**
     * Loads one position with no listener and no entry in loadMap, so no result of this load is
     * kept or reported by this class.
     */
    fun loadSingle(key: String, activity: Activity) {
        val adRequest = AdRequest2()
        adRequest.setActivity(activity)
        adRequest.setPositionId(key)
        val controller = AdController(adRequest)
        controller.loadAd()
    }

    /**
     * One comparison request. Its identity is the key in loadMap, and listener receives both the
     * comparison result and the forwarded display events.
     */
    open class LoadRequest {
        var listener: AdListener4? = null
        var activity: Activity? = null
        var items: Map<String, CompareItem>? = null

        /**
         * Per-position settings. state chooses how openCompare shows the winner, and ratio weights
         * the position's price in pickBestEntry.
         */
        open class CompareItem {
            var state: Int = -1
            var ratio = 1.0

            companion object {
                /**
                 * 以 CPOnSPage 页面展示
                 */
                const val SINGLE_LOAD_SELF_RENDER = 1
            }

            override fun toString(): String {
                return "${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${state}${lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())}${ratio})"
            }

        }

    }

    /**
     * The bookkeeping for one position within a request: its controller, key, settings and load
     * status. Only startLoads creates entries, setting status to 1 straight away, and
     * refreshEntries later moves it to 2 or 3.
     */
    internal open class CompareEntry() {
        var item: LoadRequest.CompareItem? = null

        // 1 = loading, 2 = success, 3 = failed
        var status: Int = 0
        var request: AdController? = null
        var key: String? = null

    }

}
