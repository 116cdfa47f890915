/*
 * Shows a dialog that slides in from the bottom and lets the user pick an episode of one drama.
 * The episodes are split into chunks of 21, and each chunk becomes a tab page in a ViewPager2
 * linked to a TabLayout. init fills the title, episode count and pages from dramaItem, loads the
 * user's ticket count, and shows or hides the ticket area by operate mode. Picking an episode on
 * any page closes the dialog without animation and passes that episode to onEpisodeClickListener;
 * cancelling passes null instead. The companion create builds and shows the dialog in one call.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationHelper
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.ListChunks
import unnamed.StringDecoder

class SelectEpisodeDialog(
        val activity: FragmentActivity,
        val dramaItem: DramaInfo,
        var onEpisodeClickListener: ((DramaInfo.Episode?) -> Unit),
        var onTicketContentClickListener: (() -> Unit),
        var onTabChangeClickListener: (() -> Unit)) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Kept so the mediator can be attached once the tabs and adapter exist.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_detail_select_episode_dialog

    override fun getInAnimation(): AnimationSet? = AnimationHelper.slideInFromBottom(context)

    override fun getOutAnimation(): AnimationSet? = AnimationHelper.slideInFromTop(context)

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it, false)
        }

        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val totalCount = findViewById<TextView>(R.id.drama_episode_total)
        val currentCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager2 = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val tickectGroup = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaTitle?.text = dramaItem.gzdpDrama.title
        // Status 0 puts the episode total before a decoded suffix. Any other status puts a decoded
        // prefix first, then the total, then "集".
        totalCount?.text = if (dramaItem.gzdpDrama.status == 0) "${dramaItem.gzdpDrama.totalEpisodes}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.totalEpisodes + "集"

        // The order matters here: the dialog closes, the caller's callback runs, a BuyDoneEvent(1)
        // is posted, and only then does navigation start. The route argument joins the value
        // passed to the fuLiPage callback, a decoded separator and this drama's dramaId.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(BuyDoneEvent(1))
            DramaRouterPath.fuLiPage {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "${it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzdpDrama.dramaId}")
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            }
        }
        // The ticket views are hidden in operate modes 4 and 5
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_WEAK_NET || operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                // INVISIBLE hides the group but keeps its layout space, so the views around it do
                // not shift.
                tickectGroup?.visibility = View.INVISIBLE
            } else {
                tickectGroup?.visibility = View.VISIBLE
            }
        }


        // Only the count is shown; the ticket list passed to the callback is ignored.
        DataCenter.getInstance().requestUserMovieTicket { ticketCount, ticketList ->
            currentCount?.text="$ticketCount"
        }
        // Every chunk must be non-empty, because list[size - 1] below would throw on an empty one.
        val lists = ListChunks.chunked(dramaItem.episodes, 21)
        val lastViewNo = dramaItem.lastViewNo
        // Index of the tab that holds the last watched episode
        var positionSelect = 0
        val tabs = ArrayList<TabItem>()
        lists.forEach { list ->
            var  size = list.size
            // The tab title uses the first and last episode index, or a single index when the
            // chunk holds one episode.
            val lastIndex = list[size - 1].index
            val tabTitle = if (size > 1) {
                "${list[0].index}-${lastIndex}"
            } else {
                "${list[0].index}"
            }

            // This counts the chunks that end before the last watched episode, which gives the tab
            // to open. With indices 1..50 in chunks 1-21, 22-42 and 43-50, and lastViewNo 30, only
            // the first chunk counts, so positionSelect is 1 (the 22-42 tab).
            if (lastIndex < lastViewNo) {
                positionSelect++
            }
            val tabEpisodePageFragment = TabEpisodePageFragment()
            var episodes = ArrayList<DramaInfo.Episode>()
            episodes.addAll(list)
            tabEpisodePageFragment.episodes = episodes
            // Every page gets the same lastViewNo, so whichever page holds that episode can mark
            // it.
            tabEpisodePageFragment.currentIndex = lastViewNo
            // Picking an item closes the dialog through dismissNoAnimation, which does not fire
            // the cancel listener below. The caller therefore gets the episode and not null.
            tabEpisodePageFragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener(it)
            }
            tabs.add(TabItem(tabTitle, tabEpisodePageFragment))
        }
        val pageAdapter = TabPagerAdapter(activity, tabs)
        viewPager2?.adapter = pageAdapter
        tabLayoutMediator = TabLayoutMediator(
                tabLayout!!, viewPager2!!
        ) { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            // Only the tab at positionSelect starts out styled as selected, because the
            // tab-selected listener is added later and never sees this initial state.
            updateTabTextView(tab, position == positionSelect)
            tab.text = tabs[position].title
            // Returning true consumes long presses on the tab view.
            tab.view.setOnLongClickListener { true }
            tab.view.setOnClickListener {

            }
        }
        tabLayoutMediator?.attach()
        // Posting lets the jump to positionSelect run after layout. The listener is added only
        // after that jump, so the programmatic selection does not call onTabChangeClickListener.
        viewPager2.post {
            viewPager2.setCurrentItem(positionSelect)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    onTabChangeClickListener()
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        // Cancelling (for example with back or a touch outside) reports null, so the caller can
        // tell that the dialog closed without a choice.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    /**
     * The tab's custom view must contain android.R.id.text1 and R.id.under_line; the !! calls
     * throw if the custom view is missing. A selected tab gets bold text and a visible underline,
     * while an unselected one gets normal text and an underline that is invisible but still takes
     * up space.
     */
    private fun updateTabTextView(tab:TabLayout.Tab, isSelect : Boolean) {
        if (isSelect) {
            val textView = tab.customView!!
            .findViewById<TextView>(android.R.id.text1) as TextView
            val underline = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underline.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<TextView>(android.R.id.text1) as TextView
            val underline = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underline.visibility = View.INVISIBLE
        }
    }


    class TabItem(
            var title: String,
            var fragment: TabEpisodePageFragment
    )

    class TabPagerAdapter(
            activity: FragmentActivity, var tabs: List<TabItem>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * This returns the fragment already built in init instead of creating a new one, so the
         * episodes and click listener set there go with it.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            val tabItem = tabs[position]
            return tabItem.fragment
        }
    }

    companion object {
        fun create(
                activity: FragmentActivity,
                dramaItem: DramaInfo,
                onEpisodeClickListener: ((DramaInfo.Episode?) -> Unit),
                onTicketContentClickListener: (() -> Unit),
                onTabChangeClickListener: (() -> Unit)
        ): SelectEpisodeDialog{
            // Shows the dialog right away, so callers get back a dialog that is already on screen.
            val selectEpisodeDialog = SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener, onTicketContentClickListener, onTabChangeClickListener)
            selectEpisodeDialog.show()
            return selectEpisodeDialog
        }
    }
}
