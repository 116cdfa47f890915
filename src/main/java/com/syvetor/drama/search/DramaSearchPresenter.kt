/*
 * Backs a drama search screen and reports every result through the nullable callback. Search
 * history is a list of strings kept in AppPrefsStore: it is read on the io scheduler and delivered
 * on the main thread, and saving or clearing runs on ThreadUtil. Keyword suggestions and full
 * searches both query DataCenter.searchDrama, recording analytics before the query and again with
 * the result count. Recommendations fill two lists at once. destroy disposes both subscriptions
 * and drops the callback, so results arriving later are discarded.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsTracker3
import unnamed.AppPrefsStore
import unnamed.BasePresenter
import unnamed.DramaInfo
import unnamed.DramaSearchCallback
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.isBlankText

class DramaSearchPresenter(private var callback: DramaSearchCallback? = null) : BasePresenter {
    //加载搜索历史的订阅
    private var recordDisposable: Disposable? = null
    //获取联想词的订阅
    private var tipDisposable: Disposable? = null

    //加载保存的搜索历史.
    fun loadRecords() {

        // The read runs on the io scheduler and the list is handed over on the main thread;
        // emitRecords sends exactly one onNext and no completion.
        recordDisposable = Observable.create<List<String>> {
            emitRecords(it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifyRecords(it)
            }
    }

    private fun emitRecords(emitter: ObservableEmitter<List<String>>) {
        emitter.onNext(AppPrefsStore.loadIdList())
    }

    private fun notifyRecords(it: List<String>) {
        // The callback is null after destroy, so history that loads late is silently dropped.
        callback?.let { call ->
            call.searchRecordListCallback(it)
        }
    }

    fun clearRecordsAsync() {
        // Runs off the caller's thread and reports nothing back when the write finishes.
        ThreadUtil.execute {
            clearRecords()
        }
    }

    fun saveRecordsAsync(list: List<String>) {

        ThreadUtil.execute {
            saveRecords(list)
        }
    }

    //搜索关键词, 获取联想词
    fun searchTip(key: String) {
        // Disposing first means a reply for an older key that arrives after a newer keystroke is
        // not passed on, because the emitter ignores onNext once disposed.
        tipDisposable?.dispose()
        // A blank key clears the suggestions with an empty list and records no analytics.
        if (isBlankText(key)) {
            callback?.let {
                it.searchDramaTipCallback(emptyList())
            }
            return
        }
        AnalyticsTracker3.trackSearch(key, StringDecoder.decode(
            byteArrayOf(), byteArrayOf()))
        // No schedulers are set, so notifySearchTip runs on whatever thread DataCenter invokes its
        // callback on.
        tipDisposable = Observable.create<List<DramaInfo>> { emitSearchTips(key, it) }
            .subscribe { notifySearchTip(key, it) }
    }

    private fun emitSearchTips(key: String, emitter: ObservableEmitter<List<DramaInfo>>) {
        DataCenter.instance.searchDrama(key) {
            emitter.onNext(it)
        }
    }

    private fun notifySearchTip(key: String, dramaInfoList: List<DramaInfo>) {
        AnalyticsTracker3.trackSearchResult(key, StringDecoder.decode(
            byteArrayOf(), byteArrayOf()), dramaInfoList.size)
        callback?.let {
            it.searchDramaTipCallback(dramaInfoList)
        }
    }

    /**
     * Unlike searchTip, this request keeps no disposable and cannot be cancelled; only the nulled
     * callback stops its delivery. from is passed to analytics as the source.
     */
    fun searchDrama(key: String, from: String) {
        if (isBlankText(key)) {
            callback?.let {
                it.searchDramaResultCallback(emptyList())
            }
            return
        }
        AnalyticsTracker3.trackSearch(key, from)
        DataCenter.instance.searchDrama(key) { dramaInfoList ->
            AnalyticsTracker3.trackSearchResult(key, from, dramaInfoList.size)
            callback?.let { cb ->
                cb.searchDramaResultCallback(dramaInfoList)
            }
        }
    }

    /**
     * Clearing is done by saving an empty list, so it goes through the same store call as
     * saveRecords.
     */
    private fun clearRecords() {
        AppPrefsStore.saveIdList(emptyList())
    }

    private fun saveRecords(list: List<String>) {
        AppPrefsStore.saveIdList(list)
    }

    /**
     * pause and resume leave running requests untouched.
     */
    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {

        recordDisposable?.run {
            dispose()
        }
        tipDisposable?.run {
            dispose()
        }
        callback = null
    }


    fun loadRecommendDramas() {
        // Each of the two callbacks resolves its own id list into items. If fewer items come back
        // than ids were sent, for example 10 ids and 8 items, DramaUtil fills the list using the
        // list-specific argument 1 or 2 before delivering it.
        DataCenter.instance.requestDramaList({ allSeeIdList ->
            DataCenter.instance.requestItemsDefault(allSeeIdList) { listData ->
                if (allSeeIdList.size > listData.size) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf())
                    DramaUtil.instance.fetchUpDpDramaAtTheEnd(allSeeIdList, listData, 1) { dramaList ->
                        callback?.allSeeDramaListCallback(dramaList)
                    }
                } else {
                    // Every id resolved, so the items go out unchanged.
                    callback?.allSeeDramaListCallback(listData)
                }
            }
        }, { guessYouLikeIdList ->
            DataCenter.instance.requestItemsDefault(guessYouLikeIdList) { listData ->
                if (guessYouLikeIdList.size > listData.size) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf())
                    DramaUtil.instance.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, listData, 2) { dramaList ->
                        callback?.guestYouLikeDramaListCallback(dramaList)
                    }
                } else {
                    callback?.guestYouLikeDramaListCallback(listData)
                }
            }
        })
    }

}
