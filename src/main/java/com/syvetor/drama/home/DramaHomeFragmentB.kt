/*
 * Builds a short-drama home screen from a pull-to-refresh layout, a horizontal recently-watched
 * strip and a tab bar bound to a ViewPager2 of per-category detail pages. onViewCreated sets up
 * the views and asks the presenter for the category list. The presenter answers through
 * allDramaListByHeatTypeCallback, which fills dramaListByHeatList and, once OperateModeUtil
 * reports a mode, builds the tabs and pages from it. onResume requests watch history, and
 * dramaListHistoryCallback swaps the strip's contents and shows or hides it. Holders bound in the
 * strip are kept in pageItemViewHolder so that scroll-stop and resume events reach them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnalyticsTracker3
import unnamed.AnimationLoader
import unnamed.DimenConverter
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaListView
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.HomeDataView
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaListView, HomeDataView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up lazily on first read. If that read happens before the fragment has a
     * view, lazy stores null and the property stays null for this instance, so these must only be
     * read after onCreateView.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchIconV: View? by lazy { view?.findViewById(R.id.search_icon_v) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    /**
     * Created in initRecentWatchRecyclerView and null until then, which is why the history
     * callback notifies it through ?. calls.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    private val dramaBalanceView: DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }


    /**
     * Set when a pull-to-refresh starts a request. checkRefresh consumes it, so the spinner is
     * stopped once per refresh by whichever callback runs first.
     */
    private var isRefresh: Boolean = false
    /**
     * Backing list that the recent-watch adapter reads directly. Every change must be paired with
     * a matching notify call on recentWatchAdapter.
     */
    private val recentWatchList = mutableListOf<DramaInfo>()
    /**
     * One list instance is shared by the tabs, the pager's item count and each detail fragment's
     * dramaList. Because it is refilled in place, all of them see the new contents.
     */
    private val dramaListByHeatList = mutableListOf<DramaItem>()

    /**
     * Position-to-page lookup that getCacheFragment consults before creating a page.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()
    /**
     * Kept so that rebuilding the tabs can detach the previous mediator before a new one is
     * attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Fixed widths for the layout used when label-based spacing does not apply: dp73 for the first
     * tab, dp56 for each of the rest.
     */
    private val dp73: Int = DimenConverter.dimenToPx(R.dimen.gz_dp_73)
    private val dp56: Int = DimenConverter.dimenToPx(R.dimen.gz_dp_56)

    private val dp49 = DimenConverter.dimenToPx(R.dimen.gz_dp_49)


    /**
     * Stops the refresh header only when a user-started refresh is pending, then clears the flag.
     * A second callback from the same refresh therefore does nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the page stored for the position, or creates one named after that category and
     * handed the shared list. The position must be below dramaListByHeatList.size, or the index
     * throws.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment: DramaHomeDetailFragmentB? = fragments[position]
        if (fragment == null) {
            val dramaItem = dramaListByHeatList[position]
            fragment = DramaHomeDetailFragmentB.newInstance(dramaItem.name, position)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }


    /**
     * Holders currently bound in the recent-watch strip. They receive onScrollStop when scrolling
     * settles and onResume when the fragment resumes.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()


    /**
     * Sets up the strip as a horizontal list. Its adapter reads recentWatchList and keeps
     * pageItemViewHolder in step with the holder lifecycle.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    pageItemViewHolder.remove(holder) //防止重复入队
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = DramaHomeFragment.RecentWatchHolder(view)
                    // A new holder is registered as soon as it is created. The remove-then-add in
                    // onBindViewHolder keeps it to a single entry when it is bound again.
                    pageItemViewHolder.add(holder)
                    // Gives the holder a reference to the RecyclerView that owns it.
                    holder.recyclerView = this@apply
                    return holder
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder is dropped so it stops receiving scroll-stop and resume
                    // events.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only on a change into idle from another state. Because
                    // the last state starts at -1, the first idle report after setup also counts.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = recentWatchAdapter
            // Tells the RecyclerView that adapter changes do not change its own size.
            setHasFixedSize(true)

            val gz_dp_8 = DimenConverter.dimenToPx(R.dimen.gz_dp_8)
            val gz_dp_12 = DimenConverter.dimenToPx(R.dimen.gz_dp_12)
            addItemDecoration(SpaceItemDecoration(gz_dp_8, gz_dp_12, gz_dp_8))
        }
    }

    /**
     * Builds the tabs and pages from dramaListByHeatList. Tabs added in the first loop are
     * replaced when the mediator attaches, since attach repopulates the TabLayout from the pager
     * adapter.
     */
    fun initTabLayout() {
        tabLayout?.run {
            dramaListByHeatList.forEachIndexed { index, dramaItem ->
                val tab = this.newTab()
                // Consumes long presses so they do nothing further.
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                addTab(tab)
            }
        }
        dramaViewPager?.run {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            // Bound to this fragment, so the created pages are its child fragments. Their count
            // follows dramaListByHeatList.size.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        tabLayout?.let { tabLayout ->
            dramaViewPager?.let { viewPager2 ->
                val size = dramaListByHeatList.size
                // This is 0 if the tab bar has not been laid out yet.
                val tabWidth = ((tabLayout?.width) ?: 0)
                var percentWith = 0
                var avgMargin = 0f
                // With five categories or fewer, label widths at 15dp text are summed and the
                // leftover width is split evenly. For example, a 1000px bar with three labels
                // totalling 400px gives percentWith (1000-400)/3 = 200px. An unmeasured bar gives
                // a negative value, which selects the fixed-width path.
                if (size <= 5) {
                    val paint = TextPaint()
                    val textSize = DimenConverter.dimenToPx(R.dimen.gz_dp_15)
                    paint.textSize = textSize.toFloat()
                    dramaListByHeatList.forEach {
                        avgMargin += paint.measureText(it.name)
                    }
                    if (size > 0) {
                        percentWith = ((tabWidth - avgMargin) / size).toInt()
                    }
                }
                // Clearing the old mediator and listeners first means that running this again
                // after a refresh does not stack duplicate handlers.
                tabLayoutMediator?.detach()
                tabLayout.clearOnTabSelectedListeners()
                // The strategy runs once per tab while attach populates the bar, replacing the
                // default tab view with gz_drama_home_tab.
                tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = dramaListByHeatList[position].name
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.apply {
                        val tab_content: RelativeLayout = findViewById(R.id.tab_content)
                        val line: View = findViewById(R.id.line)
                        line.visibility = View.GONE
                        // Spaced layout: every tab wraps its content, and each tab after the first
                        // is pushed right by percentWith.
                        if (size <= 5 && percentWith > 0 && avgMargin > 0) {
                            if (position == 0) {
                                val lp = tab_content.layoutParams as FrameLayout.LayoutParams
                                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            } else {
                                val lp = (tab_content.layoutParams as FrameLayout.LayoutParams)
                                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                lp.leftMargin = percentWith
                            }
                        } else {
                            // Fixed layout: the first tab is dp73 wide with its content
                            // left-aligned, and the others are dp56 wide and centered.
                            if (position == 0) {
                                (tab_content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                                layoutParams.width = dp73
                            } else {
                                (tab_content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                                layoutParams.width = dp56
                            }
                        }
                        requestLayout()
                    }
                    // Position 0 is given the selected style and every other tab the normal style,
                    // before any selection event arrives.
                    updateTabTextView(tab, position == 0)
                })
                tabLayoutMediator?.attach()
                // Restyles tabs as the selection changes and reports the selection to analytics.
                tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, true)
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads only the category list. History is requested separately in onResume.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            AnalyticsTracker3.trackPageView()
            activity?.let { act ->
                DramaSearchActivity.startActivity(act)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView()

        // Moves the balance view down by the status bar height so it sits below the status bar.
        dramaBalanceView?.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            val statusHeight = StatusBarUtils2.getStatusBarHeight(activity)
            params.topMargin = statusHeight
            requestLayout()
        }
    }

    override fun layoutResID(): Int = R.layout.gz_drama_home_fragment_b

    /**
     * initView must run before requestData so that the refresh listener and the strip adapter
     * exist when the callbacks arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        showLoading()
        //请求数据
        requestData()
    }

    /**
     * Last scroll state seen by the strip's scroll listener. It is -1 before the first callback.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * On each resume the history is requested again, tracked holders are told to resume, and the
     * balance view refreshes.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Adds the refresh layout's top to the title's top, each measured within its own parent. For
     * example, 100px and 40px give 140. A view that is missing counts as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * 获全部热度类型短剧列表回调
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The list is refilled in place, so pages holding the shared reference see the new
        // categories.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        // Tabs are built and loading is hidden only inside this mode callback. For the
        // lottery-withdraw type it instead dispatches a DramaListCallback through DataCenter and
        // does not touch loading here.
        OperateModeUtil.getInstance().getAllOperateMode { mode, type ->
            if (type == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                DataCenter.getInstance().dispatchCallback(DramaListCallback(this))
            } else if (mode == OperateModeUtil.MODE_WEAK_NET) {
                // DramaTracker.onReady runs through the thread provider's runAsync. The two
                // non-lottery branches do the same work.
                ComponentManager.getInstance().getThreadProvider().runAsync {
                    DramaTracker.onReady()
                }
                initTabLayout()
                hideLoading()
            } else {
                ComponentManager.getInstance().getThreadProvider().runAsync {
                    DramaTracker.onReady()
                }
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * 获最近观看短剧列表回调
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaInfo>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaList.let {
            // If the new list's first dramaId equals the current first dramaId, the strip is
            // treated as unchanged and left as it is. For example, [7, 3] against a current [7, 5]
            // returns without updating.
            if (it.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzdpDrama.dramaId == it[0].gzdpDrama.dramaId
                && recentWatchList[0].gzdpDrama.dramaId == it[0].gzdpDrama.dramaId) {
                return
            }
            // Old items are removed and the new ones inserted, each with a notify call whose count
            // matches the change.
            if (recentWatchList.isNotEmpty()) {
                val count = recentWatchList.size
                recentWatchList.clear()
                recentWatchAdapter?.notifyItemRangeRemoved(0, count)
            }
            val count = it.size
            if (count != 0) {
                recentWatchList.addAll(it)
                recentWatchAdapter?.notifyItemRangeInserted(0, count)
            }
            // The title and the list are hidden together when there is no history and shown
            // together otherwise.
            if (recentWatchList.isEmpty()) {
                recentWatchTitleTv?.visibility = View.GONE
                recentWatchRecyclerView?.visibility = View.GONE
            } else {
                recentWatchTitleTv?.visibility = View.VISIBLE
                recentWatchRecyclerView?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * A selected tab gets bold text, its selected color and a visible underline. An unselected tab
     * gets normal text and an underline set to INVISIBLE, which keeps the underline's space so the
     * tab's layout stays the same.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.apply {
            if (isSelect) {
                val tab_text = findViewById<TextView>(android.R.id.text1)
                val under_line = findViewById<View>(R.id.under_line)
                tab_text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tab_text.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                under_line.visibility = View.VISIBLE
            } else {
                val tab_text = findViewById<TextView>(android.R.id.text1)
                val under_line = findViewById<View>(R.id.under_line)
                under_line.visibility = View.INVISIBLE
                tab_text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tab_text.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Creates the presenter and links it back to this fragment as its view.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        return DramaHomePresenter().apply {
            presenter = this
            this.view = this@DramaHomeFragmentB
        }
    }

    /**
     * Holder for one recently watched drama. It shows the cover, title, last-watched episode
     * number and total episode count.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(info: DramaInfo, position: Int) {
            super.onBind(info, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is 1-based: position 0 reports 1.
            moduleOrder = position + 1
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, info.gzdpDrama.coverImage)
            titleTv?.text = info.gzdpDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.lastViewNo + ""
            totalNoTv?.text = "" + info.gzdpDrama.totalEpisodes + ""
            // Stores the adapter position on the item view.
            itemView.tag = position
            // A click reports the module open, then starts the player with the drama id as a
            // string and the 1-based position.
            itemView.setOnClickListener {
                DramaTrackReporter.trackModuleOpen(info, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                it?.let {
                    DramaPlayActivity.start("" + info.gzdpDrama.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * These HomeDataView callbacks do nothing on this screen.
     */
    override fun userLevelCallback(userLevel: Int) {

    }

    override fun userModeCallback(userMode: String?) {

    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }

    override fun balanceInfoCallback(info: UserInfo2.BalanceInfo) {

    }
}
