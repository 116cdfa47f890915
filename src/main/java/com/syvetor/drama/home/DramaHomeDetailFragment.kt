/*
 * Shows one category's dramas in a two-column grid whose background fades in as the list scrolls.
 * onViewCreated reads the type name from the arguments, builds the RecyclerView with an inline
 * adapter and scroll listener, then requestData either reuses a preset dramaList or asks the
 * presenter. allDramaListByHeatTypeCallback copies the matching type's dramas into mDramaList,
 * which the adapter reads, and refreshes the grid. pageItemViewHolder tracks live holders so that
 * scroll stops and onResume can be passed on to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.AnimationLoader
import unnamed.DecimalMath
import unnamed.DimenConverter
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    /**
     * Running sum of every dy from onScrolled; only that method changes it, so it holds the total
     * vertical offset since the view was built.
     */
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance, in pixels, at which the background reaches full opacity.
     */
    private val gradientHeight = DimenConverter.getDimenPx(R.dimen.gz_dp_584)//渐变完成的距离
    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so the first idle state after creation still
     * notifies the holders.
     */
    var recyclerViewOnScrollStateChangedLastState = -1
    private var mTypeName: String = ""

    /**
     * Holders that can receive onScrollStop and onResume; binding keeps one entry per holder and
     * recycling drops it.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()
    /**
     * Looked up on every access, so it is null whenever the fragment has no view.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * When set before the view is created, requestData shows this list and skips the presenter.
     */
    var dramaList: List<DramaItem>? = null

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun newInstance(typeName: String) = DramaHomeDetailFragment().apply {
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            arguments = args
        }
    }

    /**
     * Does nothing if the layout has no recycler_view.
     */
    private fun initRecyclerView() {
        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    2, DimenConverter.getDimenPx(R.dimen.gz_dp_10),
                    DimenConverter.getDimenPx(R.dimen.gz_dp_4),
                    DimenConverter.getDimenPx(R.dimen.gz_dp_12),
                    DimenConverter.getDimenPx(R.dimen.gz_dp_12)
                )
            )
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                // The base class chooses the type, and onCreateViewHolder uses it to pick between
                // the case-number holder and DramaHolder.
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    return if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.gz_drama_holder_home_detail, parent, false
                            )
                        )
                    }.apply {
                        // Each new holder is tracked right away and given the list it lives in.
                        pageItemViewHolder.add(this)
                        this.recyclerView = recyclerView
                    }
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // Only DramaHolder takes the type name, which it needs for its module name and
                    // click tracking.
                    if (holder is DramaHolder) {
                        holder.onBind(
                            mDramaList[position],
                            mTypeName,
                            position
                        )
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps the holder listed once, so a rebound holder is
                    // not notified twice.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add((holder))
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder no longer shows an item, so it stops getting scroll and
                    // resume callbacks.
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 停止滑动时通知各 holder
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            pageItemViewHolder.forEach {
                                it.onScrollStop()
                            }
                        }
                        // Saved so the next call can tell whether the list was moving before it
                        // went idle.
                        recyclerViewOnScrollStateChangedLastState = newState
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        recyclerViewScrollY += dy
                        // Alpha rises linearly and is capped at 255, using integer division; with
                        // a gradientHeight of 600 and a scroll of 300, alpha = 300 * 255 / 600 =
                        // 127.
                        val alpha = if (recyclerViewScrollY > gradientHeight) 255 else (recyclerViewScrollY * 255 / gradientHeight)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                        // Changes only the RecyclerView's own background, and only when it has
                        // one.
                        recyclerView.background?.alpha = alpha
                    }
                })
            // The background starts fully transparent, which matches the zero scroll offset.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
        }
    }

    private fun requestData() {
        // A preset list goes straight to the callback, and the return skips the network request.
        dramaList?.let {
            allDramaListByHeatTypeCallback(it)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Uses the presenter set up in newBasePresenter.
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Inner, so the click handler can read the fragment's mTypeName.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is looked up once on first use, and is null if the layout lacks that id.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val hotTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }

        @SuppressLint("")
        fun onBind(dramaInfo: DramaInfo, typeName: String, position: Int) {
            super.onBind(dramaInfo, position)
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Tracking order is one-based: position 0 reports as 1.
            moduleOrder = position + 1
            //榜单单独处理样式
            if (position < 3) {
                noV?.background
            }
            // The badge style depends on the list position.
            noV?.let { DramaUtil.instance.applyRankBadge(it, position) }
            tipTv?.let {
                DramaUtil.instance.bindTypeTag(
                    it,
                    dramaInfo.gzType,
                    dramaInfo.gzdpDrama.type
                )
            }
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, dramaInfo.gzdpDrama.coverImage)
            hotTv?.text = DecimalMath.formatCount(dramaInfo.heatNum.toLong())
            titleTv?.text = dramaInfo.gzdpDrama.title
            // The title stands in for the description when the description contains the decoded
            // marker.
            descTv?.text =
                if (dramaInfo.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) dramaInfo.gzdpDrama.title else dramaInfo.gzdpDrama.description
            // A click first reports the module open, then starts playback with the same module
            // name and one-based order.
            itemView.setOnClickListener {
                DramaTrackReporter.trackModuleOpen(
                    dramaInfo,
                    mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                it?.let {
                    // The drama id is passed as a string.
                    DramaPlayActivity.start(
                        dramaInfo.gzdpDrama.dramaId.toString(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        context = itemView.context
                    )
                }
            }
        }
    }

    /**
     * Scans every item; each one whose typeName equals mTypeName and has dramas replaces the shown
     * list, so the last such match wins. If nothing matches, or every match is empty, the grid
     * stays as it was.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>) {
        repeat(dramaList.size) {
            val dramaItem = dramaList[it]
            if (dramaItem.typeName == mTypeName) {
                dramaItem.dramas.let { dramas ->
                    if (!dramas.isNullOrEmpty()) {
                        mDramaList.clear()
                        mDramaList.addAll(dramaItem.dramas)
                        // Runs after the list is refilled and before the adapter is told, so any
                        // added case-number entry is counted in getItemCount.
                        checkCaseNumberItemAdd()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        // Only the tracked holders, meaning those created or bound and not yet recycled, get
        // onResume.
        val message = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        repeat(pageItemViewHolder.size) {
            pageItemViewHolder[it].onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the type name becomes an empty string instead of null.
        mTypeName = arguments?.getString(TYPE_NAME).orEmpty()
        // The adapter must exist before requestData, because a preset list refreshes the grid at
        // once, and mAdapter?.notifyDataSetChanged would silently do nothing while the adapter is
        // null.
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Links the presenter back to this fragment so it can deliver results to it.
        presenter = DramaHomeDetailPresenter()
        presenter.view = this@DramaHomeDetailFragment
        return presenter
    }
}
