/*
 * Builds the drama home screen: a balance and withdraw header, a user-level badge, a horizontal
 * recent-watch list, and tabbed pages of dramas grouped by heat. On view creation it registers
 * with EventBus, wires the views, shows the loading view and asks the presenter for the user mode
 * and the heat-grouped lists. The presenter answers through the callback methods, which fill the
 * local lists and update the widgets. Every resume re-requests balance, history, user info and
 * level, and forwards the resume to the tracked item holders. A pull-to-refresh sets isRefresh,
 * and whichever list or balance callback comes back next stops the refresh animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AnalyticsTracker3
import unnamed.AnimationLoader
import unnamed.ChannelChecker
import unnamed.DimenConverter
import unnamed.DramaHomeView
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.GlideRequestProvider
import unnamed.HomeDataView
import unnamed.HomeEventHandler
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, HomeDataView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup runs once against the fragment's root view and keeps its result, null
     * included, so these must first be read after onViewCreated.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }

    /**
     * Stays null until initRecentWatchRecyclerView runs; the history callback uses safe calls, so
     * change notifications are skipped while it is null.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    private val searchLl: LinearLayout? by lazy { view?.findViewById(R.id.search_ll) }

    private val searchTv: TextView? by lazy { view?.findViewById(R.id.search_tv) }

    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }

    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }

    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }

    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }

    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }

    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }

    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }

    private val userLevelCl: ViewGroup? by lazy { view?.findViewById(R.id.user_level_cl) }

    private val userHeadIv: ImageView? by lazy { view?.findViewById(R.id.user_head_iv) }

    private val userLevelNumTv: TextView? by lazy { view?.findViewById(R.id.user_level_num_tv) }

    private val userLevelTextTv: TextView? by lazy { view?.findViewById(R.id.user_level_text_tv) }

    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }

    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }

    /**
     * Backs the recent-watch adapter and is replaced as a whole in dramaListHistoryCallback.
     */
    private val recentWatchList: MutableList<DramaInfo> = mutableListOf()

    /**
     * Holds one entry per tab and per pager page; this same list instance is handed to every
     * detail fragment, so clearing it here also changes what they see.
     */
    private val dramaListByHeatList: MutableList<DramaItem> = mutableListOf()

    /**
     * Looked up by page position in getCacheFragment before a new page fragment is built.
     */
    private val fragments: HashMap<Int, DramaHomeDetailFragment> = HashMap()

    /**
     * Kept so the previous mediator can be detached before a new one is attached when the tabs are
     * rebuilt.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Tab widths: the first tab gets dp80, the last gets dp49 and every middle tab gets dp69.
     */
    private val dp80 = DimenConverter.dimenToPx(R.dimen.gz_dp_80)
    private val dp69 = DimenConverter.dimenToPx(R.dimen.gz_dp_69)
    private val dp49 = DimenConverter.dimenToPx(R.dimen.gz_dp_49)

    /**
     * Set when the user pulls to refresh and cleared by checkRefresh once a response arrives.
     */
    private var isRefresh = false

    /**
     * Holders that are currently created or bound; they receive onScrollStop when the list settles
     * and onResume when the fragment resumes. Recycled holders are removed.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    /**
     * initView must run before requestData, so the adapter and listeners exist by the time the
     * presenter callbacks fill them. Registering with EventBus first lets balance events arrive
     * from the start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        showLoading()
        requestData()
    }

    /**
     * Ends the pull-to-refresh animation only when a refresh is pending, so ordinary loads and
     * later callbacks leave the header untouched.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Builds the page for a position. For example, position 2 gets a fragment titled with the
     * third heat group's title. Each page receives the whole heat list, not just its own group.
     * The non-null assertion holds because the fragment is either found or created.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val title = dramaListByHeatList[position].title
            fragment = DramaHomeDetailFragment.newInstance(title)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment!!
    }

    /**
     * Sets up the horizontal recent-watch list. The adapter reads recentWatchList directly and
     * keeps pageItemViewHolder in step with holder creation, binding and recycling.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a single entry per holder when a holder is
                    // bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val recentWatchHolder = RecentWatchHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false))
                    // Tracked from creation, so a holder gets resume calls even before its first
                    // bind.
                    pageItemViewHolder.add(recentWatchHolder)
                    recentWatchHolder.recyclerView = it
                    return recentWatchHolder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

            }

            it.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into IDLE. For example, DRAGGING, then SETTLING,
                    // then IDLE notifies the holders once, and a repeated IDLE report does not
                    // notify them again.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != newState){
                        for(holder in pageItemViewHolder){
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            it.adapter = recentWatchAdapter
            // Item changes do not change the RecyclerView's own size, which lets it skip a full
            // relayout on inserts and removals.
            it.setHasFixedSize(true)
            val paddingRight = DimenConverter.dimenToPx(R.dimen.gz_dp_8)
            val paddingLeft = DimenConverter.dimenToPx(R.dimen.gz_dp_8)
            val divideSpace = DimenConverter.dimenToPx(R.dimen.gz_dp_12)
            // Passes 8dp, 12dp and 8dp, named as left padding, gap between items and right
            // padding, in that order.
            it.addItemDecoration(SpaceItemDecoration(paddingLeft, divideSpace, paddingRight))
        }
    }

    /**
     * Starts at -1, which is no RecyclerView scroll state, so the first IDLE report counts as a
     * change.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Balance, history, user info and level are refreshed on every resume rather than once, so
     * they reflect changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).let {
            presenter.requestBalanceInfo()
            presenter.requestDramaListHistory()
            presenter.refreshUserInfo(true)
            presenter.checkAndRefreshUserLevel()
        }
        for(holder in pageItemViewHolder){
            holder.onResume()
        }
    }

    /**
     * Stores the new presenter and points it back at this fragment before handing it to the base
     * class.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter!!.view = this
        return presenter!!
    }

    /**
     * Runs again on every heat-list callback and rebuilds the tabs, the pager adapter and the
     * mediator from dramaListByHeatList.
     */
    private fun initTabLayout() {
        tabLayout?.let { tabLayout ->
            for (i in 0 until dramaListByHeatList.size) {
                val tab = tabLayout.newTab()
                // Returning true consumes the long press, so the tab takes no long-press action.
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
                tabLayout.addTab(tab)
            }
        }
        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive.
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

            }
        }
        if (tabLayout != null && dramaViewPager != null) {
            // Detaching the old mediator and clearing listeners stops repeated rebuilds from
            // stacking duplicate tab-selection listeners.
            tabLayoutMediator?.detach()
            tabLayout!!.clearOnTabSelectedListeners()
            tabLayoutMediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].title
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let {
                    val tabContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                    val tabLine = it.findViewById<View>(R.id.line)
                    // With four groups, position 0 is left-aligned at 80dp with its separator line
                    // shown, position 3 is right-aligned at 49dp with the line hidden, and
                    // positions 1 and 2 are centred at 69dp. With a single group, only the first
                    // branch applies.
                    if (position == 0) {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp80
                        tabLine.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1) {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp49
                        tabLine.visibility = View.INVISIBLE
                    } else {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        it.layoutParams.width = dp69
                        tabLine.visibility = View.VISIBLE
                    }
                    it.requestLayout()
                }
                // Only position 0 is styled as selected, which matches the pager's starting page.
                updateTabTextView(tab, position == 0)
            }
            tabLayoutMediator?.attach()
            // Attached after the mediator, so selection changes restyle the text and underline of
            // both the old tab and the new tab.
            tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, true) }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    /**
     * Fills the header texts, hooks pull-to-refresh to requestData, and wires the search,
     * user-level and withdraw clicks before building the recent-watch list.
     */
    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            AnalyticsTracker3.trackPageView()
            activity?.let {activity->
                DramaSearchActivity.startActivity(activity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        userLevelCl?.setOnClickListener {
            // Login is requested unless the activity's channel check and channel comparison both
            // pass.
            var needLogin = true
            activity?.let {
                val channel = ComponentManager.getInstance().getBaseService().getActivityChannel()
                if (ChannelChecker.isPrimaryChannel(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    needLogin = false
                }
            }
            if (needLogin) {
                presenter.requestUserLogin()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        withdrawTv?.setOnClickListener {
            // The withdraw mode arrives asynchronously. A mode containing the lottery marker opens
            // the floating web window, and any other mode uses the default withdraw route.
            DataCenter.getInstance().checkLotteryWithdraw { mode: String? ->
                if (DataCenter.getInstance().containsLotteryMarker(mode)) {
                    activity?.let { act->
                        DramaCommonWebView.getFloatWindow().show(act)
                    }
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(activity)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
    }

    /**
     * Only the user mode and the heat lists are reloaded here; balance and history are requested
     * in onResume.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Takes the first drama of the first group. For example, with groups [A, B] and A's dramas [x,
     * y], x's title becomes DramaUtil.sourceId and the search text. An empty group list, empty
     * drama list or empty title leaves both unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaItem>) {
        if (dramaTypeList.isNotEmpty()) {
            val dramaTypeI = dramaTypeList[0]
            val dramas = dramaTypeI.dramaInfos
            if (!dramas.isNullOrEmpty()) {
                val drama = dramas[0]
                val name = drama.gzdpDrama.title
                if (!name.isNullOrEmpty()) {
                    DramaUtil.sourceId = name
                    searchTv?.text = name
                }
            }
        }
    }

    /**
     * Does nothing for a tab without a custom view. A selected tab gets bold text, one colour and
     * a visible underline; an unselected tab gets normal text, another colour and a hidden
     * underline.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, select: Boolean) {
        val customView = tab.customView
        if (customView == null) return
        if (select) {
            val textView = customView.findViewById<TextView>(android.R.id.text1)
            val underline = customView.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underline.visibility = View.VISIBLE
        } else {
            val textView = customView.findViewById<TextView>(android.R.id.text1)
            val underline = customView.findViewById<View>(R.id.under_line)
            underline.visibility = View.INVISIBLE
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * Ends any pending refresh, replaces the heat list, rebuilds tabs and pages, hides the loading
     * view, then updates the search text from the first group.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).let {
            checkRefresh()
            dramaListByHeatList.clear()
            dramaListByHeatList.addAll(dramaTypeList)
            initTabLayout()
            hideLoading()
            setNumOneDramaName(dramaTypeList)
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).let {
            checkRefresh()
            amountTv?.text = balanceInfo.showBalance
        }
    }

    /**
     * Skips the update when both lists start with the same drama id. For example, an old list [7,
     * 3] and a new list [7, 5] keep showing [7, 3]. Otherwise the old items are removed, the new
     * ones are inserted with range notifications, and the section is hidden when the list ends up
     * empty.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaInfo>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).let {
            checkRefresh()
            if (dramaList.isNotEmpty() && recentWatchList.size > 0
                    && recentWatchList[0].gzdpDrama.dramaId == dramaList[0].gzdpDrama.dramaId
                    && recentWatchList[0].gzdpDrama.dramaId == dramaList[0].gzdpDrama.dramaId) {
                return
            }
            if (recentWatchList.isNotEmpty()) {
                val size = recentWatchList.size
                recentWatchList.clear()
                recentWatchAdapter?.notifyItemRangeRemoved(0, size)
            }
            val insertSize = dramaList.size
            if (insertSize != 0) {
                recentWatchList.addAll(dramaList)
                recentWatchAdapter?.notifyItemRangeInserted(0, insertSize)
            }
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
     * Adds the refresh layout's top within its parent to the title's top within its own parent.
     * For example, 100 plus 240 gives 340. A missing view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        val parentTop = refreshLayout?.top ?: 0
        return parentTop + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Delivered on the main thread; the event is only a trigger to reload the balance, and its
     * content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun refreshBalanceEvent(event: HomeEventHandler) {
        presenter?.requestBalanceInfo()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * A null or empty URL shows the default head icon; any other URL is loaded with Glide and
     * cropped to a circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl == null || userIconUrl.isEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                GlideRequestProvider.getRequestManager(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The user-level badge is shown only when the mode contains the lottery marker.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().containsLotteryMarker(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * One card in the recent-watch list, showing cover, title, last watched episode and total
     * episodes.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }

        @SuppressLint("SetTextI18n")
        override fun onBind(dramaInfo: DramaInfo, i: Int) {
            super.onBind(dramaInfo, i)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The tracking order is 1-based, so position 0 is reported as 1.
            moduleOrder = i+1
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, dramaInfo.gzdpDrama.coverImage)
            titleTv?.text = dramaInfo.gzdpDrama.title
            // The watched text is a fixed prefix followed by lastViewNo, and the total is the
            // episode count as plain text.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaInfo.lastViewNo + ""
            totalNoTv?.text = "" + dramaInfo.gzdpDrama.totalEpisodes + ""
            itemView.setTag(i)
            // A click reports the module open with the same 1-based order, then starts playback of
            // this drama by its id.
            itemView.setOnClickListener {
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val moduleOrder = i+1
                DramaTrackReporter.trackModuleOpen(dramaInfo,moduleName,moduleOrder)
                it?.let {
                    DramaPlayActivity.start(dramaInfo.gzdpDrama.dramaId.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
