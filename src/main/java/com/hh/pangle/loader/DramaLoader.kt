/*
 * Fetches dramas from the content SDK through DPSdk.factory() and builds detail widgets, mapping
 * each DPDrama to DramaInfo2 with the DramaMapper companion. Single-ID and batch requests each
 * retry failures on the main looper, 200 ms apart. Each kind has its own counter and Handler, so
 * the two never cancel each other, and a new call clears any pending retry of its own kind.
 * requestFirstPageOfDramas walks pages from 1 until it gets an empty page, then delivers
 * everything it collected. createDramaDetailWidget needs a DramaInfo2 whose csjDrama holds a
 * DPDrama, and it returns the SDK widget wrapped as a DramaDetailWidget.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaDetailListener
import unnamed.DramaDetailWidget
import unnamed.DramaInfo2
import unnamed.StringDecoder

/**
 * 短剧加载器
 * 负责：短剧请求、详情Widget创建
 */
class DramaLoader {

    /**
     * Retries already scheduled for requestDrama2. It is shared across calls and reset to 0 on
     * success or after the final failure.
     */
    private var dramaRetryCount = 0
    private var dramaIdsRetryCount = 0
    /**
     * Lazily created on the main looper, so every retry runs on the main thread.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 请求单个短剧（带重试）
     */
    fun requestDrama2(dramaId: Long, callback: (DramaInfo2?) -> Unit) {
        // Drops any queued retry, so an earlier failed call cannot fire a duplicate request
        // alongside this one.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(listOf(dramaId), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(list: List<DPDrama>?, map: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
                dramaRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // Only the first returned drama is mapped. A null or empty list gives null.
                callback(list?.takeIf { it.isNotEmpty() }?.let { DramaMapper.toDramaItem(it[0]) })
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // Failures seen with the count at 0, 1 and 2 each schedule a retry, which allows
                // four attempts in all. A failure at count 3 resets the count and reports null.
                if (dramaRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDrama2(dramaId, callback)
                        // The count rises only after the retry has been issued, inside the delayed
                        // block.
                        dramaRetryCount++
                    }, 200)
                } else {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    dramaRetryCount = 0
                    callback(null)
                }
            }
        })
    }

    /**
     * 分页请求短剧列表
     */
    fun requestAllDrama2(page: Int, size: Int, callback: (List<DramaInfo2>) -> Unit) {
        // There is no retry here. Failures reach the caller as an empty list through
        // DramaListCallback.
        DPSdk.factory().requestAllDrama(page, size, true, DramaListCallback(callback))
    }

    /**
     * 批量请求短剧
     */
    fun requestDramas(ids: List<Long>, callback: (List<DramaInfo2>) -> Unit) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(list: List<DPDrama>?, map: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                // Mapping matches DramaListCallback: a null list gives an empty one, and entries
                // mapped to null are dropped.
                callback(list?.mapNotNull { DramaMapper.toDramaItem(it) } ?: arrayListOf())
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // The retry scheme is the same as requestDrama2's, with its own counter, but the
                // final failure reports an empty list instead of null.
                if (dramaIdsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramas(ids, callback)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callback(arrayListOf())
                }
            }
        })
    }

    /**
     * 递归请求全部短剧（分页）
     */
    fun requestFirstPageOfDramas(callback: (List<DramaInfo2>) -> Unit) {
        // Starts at page 1 with a fresh accumulator that the recursion fills.
        requestAllDrama(1, mutableListOf(), callback)
    }

    /**
     * 从指定页开始递归请求全部短剧
     */
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo2>,
        callBack: (List<DramaInfo2>) -> Unit
    ) {
        // Each page is requested with size Int.MAX_VALUE, and the walk stops at the first empty
        // result. For example, if pages 1 and 2 return 10 and 5 items and page 3 is empty, the
        // callback gets 15. An error also yields an empty list, so a failing page ends the walk
        // with what was collected so far.
        requestAllDrama2(page, Int.MAX_VALUE, { newList: List<DramaInfo2> ->
            if (newList.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(newList)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        })
    }

    /**
     * 创建短剧详情Widget
     */
    fun createDramaDetailWidget(
        drama: DramaInfo2,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        clickListener: View.OnClickListener?,
        listener: DramaDetailListener
    ): DramaDetailWidget {
        // The cast throws unless csjDrama holds a DPDrama, as toDramaItem sets it.
        val widget = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id((drama.csjDrama as DPDrama).id)
                .index(drama.currentEpisode)
                .detailConfig(
                    DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                        this.bottomOffset(bottomOffset)
                        infiniteScrollEnabled(false)
                        this.scriptTipsTopMargin(scriptTipsTopMargin)
                        // The top-left tips are hidden only when no click listener is given.
                        // Otherwise the listener is passed on to them.
                        hideLeftTopTips(clickListener == null, clickListener)
                        hideMore(true)
                        // SDK playback, request and ad events reach the caller's listener through
                        // DramaListenerAdapter.
                        this.listener(DramaListenerAdapter(listener))
                    }
                )
        )
        return DramaWidgetWrapper(widget)
    }

    /**
     * 数据映射器
     */
    companion object DramaMapper {
        /**
         * Null in gives null out. Otherwise the fields are copied one to one and the source is
         * kept in csjDrama, which createDramaDetailWidget reads back.
         */
        fun toDramaItem(drama: DPDrama?): DramaInfo2? {
            if (drama == null) return null
            return DramaInfo2().apply {
                dramaId = drama.id
                title = drama.title
                coverImage = drama.coverImage
                status = drama.status
                totalEpisodes = drama.total
                currentEpisode = drama.index
                type = drama.type
                description = drama.desc
                scriptName = drama.scriptName
                scriptAuthor = drama.scriptAuthor
                csjDrama = drama
            }
        }
    }
}
