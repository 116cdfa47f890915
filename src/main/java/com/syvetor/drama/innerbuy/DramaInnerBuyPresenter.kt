package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.BooleanCallback
import unnamed.DramaInfo
import unnamed.InnerBuyView
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.UserInfo2

/**
 * Presenter that feeds an InnerBuyView with goods lists, payment results and a looping carousel
 * list. Every result reaches the view through the nullable callback, so nothing is delivered once
 * destroy has run.
 */
class DramaInnerBuyPresenter(var callback: InnerBuyView?) : BasePresenter {
    /**
     * Caps the membership polling: with 3, the timer stops once the third completed status check
     * has returned, even if membership is still not confirmed.
     */
    private val maxRetries = 3
    private var refreshDisposable: Disposable? = null
    /**
     * Incremented inside each status-check callback rather than on each timer tick, so it counts
     * finished checks.
     */
    private var tickCount: Int = 0

    val decodedKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    override fun pause() {
    }

    override fun resume() {
    }

    fun loadGoodsList() {
        InnerPay.instance.queryCommodityList(object : BooleanCallback<List<UserInfo2.MemberInfo.MemberGoods>?> {
            override fun onResult(list: List<UserInfo2.MemberInfo.MemberGoods>?) {
                // A null result is reported as an empty list, so the view always receives a
                // non-null list.
                if (list == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(list)
                }
            }
        })
    }

    fun payForDrama(activity: Activity, dramaId: String, @ISyhInnerBuyService.PayMode mode: Int) {
        // The first callback is the success path: its value is used as the order id while polling
        // membership. The second is the failure path and reports false straight to the view on the
        // UI thread.
        InnerPay.instance.startPay(activity, dramaId, mode, object : BooleanCallback<String?> {
            override fun onResult(value: String?) {
                startRefreshMemberUserTimer(value)
            }
        }, object : BooleanCallback<String?> {
            override fun onResult(value: String?) {
                ThreadUtil.runInUIThread {
                    callback?.orderWithCommodityCallback(false, value)
                }
            }
        })
    }

