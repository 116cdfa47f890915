/*
 * Runs a drama search screen with three panels that replace one another: recommend (search history
 * tags plus a suggestion list), inputting (live suggestions while typing) and search result
 * (result list plus a second list). Typing in the input field updates mSearchKey and asks the
 * presenter for suggestions, and the confirm button, history tags and hint ask it for a full
 * search. The presenter answers through the DramaSearchCallback overrides, which fill the adapters
 * and then call switchShow. curShowType records the visible panel; switchShow and onResume read
 * it. isIgnoreInputChange suppresses suggestion requests while the code sets the input text
 * itself.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.DimenConverter
import unnamed.DramaInfo
import unnamed.DramaSearchCallback
import unnamed.MathUtil
import unnamed.AnalyticsTracker3
import unnamed.ThreadUtil
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.isBlank

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchCallback {
    /**
     * Passing this activity to the presenter is what routes its results back into the callback
     * overrides at the bottom of this class.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? = null
    override fun layoutResID() = R.layout.gz_drama_search_activity

    companion object {
        /**
         * Panel ids used by switchShow and onResume; curShowType starts at 0, which matches none
         * of them.
         */
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * A non-Activity context has no task to launch into, so Android requires
         * FLAG_ACTIVITY_NEW_TASK there; an Activity context starts the screen in its own task.
         */
        fun startActivity(context: Context) {
            if (context is Activity) {
                context.startActivity(Intent(context, DramaSearchActivity::class.java))
            } else {
                context.startActivity(
                    Intent(context, DramaSearchActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    private val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Because 0 is not a panel id, the first switchShow call in initView always passes the early
     * return and applies its panel.
     */
    private var curShowType = 0
    /**
     * Each view below is looked up on first access rather than at construction, so none of them
     * may be read before the layout has been inflated.
     */
    private val backV: View by lazy {
        findViewById(R.id.back_v)
    }
    private val inputEt: EditText by lazy {
        findViewById(R.id.input_et)
    }
    private val clearSearchKeyV: View by lazy {
        findViewById(R.id.clear_search_key_v)
    }
    private val searchConfirmTv: TextView by lazy {
        findViewById(R.id.search_confirm_tv)
    }
    private val searchRecordTextTv: TextView by lazy {
        findViewById(R.id.search_record_text_tv)
    }
    private val recommendScrollView: ScrollStateScrollView by lazy {
        findViewById(R.id.recommend_scroll_view)
    }
    private val deleteRecordV: View by lazy {
        findViewById(R.id.delete_record_v)
    }
    private val searchRecordEmptyTextTv: TextView by lazy {
        findViewById(R.id.search_record_empty_text_tv)
    }
    private val guestYouLikeTextTv: TextView by lazy {
        findViewById(R.id.guest_you_like_text_tv)
    }
    private val searchResultTextTv: TextView by lazy {
        findViewById(R.id.search_result_text_tv)
    }
    private val searchRecordCfl: SearchFlowLayout by lazy {
        findViewById(R.id.search_record_cfl)
    }
    private val guestYouLikeRecyclerView: RecyclerView by lazy {
        findViewById(R.id.guest_you_like_recycler_view)
    }
    private val inputtingRecyclerView: RecyclerView by lazy {
        findViewById(R.id.inputting_recycler_view)
    }
    private val searchResultScrollView: ScrollStateScrollView by lazy {
        findViewById(R.id.search_result_scrollView)
    }
    private val searchResultNumberTv: TextView by lazy {
        findViewById(R.id.search_result_number_tv)
    }
    private val searchResultRecyclerView: RecyclerView by lazy {
        findViewById(R.id.search_result_recycler_view)
    }
    private val allSeeRecyclerView: RecyclerView by lazy {
        findViewById(R.id.all_see_recycler_view)
    }
    private val noResultTv: TextView by lazy {
        findViewById(R.id.no_result_tv)
    }
    private val allSeeTextTv: TextView by lazy {
        findViewById(R.id.all_see_text_tv)
    }

    /**
     * Last non-blank text of the input field; it is the query handed to searchDrama and the tag
     * added to the history, so it must be set before either of those runs.
     */
    private var mSearchKey = ""
    /**
     * Held true only around setText calls made by this class, so onTextChanged still records the
     * key but sends no suggestion request for text the user did not type.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * The hint is also a fallback query: the confirm button searches for it when the field is
     * blank.
     */
    private fun initInputEditText() {
        inputEt.setHint(DramaUtil.instance.sourceId)
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // TextView runs this listener synchronously inside setText, which the ignore flag
            // below relies on.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button shows whenever the field has any character, including only
                // spaces.
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                // When isBlank(s) holds, mSearchKey is left as it was, so it keeps the previous
                // non-blank text.
                if (isBlank(s)) {
                    //输入框内容为空，显示推荐view
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    // The key is updated before the ignore check so a programmatic setText still
                    // leaves the new text in mSearchKey for the searchDrama call that follows it.
                    setSearchKey(s.toString())
                    if (isIgnoreInputChange.get()) {
                        return
                    } else {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + s
                        if (TextUtils.isEmpty(s)) {
                            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                            inputEt.post {
                                switchShow(SHOW_TYPE_RECOMMEND)
                            }
                        } else {
                            // The answer arrives in searchDramaTipCallback, which fills this
                            // panel's list and switches to the inputting panel.
                            AnalyticsTracker3.trackAction()
                            presenter.searchTip(s.toString())
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }


    /**
     * Suggestions use needSpannableString and receive mSearchKey through setSearchKey, the same as
     * the result list.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = inputtingRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        adapter.needSpannableString = true
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        )
        // The adapter keeps the previous scroll state, so onScrollStop fires once per stop:
        // DRAGGING, SETTLING, IDLE calls it once, and a repeated IDLE does not call it again.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val lastStatus =
                        (recyclerView.adapter!! as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastStatus != RecyclerView.SCROLL_STATE_IDLE) {
                            (recyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                        }
                    }
                    (recyclerView.adapter!! as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    /**
     * Both lists refuse vertical scrolling, so they lay out all their rows and the surrounding
     * scroll views do the scrolling; their scroll-stop events therefore come from initScrollView.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                //禁止滚动
                return false
            }
        }
        // Declared var because the same name is reused for the second list's adapter below.
        var adapter = DramaSearchAdapter()
        adapter.recyclerView = guestYouLikeRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        guestYouLikeRecyclerView.adapter = adapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        )

        // This list is resumed and notified of scroll stops together with the result list, so it
        // belongs with the result panel rather than with the recommend panel.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                //禁止滚动
                return false
            }
        }
        adapter = DramaSearchAdapter()
        adapter.recyclerView = allSeeRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        allSeeRecyclerView.adapter = adapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        )
    }

    /**
     * Since the inner lists cannot scroll, their own scroll listeners never see movement; a stop
     * of each outer scroll view is forwarded to the lists it contains.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrolling() {

            }

        })
        // The result scroll view holds two lists, so one stop notifies both adapters.
        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrolling() {

            }

        })
    }


    /**
     * With scrolling disabled, this list's height is set by hand in searchDramaResultCallback so
     * that all rows show inside the outer scroll view.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                //禁止垂直滚动
                return false
            }
        }
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = searchResultRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        adapter.needSpannableString = true
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        )
    }

    /**
     * Only the suggestion and result adapters receive the key; the two recommendation lists never
     * get it. Equal keys are skipped, so repeated text does not reassign it.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }


    /**
     * Created on first showLoading and not cancelable, so it stays up until hideLoading in
     * searchDramaResultCallback dismisses it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        val dialog =
            LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000))
        dialog.setCancelable(false)
        dialog
    }

    /**
     * Any exception from show is caught and dropped, so a failed show leaves no dialog and reports
     * nothing.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Failures from dismiss are ignored the same way.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }

    }


    /**
     * true shows the empty-history text and hides both the tag flow and its delete button; false
     * does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE

        }
    }


    /**
     * Exactly one of the three panel containers is left visible. A repeated id returns at once,
     * and an unknown id changes neither the views nor curShowType.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The history empty state is recomputed from the tags each time this panel opens,
                // so tags added by a search appear when the user returns here.
                if (searchRecordCfl.tagList.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
        }
    }

    /**
     * Replaces the second result-panel list's rows with the presenter's list.
     */
    override fun allSeeDramaListCallback(list: List<DramaInfo>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Replaces the recommend panel's suggestion rows with the presenter's list.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaInfo>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Listeners are attached and all adapters installed before loadRecords and loadRecommendDramas
     * run, so their callbacks find adapters to fill.
     */
    override fun initView() {
        BarUtils.setNavBarColor(
            this,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // setText("") runs the text watcher first; the explicit switch then makes sure the
        // recommend panel shows, and is a no-op through switchShow's early return if the watcher
        // already switched.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordEmptyTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        guestYouLikeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchResultTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        noResultTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Two paths: with non-blank text it searches mSearchKey and records it, and with a blank
        // field but a non-empty hint it searches the hint without recording it.
        searchConfirmTv.setOnClickListener {
            if (!TextUtils.isEmpty(inputEt.text) && !isBlank(
                    inputEt.text
                )
            ) {
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                showLoading()
                presenter.searchDrama(
                    mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The tag list is saved only when addTag returns true, and the whole list is
                // passed, not just the new tag.
                ThreadUtil.execute {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveRecordsAsync(searchRecordCfl.tagList)
                    }
                    Unit
                }
            } else if (!TextUtils.isEmpty(inputEt.hint)) {
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                // With the hint set to abc, setText(abc) runs onTextChanged, which stores abc in
                // mSearchKey and skips searchTip, so the next line searches abc.
                isIgnoreInputChange.set(true)
                inputEt.setText(inputEt.hint)
                presenter.searchDrama(
                    mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                isIgnoreInputChange.set(false)
                showLoading()
            }
        }
        // The empty view is shown at once, while the stored records and the in-memory tags are
        // both cleared.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearRecordsAsync()
            searchRecordCfl.tagList = listOf()
        }
        // Follows the same steps as the hint search: the flag keeps setText from requesting
        // suggestions while still putting the tag text into mSearchKey for searchDrama.
        searchRecordCfl.setOnTagClickListener { tagStr ->
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
            isIgnoreInputChange.set(true)
            inputEt.setText(tagStr)
            presenter.searchDrama(
                mSearchKey,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadRecords()
        presenter.loadRecommendDramas()
    }

    /**
     * Only the adapters of the visible panel are resumed; lists in hidden panels are left alone.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter!! as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter!! as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter!! as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter!! as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaInfo>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        // Every search path calls showLoading, and this callback is where the dialog closes.
        hideLoading()
        //设置搜索数量
        searchResultNumberTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // An empty result hides the result list and shows the no-result text; the panel still
        // switches below.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            // Height is one 101dp row per item plus one 0.5dp divider between rows, matching the
            // divider added in initSearchResultRecyclerView: 3 items give 3×101 + 2×0.5 = 304dp.
            // coerceAtLeast keeps the divider count from going below 0.
            searchResultRecyclerView.layoutParams.height =
                DimenConverter.getDimen(R.dimen.gz_dp_101) * list.size + DimenConverter.getDimen(R.dimen.gz_dp_0_5) * MathUtil.coerceAtLeast(
                    (list.size - 1),
                    0
                )
            searchResultRecyclerView.requestLayout()
        }
        // The switch is posted, so it runs on a later main-thread message, after the data and
        // height changes above.
        searchResultRecyclerView.post { switchShow(SHOW_TYPE_SEARCH_RESULT) }
    }

    /**
     * The switch to the inputting panel is posted as well, so it follows the data change on the
     * main thread.
     */
    override fun searchDramaTipCallback(list: List<DramaInfo>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post { switchShow(SHOW_TYPE_INPUTTING) }
    }

    /**
     * A non-empty list becomes the tag flow's tags, which switchShow later reads to choose between
     * the tag view and the empty view.
     */
    override fun searchRecordListCallback(list: List<String>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tagList = list
        }
    }

}
