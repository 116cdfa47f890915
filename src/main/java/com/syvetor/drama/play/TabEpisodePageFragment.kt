/*
 * Shows a list of episodes as a three-column grid and reports a tapped episode to the host through
 * onItemClickListener. The host sets currentIndex, episodes and the listener, and these must be
 * set before the view is created, because onViewCreated reads them only once. That read happens
 * inside the callback passed to DataCenter.checkAllAccess. The Boolean the callback receives is
 * stored and passed, together with currentIndex, to the adapter, which uses them to choose each
 * cell's background and title colour.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.toPixels

class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Compared with each episode's index to mark the current cell; null matches no episode whose
     * index is non-null.
     */
    var currentIndex : Int? = null

    var episodes : List<DramaInfo.Episode>? = null

    var onItemClickListener:((DramaInfo.Episode?)->Unit)? = null

    private var tabEpisodePageAdapter : TabEpisodePageAdapter? = null
    private var memberUserWhetherItWorks : Boolean = false

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // The whole grid setup waits for this callback, so the list stays empty until it runs;
        // each run builds a new adapter and adds another spacing decoration.
        DataCenter.getInstance().checkAllAccess {
            memberUserWhetherItWorks = it
            tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex,memberUserWhetherItWorks)
            tabEpisodePageAdapter?.setNewData(episodes)
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    R.dimen.gz_dp_8.toPixels(),
                    R.dimen.gz_dp_8.toPixels(),
                    R.dimen.gz_dp_8.toPixels(),
                    R.dimen.gz_dp_8.toPixels(),
                )
            )
            // The position is looked up in this fragment's episodes, the same list handed to
            // setNewData, so tapping position 2 yields episodes[2]; a null list yields null.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }

    /**
     * Both constructor values are fixed for the adapter's lifetime, so showing a different current
     * episode or access state needs a new adapter.
     */
    class TabEpisodePageAdapter(val currentIndex : Int?, val memberUserWhetherItWorks : Boolean) : BaseQuickAdapter<DramaInfo.Episode,BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item){
        /**
         * Null items are skipped, so a recycled view keeps its previous text and styling; a null
         * title likewise leaves the old text in place.
         */
        public override fun convert(helper: BaseViewHolder, item: DramaInfo.Episode?) {
            item?.let {
                it.title?.let { title ->
                    helper.setText(R.id.tv_title, title)
                }
                // The current episode takes precedence: it gets the selected background even if it
                // is locked or memberUserWhetherItWorks is true.
                if (it.index == currentIndex) {
                    helper.setBackgroundRes(R.id.fl_item,R.drawable.gz_fragment_tab_episode_page_select_item)
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    // Every other cell gets the unlock background; only the text colour is chosen,
                    // first by this flag and then by item.locked.
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        helper.setBackgroundRes(R.id.fl_item,R.drawable.gz_fragment_tab_episode_page_unlock_item)
                    }else {
                        if (item.locked) {
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            helper.setBackgroundRes(R.id.fl_item,R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        } else {
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            helper.setBackgroundRes(R.id.fl_item,R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }
                    }
                }
            }
        }
    }

}