    fun startRefreshMemberUserTimer(orderId: String?) {
        // Disposing any earlier subscription first keeps only one polling timer alive when
        // payments start back to back.
        refreshDisposable?.dispose()
        // Ticks every 500 ms on the io scheduler, and each tick starts an asynchronous membership
        // check.
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.instance().checkMemberStatus {
                    tickCount++
                    if (it || tickCount >= maxRetries) {
                        refreshDisposable?.dispose()
                        // The check callback can arrive off the main thread, so the view call is
                        // posted to the UI thread.
                        ThreadUtil.runInUIThread {
                            callback?.orderWithCommodityCallback(it, orderId)
                        }
                    }
                }
            }
    }

    fun requestCarouselDramas() {
        DataCenter.instance().getCarouselDramas { carouserDramas ->
            if (carouserDramas == null || carouserDramas.isEmpty()) {
                callback?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            // Only configs with an id are queried. Configs without an id are turned into local
            // dramas later by DramaListCallback.
            var dramaIds = ArrayList<String>()
            carouserDramas.forEach { drama ->
                if (!TextUtils.isEmpty(drama.id)) {
                    dramaIds.add(drama.id!!)
                }
            }
            // The source type is fetched before querying because DramaListCallback needs it to
            // convert local configs.
            DataCenter.instance().getDramaSourceType { sourceType ->
                DataCenter.instance().queryDramasByIds(
                    dramaIds,
                    DramaListCallback(carouserDramas, sourceType, dramaIds, this)
                )
            }
        }
    }

    /**
     * Returns the position in the carousel list of the config marked center == 1, matching on the
     * stringified dramaId or on dramaName. It returns 0 when nothing matches.
     */
    private fun matchIndex(
        carouserDramas: List<UserInfo2.ConfigInfo.RecommendDramaConfig>,
        carouselList: List<DramaInfo?>
    ): Int {
        var index = 0
        val carouselSize = carouselList.size
        var id = ""
        var name = ""
        for (carouserDrama in carouserDramas) {
            if (carouserDrama.center == 1) {
                id = carouserDrama.id ?: ""
                name = carouserDrama.dramaName ?: ""
                break
            }
        }

        // Six is the smallest padded size from buildCarouselList (two dramas plus four copies).
        // For three dramas the list has 7 entries, indices 0, 1, 5 and 6 are skipped, and only 2
        // to 4 are checked.
        val isCarousel = carouselList.size >= 6

        for (item in carouselList) {
            // In carousel mode the padded edge items are never chosen
            if (isCarousel && (index <= 1 || index >= carouselSize - 2)) {
                index++
                continue
            }
            if ((item?.dramaId).toString() == id ||
                (item?.dramaName == name)) {
                return index
            }
            index++
        }
        return 0
    }

    /**
     * Example: for [A, B, C] the result is [B, C, A, B, C, A, B]. Lists with fewer than two items
     * are copied unchanged.
     */
    private fun buildCarouselList(dramaList: List<DramaInfo>): List<DramaInfo> {
        val carouselList = ArrayList<DramaInfo>()
        // Prepend the last two items and append the first two so the carousel can loop
        if (dramaList.size >= 2) {
            carouselList.add(dramaList[dramaList.size - 2])
            carouselList.add(dramaList[dramaList.size - 1])
            carouselList.addAll(dramaList)
            carouselList.add(dramaList[0])
            carouselList.add(dramaList[1])
        } else {
            carouselList.addAll(dramaList)
        }
        return carouselList
    }

    override fun destroy() {
        // After this, pending asynchronous results become no-ops through the safe calls on
        // callback.
        callback = null
    }

    /**
     * Function object handed to queryDramasByIds. It merges local configs and queried dramas in
     * the configured order.
     */
    private class DramaListCallback(
        private val carouserDramas: List<UserInfo2.ConfigInfo.RecommendDramaConfig>,
        val sourceType: Int,
        private val dramaIds: ArrayList<String>,
        val control: DramaInnerBuyPresenter
    ) : (List<DramaInfo?>?) -> Unit {

        override fun invoke(list: List<DramaInfo?>?) {
            val dramaList = ArrayList<DramaInfo>()

            // Iterating the configs rather than the query results keeps the configured carousel
            // order.
            carouserDramas.forEach { carousel ->
                if (TextUtils.isEmpty(carousel.id)) {
                    // Local fixed drama data
                    dramaList.add(DramaUtil.toDramaItem(sourceType, carousel))
                } else if (list != null && !list.isEmpty()) {
                    // There is data available from Dp, so query the matching item in the cache based on the drama ID.
                    for (item in list) {
                        // The config id is compared with the stringified gzdpDrama dramaId, and
                        // only the first matching item is taken.
                        if (item != null && carousel.id == (item.gzdpDrama?.dramaId).toString()) {
                            dramaList.add(item)
                            break
                        }
                    }
                }
            }

            // If fewer dramas were collected than ids requested, fetchUpDpDramaByIndex completes
            // the list before the carousel is built.
            if (dramaIds.size > dramaList.size) {
                // Some Dp dramas are missing data
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaUtil.fetchUpDpDramaByIndex(dramaIds, dramaList) { supplyedList ->
                    control.apply {
                        var carouselList = control.buildCarouselList(supplyedList)
                        val dramaIndex = control.matchIndex(carouserDramas, carouselList)

                        callback?.carouselDramasCallback(carouselList, dramaIndex)
                    }
                }
            } else {
                // All data are complete, so construct the data source for the carousel list.
                control.apply {
                    var carouselList = control.buildCarouselList(dramaList)
                    val dramaIndex = control.matchIndex(carouserDramas, carouselList)

                    // Callback to construct the data source for the carousel list.
                    callback?.carouselDramasCallback(carouselList, dramaIndex)
                }
            }
        }
    }
}
