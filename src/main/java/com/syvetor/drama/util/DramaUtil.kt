/*
 * Styles list-item tags and rank badges, holds one drama/string pair for callers that ask before
 * it exists, and pads or converts drama lists. bindTypeTag and applyRankBadge choose a drawable
 * and text colour from the title or position, then pass the view change to ThreadUtil.execute.
 * setCachedPair, onPairReady and flushPendingCallbacks share cachedPair and pendingCallbacks under
 * lock: callbacks registered before the pair arrives are queued, then run once it is set. The two
 * fetchUpDp methods top up a result list toward the size of indexList from the first page
 * DataCenter returns, and toDramaItem(s) map recommendation configs into DramaInfo objects.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppSystemUtils
import unnamed.UserInfo2
import unnamed.DramaDetail
import unnamed.DramaInfo
import unnamed.DramaInfo2
import unnamed.StringDecoder
import unnamed.ThreadUtil

object DramaUtil {

    /**
     * Returns the object itself, so DramaUtil.instance and DramaUtil refer to the same singleton.
     */
    val instance: DramaUtil
        get() = this

    /**
     * Stays null until setCachedPair receives a non-null pair, and is not replaced after that.
     */
    private var cachedPair: Pair<DramaInfo, String>? = null
    /**
     * A copy-on-write list, so the forEach in flushPendingCallbacks walks a snapshot taken when
     * the loop starts.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaInfo, String) -> Unit>()
    private val lock = Any()
    /**
     * Only index 0 shows a tag, with the title as its text and a style picked by comparing the
     * title with decoded strings in order; every other index hides the tag.
     */
    fun bindTypeTag(tvTypeTag: TextView, index: Int, title: String) {
        if (index == 0) {
            tvTypeTag.text = title
            when (title) {
                // Branch order matters: the first case uses showTypeTip2 and the second uses
                // showTypeTip1, so the tip numbers do not follow case order.
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtil.execute { showTypeTip2(tvTypeTag) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtil.execute { showTypeTip1(tvTypeTag) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtil.execute { showTypeTip3(tvTypeTag) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtil.execute { showTypeTip4(tvTypeTag) }
                else -> ThreadUtil.execute { showDefaultTypeTip(tvTypeTag) }
            }
        } else {
            // GONE rather than INVISIBLE, so hidden tags take no layout space.
            ThreadUtil.execute { hideTypeTip(tvTypeTag) }
        }
    }

    var sourceId = ""
    /**
     * 规则
     * 1、前三显示图标
     */
    fun applyRankBadge(tvTopRank: View, position: Int) {
        // Positions are zero-based, so 0, 1 and 2 are the top three and each gets its own
        // drawable; any other position, negatives included, hides the view.
        when (position) {
            0 -> {
                ThreadUtil.execute { showTopOneBadge(tvTopRank) }
            }
            1 -> {
                ThreadUtil.execute { showTopTwoBadge(tvTopRank) }
            }
            2 -> {
                ThreadUtil.execute { showTopThreeBadge(tvTopRank) }
            }
            else -> {
                ThreadUtil.execute { hideView(tvTopRank) }
            }
        }
    }

    /**
     * Fallback style for titles that match none of the four cases. Color.parseColor throws
     * IllegalArgumentException when the decoded string is not a colour, so each tip helper needs a
     * valid colour string.
     */
    private fun showDefaultTypeTip(tvTypeTag: TextView) {
        tvTypeTag.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_type_tip_bg_default)
        tvTypeTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTypeTag.visibility = View.VISIBLE
    }

    /**
     * The tip helpers differ only in drawable and colour string; each sets the background, then
     * the text colour, then makes the view visible.
     */
    private fun showTypeTip1(tvTypeTag: TextView) {
        tvTypeTag.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_type_tip_bg_1)
        tvTypeTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTypeTag.visibility = View.VISIBLE
    }

    private fun showTypeTip2(tvTypeTag: TextView) {
        tvTypeTag.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_type_tip_bg_2)
        tvTypeTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTypeTag.visibility = View.VISIBLE
    }

    private fun showTypeTip3(tvTypeTag: TextView) {
        tvTypeTag.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_type_tip_bg_3)
        tvTypeTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTypeTag.visibility = View.VISIBLE
    }

    private fun showTypeTip4(tvTypeTag: TextView) {
        tvTypeTag.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_type_tip_bg_4)
        tvTypeTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTypeTag.visibility = View.VISIBLE
    }

    private fun hideTypeTip(tvTypeTag: TextView) {
        tvTypeTag.visibility = View.GONE
    }

    /**
     * Drawables are loaded through the application context from AppSystemUtils, not the view's own
     * context.
     */
    private fun showTopOneBadge(tvTopRank: View) {
        tvTopRank.visibility = View.VISIBLE
        tvTopRank.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_no1_bg)
    }

    private fun showTopTwoBadge(tvTopRank: View) {
        tvTopRank.visibility = View.VISIBLE
        tvTopRank.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_no2_bg)
    }

    private fun showTopThreeBadge(tvTopRank: View) {
        tvTopRank.visibility = View.VISIBLE
        tvTopRank.background = AppCompatResources.getDrawable(AppSystemUtils.getApplication(), R.drawable.drama_no3_bg)
    }

    private fun hideView(tvTopRank: View) {
        tvTopRank.visibility = View.GONE
    }

    // 只在首次设置时生效，并通知等待中的回调
    fun setCachedPair(value: Pair<DramaInfo, String>?) {
        // A null value is ignored, and once a pair is held, later calls change nothing. The pair
        // is stored before the flush so that queued callbacks can read it.
        if (cachedPair == null && value != null) {
            synchronized(lock) {
                cachedPair = value
            // Runs inside the lock, so queued callbacks run while lock is held and an onPairReady
            // call on another thread waits for them to finish.
            flushPendingCallbacks()
            }
        }
    }

    /**
     * Reads without taking the lock and returns null until the first non-null pair is set.
     */
    fun getCachedPair(): Pair<DramaInfo, String>? = cachedPair

    /**
     * If the pair exists, the callback runs at once on the caller's thread; otherwise it is queued
     * for setCachedPair. The check and the add share the lock, so a callback cannot be queued
     * after the flush has already run.
     */
    fun onPairReady(callback: (DramaInfo, String) -> Unit) {
        synchronized(lock) {
            if (cachedPair != null) {
                callback(cachedPair!!.first, cachedPair!!.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Expects cachedPair to be non-null; setCachedPair assigns it before calling here.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            pendingCallbacks.forEach { it.invoke(cachedPair!!.first, cachedPair!!.second) }
            pendingCallbacks.clear()
        }
    }

    /**
     * needFetchCount is how many entries result lacks compared with indexList, floored at zero.
     * For example, 5 ids and 3 results give 2, while 3 ids and 5 results give 0, and result is
     * returned without fetching.
     */
    fun fetchUpDpDramaByIndex(indexList: List<String>, result: List<DramaInfo>, callback: ((List<DramaInfo>) -> Unit)?) {
        val needFetchCount = (indexList.size - result.size).coerceAtLeast(0)
        if (needFetchCount <= 0) {
            callback?.invoke(result)
            return
        }
        val mutableResultList = result.toMutableList()

        // Only the first page's dramaInfos are used; a missing page or an empty page returns the
        // copied result unchanged.
        DataCenter.getInstance().fetchDramaListCachedDefault { pageList ->
            val insertIndexList = ArrayList<Int>()
            // Collects each position in indexList whose id matches no gzdpDrama.dramaId in the
            // result; ids are compared as strings, and a missing id counts as 0.
            indexList.forEachIndexed { index, s ->
                val find = mutableResultList.find { (it?.gzdpDrama?.dramaId ?: 0L).toString() == s }
                if (find == null) {
                    insertIndexList.add(index)
                }
            }
            val dramaInfos = pageList.getOrNull(0)?.dramaInfos ?: emptyList()
            var dramaPageIndex = 0
            if (dramaInfos.isNotEmpty() && insertIndexList.size > 0) {
                // Page dramas whose id is already in indexList are skipped, and the rest fill the
                // gaps in order. If the page runs out first, the remaining gaps stay empty and the
                // list is shorter than indexList.
                for (d in dramaInfos) {
                    if (!indexList.contains(d.dramaId.toString())) {
                        // Gap positions are ascending, so each insert shifts only later items. For
                        // example, gaps [1,3] with eligible page items A, B put A at 1 and then B
                        // at 3.
                        mutableResultList.add(insertIndexList[dramaPageIndex], d)
                        dramaPageIndex++
                    }
                    if (dramaPageIndex >= insertIndexList.size) {
                        break
                    }
                }
            }
            callback?.invoke(mutableResultList)
        }
    }

    /**
     * The shortfall is counted as in fetchUpDpDramaByIndex, but new dramas are appended at the
     * end. type filters page items by their index in the page: 1 takes odd indexes, 2 even, 3 any;
     * any other type appends nothing.
     */
    fun fetchUpDpDramaAtTheEnd(indexList: List<String>, result: List<DramaInfo>,type: Int = 3, callback: ((List<DramaInfo>) -> Unit)?) {
        val needFetchCount = (indexList.size - result.size).coerceAtLeast(0)
        if (needFetchCount <= 0) {
            callback?.invoke(result)
            return
        }

        DataCenter.getInstance().fetchDramaListCachedDefault {
            val mutableResultList = result.toMutableList()
            var autoIndex = 0
            val dramaInfos = it.getOrNull(0)?.dramaInfos ?: emptyList()
            if (dramaInfos.isNotEmpty()) {
                    when(type){
                        1->{//奇数
                            for ((index, d) in dramaInfos.withIndex()) {
                                // With needFetchCount 2 and type 1, page items 1 and 3 are
                                // appended if their ids are not in indexList, and items 0 and 2
                                // are passed over.
                                if (index % 2 != 0 && !indexList.contains(d.dramaId.toString())) {
                                    mutableResultList.add(d)
                                    autoIndex++
                                }
                                // Checked after every item, so the loop stops as soon as enough
                                // are appended; if the page runs out first, fewer are appended.
                                if (autoIndex >= needFetchCount) {
                                    break
                                }
                            }
                        }
                        2->{//偶数
                            for ((index, d) in dramaInfos.withIndex()) {
                                if (index % 2 == 0 && !indexList.contains(d.dramaId.toString())) {
                                    mutableResultList.add(d)
                                    autoIndex++
                                }
                                if (autoIndex >= needFetchCount) {
                                    break
                                }
                            }
                        }
                        3->{//无所谓
                            for (d in dramaInfos) {
                                if (!indexList.contains(d.dramaId.toString())) {
                                    mutableResultList.add(d)
                                    autoIndex++
                                }
                                if (autoIndex >= needFetchCount) {
                                    break
                                }
                            }
                        }
                }
            }
            callback?.invoke(mutableResultList)
        }
    }

    /**
     * plantform 1 fills gzdpDrama with a DramaInfo2 and sets source type 1; any other value fills
     * gzKsDrama with a DramaDetail and sets DramaPlayActivity.SOURCE_TYPE_KS.
     */
    fun toDramaItem(
        plantform: Int,//1、dp短剧 其他、快手
        recommendDramaBean: UserInfo2.ConfigInfo.RecommendDramaConfig
    ): DramaInfo {
        val dramaItem = DramaInfo()
        if (plantform == 1) {
            val dramaInfo = DramaInfo2()

            try {
                // A null id falls back to a decoded string. If the text is not a valid long, the
                // NumberFormatException is caught and dramaId keeps the value DramaInfo2 starts
                // with.
                dramaInfo.dramaId = (recommendDramaBean.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }

            dramaInfo.coverImage = recommendDramaBean.coverUrl
            dramaInfo.title = recommendDramaBean.dramaName
            dramaInfo.description = recommendDramaBean.recommendation
            dramaItem.dramaSourceType = 1
            dramaItem.gzdpDrama = dramaInfo
            val heatNum = recommendDramaBean.heatNum
            // A heatNum of 0 is replaced by DramaInfo.toHeatNum applied to the title's hash code,
            // or to 0 when the title is null; any non-zero value is kept as given.
            dramaItem.heatNum =
                if (heatNum == 0L) DramaInfo.toHeatNum(dramaInfo.title?.hashCode() ?: 0) else heatNum


        } else {
            val ksInfo = DramaDetail.DramaDetailBuilder()
            try {
                ksInfo.id = (recommendDramaBean.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            ksInfo.coverUrl = recommendDramaBean.coverUrl
            ksInfo.dramaName = recommendDramaBean.dramaName
            ksInfo.recommendation = recommendDramaBean.recommendation
            // The builder is attached to a new DramaDetail as it is, rather than built, and that
            // detail is stored in gzKsDrama.
            val detail = DramaDetail()
            detail.builder = ksInfo
            dramaItem.dramaSourceType = DramaPlayActivity.SOURCE_TYPE_KS
            dramaItem.gzKsDrama = detail
            val heatNum = recommendDramaBean.heatNum
            dramaItem.heatNum =
                if (heatNum == 0L) DramaInfo.toHeatNum(
                    ksInfo.dramaName?.hashCode() ?: 0
                ) else heatNum
        }
        return dramaItem
    }

    /**
     * Converts each config in list order with the same plantform, so the output has one item per
     * input and an empty list gives an empty list.
     */
    fun toDramaItems(
        plantform: Int,
        list: List<UserInfo2.ConfigInfo.RecommendDramaConfig>
    ): List<DramaInfo> {
        val dramaItems: MutableList<DramaInfo> = ArrayList()
        for (i in list.indices) {
            val dramaInfo = list[i]
            dramaItems.add(toDramaItem(plantform, dramaInfo))
        }
        return dramaItems
    }

}
