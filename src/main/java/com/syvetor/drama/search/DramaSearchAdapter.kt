/*
 * Lists drama search results in a RecyclerView, one card per DramaInfo showing cover, title,
 * description and episode count, and opens the play screen when a card is tapped. The host sets
 * the search key, module name, highlight flag and recyclerView, then supplies data through
 * setNewData or clearData. The adapter keeps its own list of holders that are in use: each is
 * added on creation and bind and removed on recycle, so onResume and onScrollStop reach the cards
 * in use. Set recyclerView before the first holder is created, because each holder copies it only
 * once.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.AnimationLoader
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    /**
     * Backing list that setNewData replaces as a whole, so positions always index into the latest
     * result set.
     */
    private val mList = mutableListOf<DramaInfo>()
    var mSearchKey = ""
    var needSpannableString = false
    var adapterModuleName = ""
    var recyclerView: RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Holders that are bound to data; each appears at most once because onBindViewHolder removes a
     * holder before adding it.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Notifies only when items were actually removed, so clearing an already empty list causes no
     * redraw.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = mList.size


    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val dramInfo = mList[position]
        dramInfo?.run {
            holder.onBind(this, position)
            // Removing before adding keeps a single entry, even though onCreateViewHolder already
            // added this holder.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val searchHolder = SearchHolder(view)
        pageItemViewHolder.add(searchHolder)
        searchHolder.recyclerView = recyclerView
        return searchHolder
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    /**
     * Always notifies, even when both lists are empty; an empty newList leaves the adapter with no
     * items.
     */
    fun setNewData(newList: List<DramaInfo>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then cached for the life of the holder.
         */
        val coverRiv: RoundImageView by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val titleTv: TextView by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val descTv: TextView by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        val totalNoTv: TextView by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }
        val goToWatchTv: TextView by lazy {
            itemView.findViewById(R.id.go_to_watch_tv)
        }

        override fun onBind(dramaInfo: DramaInfo, position: Int) {
            super.onBind(dramaInfo, position)
            with(goToWatchTv) {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            moduleName = adapterModuleName
            // Order is one-based, so position 0 is reported as 1.
            moduleOrder = position + 1
            AnimationLoader.loadImage(itemView.context, coverRiv, dramaInfo.gzdpDrama.coverImage)
            val title: String = dramaInfo.gzdpDrama.title
            if (needSpannableString) {
                // Matches case-sensitively and only the first occurrence; for the title "Moonlight
                // Bride" and key "light", index is 4 and the colored span covers characters 4 to
                // 9.
                val index: Int = title.indexOf(mSearchKey)
                if (index == -1) {
                    titleTv.text = title
                } else {
                    val builder = SpannableString(title)
                    builder.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ), index, mSearchKey.length + index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = builder
                }
            } else {
                titleTv.text = title
            }


            // Uses the title in place of the description whenever the description contains the
            // text returned by StringDecoder.
            descTv.text =
                if (dramaInfo.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) title else dramaInfo.gzdpDrama.description
            // Status 0 uses one fixed text on its own; any other status appends totalEpisodes, so
            // 80 episodes gives the decoded prefix followed by "80".
            val episodeText: String =
                if (dramaInfo.gzdpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaInfo.gzdpDrama.totalEpisodes}"
            totalNoTv.text = "${dramaInfo.gzdpDrama.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$episodeText"

            // position is captured at bind time, while adapterModuleName and mSearchKey are read
            // when the tap happens, so later changes to them reach cards that are already bound.
            itemView.setOnClickListener {
                DramaTrackReporter.trackModuleOpen(dramaInfo, adapterModuleName, position + 1)
                it?.let { view ->
                    DramaPlayActivity.start(
                        dramaInfo.gzdpDrama.dramaId.toString(),
                        adapterModuleName,
                        position + 1,
                        mSearchKey,
                        view.context
                    )
                }
            }
        }
    }

    companion object
}
