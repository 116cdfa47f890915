/*
 * Shows one drama category as a two-column grid. onViewCreated reads the category name and order
 * from the arguments, builds the RecyclerView, then fills it, either from a preset dramaList or by
 * asking the presenter, whose answer arrives in allDramaListByHeatTypeCallback. That callback
 * copies the matching category's items into the inherited mDramaList and refreshes the adapter.
 * The adapter keeps pageItemViewHolder as the set of live holders, so scroll stops and onResume
 * can be passed on to each of them. Scrolling also fades the list background in from transparent
 * to opaque over gradientHeight pixels.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationLoader
import unnamed.DimenConverter
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.MainFragmentSubscriber
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {
    /**
     * Last scroll state seen by the listener. It starts at -1, so the first IDLE report counts as
     * a change from a non-idle state.
     */
    var recyclerViewOnScrollStateChangedLastState :Int = -1

    private var mTypeName:String = ""
    private var mTypeOrder = 0

    /**
     * Looked up from the fragment's view on every access, so it is null whenever the fragment has
     * no view.
     */
    private val mRecyclerView : RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Sum of every dy reported to onScrolled since the listener was added. Scrolling back up gives
     * negative dy and lowers it.
     */
    private var recyclerViewScrollY = 0; //recyclerView滚动的距离
    /**
     * Scroll distance in pixels at which the list background reaches full opacity.
     */
    private val gradientHeight = DimenConverter.getDimenPx(R.dimen.gz_dp_584)
    /**
     * Holders the adapter has created or bound. Entries are added on create and bind and removed
     * on recycle; onScrollStop and onResume are sent to each of them.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * If this is set before the view is created, requestData passes it straight to the callback
     * instead of asking the presenter.
     */
    var dramaList:List<DramaItem>? = null

    /**
     * Built on first use, and activity!! throws if the fragment is not attached to an activity at
     * that moment.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Main-thread handler used to delay showing the loading dialog and to cancel that pending
     * show.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Shared by every instance in the process. Once any holder has run checkNewUserAnimator,
         * no other holder runs it again.
         */
        var isCheckNewUserAnimator = false
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Stores the name and order under TYPE_NAME and TYPE_ORDER, which onViewCreated reads
         * back.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            fragment.arguments = Bundle().apply {
                putString(TYPE_NAME, typeName)
                putInt(TYPE_ORDER, typeOrder)
            }
            return fragment
        }
    }
    
    private var mAdapter:RecyclerView.Adapter<BaseViewHolder>?= null

    /**
     * Sets up the layout manager, spacing, adapter and scroll listener. It needs the view to
     * exist, since nothing is set up when mRecyclerView is null.
     */
    private fun initRecyclerView() {
        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenConverter.getDimenPx(R.dimen.gz_dp_10), 
                    DimenConverter.getDimenPx(R.dimen.gz_dp_4),
                    DimenConverter.getDimenPx(R.dimen.gz_dp_12), 
                    DimenConverter.getDimenPx(R.dimen.gz_dp_12)
                )
            )

            // Reads from the inherited mDramaList, so any change to that list must be followed by
            // a notify call on this adapter.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                // DramaHolderB also receives the category name; other holder types use the base
                // onBind.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position],mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps each holder in the list only once, even when it
                    // is bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                // View types flagged by isHolderTypeCaseNumber get their holder from
                // getDramaCaseNumberHolder; all others inflate the B card layout.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val holder: BaseViewHolder = when {
                        isHolderTypeCaseNumber(viewType) -> {
                            getDramaCaseNumberHolder( parent)
                        }
                        else -> {
                            DramaHolderB(
                                LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                            )
                        }
                    }

                    pageItemViewHolder.add(holder)
                    // Each holder keeps a reference to the list it belongs to.
                    holder.recyclerView = recyclerView
                    return holder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into IDLE, so repeated IDLE reports do not call
                    // onScrollStop again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy;
                    // Alpha grows linearly with scroll and is capped at 255 beyond gradientHeight.
                    // For example, with gradientHeight 1000 px and a scroll of 250 px, 250 * 255 /
                    // 1000 gives 63 after integer division.
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        (recyclerViewScrollY * 255) / gradientHeight;
                    }
                    val logTag1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMsg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully transparent, so the fade begins from zero.
            mRecyclerView?.background?.alpha = 0;

            recyclerView.adapter = mAdapter
        }
    }
    
    
    /**
     * A preset dramaList goes through the same callback the presenter would call. Otherwise the
     * presenter is asked, and its result arrives later in allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        val result = dramaList
        if (result!=null){
            allDramaListByHeatTypeCallback(result)
            return
        }

        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Any pending show is cancelled first, and the dialog appears only after 300 ms, so a
     * hideLoading call within that time stops it from showing at all. Exceptions are swallowed.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }


    /**
     * Clearing the handler's queue drops a show that is still waiting out its delay, then the
     * dialog is dismissed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Only entries whose typeName equals mTypeName and that have items are taken. Each match
     * replaces the whole of mDramaList, so if several entries match, the last one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>) {
        dramaList.forEach {
            val items = it.dramaInfos
            if (items.isNullOrEmpty()) {
                return@forEach
            }
            if (it.typeName != mTypeName) {
                return@forEach
            }
            mDramaList.clear();
            mDramaList.addAll(it.dramaInfos)

            // Called between the copy and the refresh, so the adapter sees the list as this call
            // leaves it.
            checkCaseNumberItemAdd()

            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Card holder for one drama. Its view lookups are lazy, so each findViewById runs once per
     * holder.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val noV: View? by lazy {
            itemView.findViewById(R.id.no_v)
        }
        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById(R.id.get_money_desc_tv)
        }
        val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tip_tv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }
        val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        /**
         * The shared flag is set before the position test, so only the first holder bound in the
         * process gets this check. It can post the guide event only for position 0 of the category
         * with order 0, and only when the user is new and the guide config is 2.
         */
        private fun checkNewUserAnimator(position: Int) {
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && position == 0) {
                UserUtil.needShowNewUserGuide { isNewUser, newUserGuideConfig ->
                    if (isNewUser && newUserGuideConfig == 2) {
                        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Posted on the default EventBus with this item's view and the gz_dp_8
                        // dimension in pixels.
                        EventBus.getDefault().post(
                            MainFragmentSubscriber(itemView, DimenConverter.getDimenPxValue(R.dimen.gz_dp_8).toInt())
                        )
                    }
                }
            }
        }

        /**
         * Binds one DramaInfo to the card and sets its rank badge, type tag, cover, texts, click
         * handling and reward text. For position 0 of order 0, the item and type name are also
         * cached through DramaUtil.
         */
        @SuppressLint("")
        fun onBind(dramaInfoItem: DramaInfo,typeName: String, position : Int) {
            super.onBind(dramaInfoItem,position)
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.setCachedPair(Pair(dramaInfoItem,typeName))
            }

            this.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order is 1-based, so position 0 is reported as 1.
            this.moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            this.noV?.let {
                DramaUtil.applyRankBadge(
                    tvTopRank = it,
                    position = position,
                )
            }
            this.tipTv?.let {
                DramaUtil.bindTypeTag(
                    tvTypeTag = it,
                    index = dramaInfoItem.gzType,
                    title = dramaInfoItem.gzdpDrama.type
                )
            }
            AnimationLoader.loadImageDefault(itemView.context, this.coverRiv, dramaInfoItem.gzdpDrama.coverImage)
            this.titleTv?.text = dramaInfoItem.gzdpDrama.title

            // If the description contains the string from StringDecoder, the title is shown in its
            // place.
            this.descTv?.text = dramaInfoItem.gzdpDrama.description.let {
                if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    dramaInfoItem.gzdpDrama.title
                } else {
                    dramaInfoItem.gzdpDrama.description
                }
            }
            // Reports the module open and the drama show before starting the player, passing the
            // same 1-based position.
            itemView.setOnClickListener {
                DramaTrackReporter.trackModuleOpen(
                    dramaInfoItem,
                    mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                DramaTracker.trackDramaShow(
                    dramaInfoItem
                )
                
                (it)?.let {
                    DramaPlayActivity.start(dramaInfoItem.gzdpDrama.dramaId.toString(), mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1,"",itemView.context)
                }
            }

            // The reward text is the episode count times the value passed to the callback, cut to
            // an Int. For example, 40 episodes at 0.25 gives 10.
            DataCenter.getInstance().getEpisodeBalanceAward{
                getMoneyDescTv?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf()) +  (dramaInfoItem.gzdpDrama.totalEpisodes * it).toInt()+""
            }

            checkNewUserAnimator(position)

        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * Passes resume on to every holder still tracked in pageItemViewHolder.
     */
    override fun onResume() {
        super.onResume()
        val logMsg = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * The arguments must be read before initRecyclerView and requestData, since binding and the
     * category filter both use mTypeName.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER,0)
        }
        initRecyclerView()
        requestData()
    }

    /**
     * Stores the presenter in the inherited field and points its view back at this fragment before
     * returning it.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().also {
            presenter = it
            it.view = this
        }
    }
}
