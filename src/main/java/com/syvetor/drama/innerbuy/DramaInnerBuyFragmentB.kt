/*
 * Drives an in-app membership purchase page with a looping drama carousel over a blurred cover, a
 * three-column goods grid, pay-method rows, a protocol checkbox and a fixed list of user comments.
 * onViewCreated wires the listeners and asks the presenter for carousel dramas and goods;
 * carouselDramasCallback and goodsListCallback fill the lists and build the adapters. The first
 * goods item is auto-clicked, and goodsSelectedCallback then sets selectedGoodsConfig, the
 * pay-type rows and the confirm text. Confirm runs onConfirmClick, which isPaying keeps to one
 * payForDrama call until orderWithCommodityCallback reports the result. That result shows a
 * success dialog or, for some test groups, a retention dialog with an ad option. Every close path
 * ends in onCloseCallback, and back or the back view may first show a stay dialog once.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DecimalMath
import unnamed.AppSystemUtils
import unnamed.TextStyleUtils
import unnamed.BlurImageLoader
import unnamed.DimenConverter
import unnamed.DisplayUtils
import unnamed.DramaInfo
import unnamed.AppPrefsStore
import unnamed.InnerBuyView
import unnamed.AdController
import unnamed.AdListener4
import unnamed.UserInfo2
import unnamed.AnalyticsTracker2
import unnamed.ThreadUtil
import unnamed.AdRequest2
import unnamed.NavigationHelper
import unnamed.ToastHelper
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Each lookup runs once, on first access, and lazy caches the result; reading one before the
     * fragment has a view caches null for good, so read them only after the view exists.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2 by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    /**
     * Created in onViewCreated before the data requests, used by the carousel holders and page
     * selection, and has its cache cleared in onDestroy.
     */
    private var blurHelper: BlurImageLoader? = null


    /**
     * Route argument passed to every analytics call on this page.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""


    /**
     * Route argument; with the pay-fail retain test group it decides whether a failed payment
     * opens the retention dialog.
     */
    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser = false

    /**
     * Kept so the auto-advance loop and the loop-jump logic can read the carousel item count, and
     * so page selection can find view holders by position.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null

    private val mDramaItemList = mutableListOf<DramaInfo>()
    /**
     * True until the first onPageSelected, which must post its showCoverBg because the holders may
     * not be laid out yet.
     */
    private var isInitSelected = true
    /**
     * Overwritten by centerPosition in carouselDramasCallback and applied by setUpViewPager
     * without animation.
     */
    private var dramaDefaultSelectedPosition = 1

    private val mCommentList = mutableListOf<InnerBuyCommentBean>()
    private val mGoodsList = mutableListOf<UserInfo2.MemberInfo.MemberGoods>()


    /**
     * Holds PAY_TYPE_ONE or PAY_TYPE_TWO once a pay row is clicked; the initial 0 is neither, and
     * checkPayTypeViewShow maps it to PAY_TYPE_ONE when both types are offered.
     */
    private var selectedPayType = 0
    /**
     * Adapter position of the highlighted goods item, -1 while none is chosen; the click handler
     * uses it to clear the old highlight.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Set by compareAndSet in onConfirmClick and cleared at the end of orderWithCommodityCallback,
     * so only one payForDrama call is in flight; onResume reads it to decide on a status check.
     */
    private val isPaying = AtomicBoolean(false)
    private var loadingV2PayDialogTitleNew = ""
    /**
     * Set only by goodsSelectedCallback; null until the first goods item is clicked, and confirm
     * does nothing while it is null.
     */
    private var selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods? = null

    /**
     * Built on first use with context!!, so the first show must happen while the fragment is
     * attached or it throws.
     */
    private val loadingPayV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that first touches it.
     */
    private val loadingPayV2DialogHandler by lazy {
        // Carries the self-rescheduling title loop of the pay dialog; removing its callbacks is
        // the only way that loop stops.
        Handler()
    }
    private var loadingV2DialogTitleNew = ""
    private val loadingV2DialogHandler by lazy {
        Handler()
    }
    private val loadingV2DialogNoADHandler by lazy {
        Handler()
    }
    /**
     * Not cancelable, so back cannot close it; hideLoading or the auto-hide in showLoadingAutoHide
     * closes it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            context!!,
            ContextCompat.getColor(
                context!!,
                R.color.color_000000
            )
        ).also {
            it.setCancelable(false)
        }
    }

    /**
     * Reset to false in onViewCreated; confirm checks it only in the subscribe and protocol-check
     * test groups.
     */
    private var isAgreeProtocol = false

    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    /**
     * Set from the pay type in onConfirmClick (2 for PAY_TYPE_TWO, 1 for PAY_TYPE_ONE) and kept
     * after that, so onResume sees the mode of the last attempt.
     */
    private var payMode = -1

    private val vProtocolSelect by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    private val tvAlipay by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val tvWechat by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }
    private val tvAlipay1 by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }
    private val tvWechat1 by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }


    /**
     * Created by initDramaA only when the retention dialog is first built after a failed payment;
     * until then showDramaA does nothing.
     */
    private var dramaA: AdController? = null

    var stayDialog: DramaInnerBuyStayDialog? = null

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Makes the stay dialog appear at most once per fragment instance, whether triggered by the
     * back key or by the back view.
     */
    private var isHadShowStayDialog = false

    /**
     * Set on a successful payment so back closes the page at once instead of showing the stay
     * dialog.
     */
    private var isPaySuccess = false

    /**
     * Auto-advance state: the loop subscription, the time of the last drag start, whether a drag
     * is in progress, and the page currently selected.
     */
    private var dramaLooper: Disposable? = null
    private var touchTimeMillis: Long = 0
    private var isDramaDragging = false
    private var dramaCurPosition = 0

    /**
     * Shows one of three pay layouts for the goods: both types give the two-option row, only
     * PAY_TYPE_TWO gives payWayOneAlipayCl, only PAY_TYPE_ONE gives payWayOneWechatCl. The row is
     * chosen by performClick so its click listener sets selectedPayType and the indicators. With
     * neither type, no view changes and the previous selectedPayType stays.
     */
    private fun checkPayTypeViewShow(goodsConfig: UserInfo2.MemberInfo.MemberGoods){
        if(goodsConfig.hasPayTypeTwo() && goodsConfig.hasPayTypeOne()){

            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // Reads the field, not the parameter; goodsSelectedCallback sets both to the same
            // object before calling. A nonzero payTypeSwitch takes defaultPayType, and a
            // PAY_TYPE_ONE default falls back to PAY_TYPE_TWO when isWechatInstalled is false and
            // the goods lists PAY_TYPE_TWO.
            if(selectedGoodsConfig != null && selectedGoodsConfig!!.payTypeSwitch != 0){
                selectedPayType = selectedGoodsConfig!!.defaultPayType
                if(selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppSystemUtils.isWechatInstalled(context)){
                    if(selectedGoodsConfig!!.payTypes.contains(UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO)){
                        selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
                    }
                }
            }

            // Any other value, such as the initial 0 or a defaultPayType outside the two types,
            // falls back to PAY_TYPE_ONE.
            if (selectedPayType != UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO && selectedPayType != UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            }

            // Clicking the matching two-option row updates selectedPayType and swaps the selected
            // and unselected indicator backgrounds in one step.
            if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }

        }else if(goodsConfig.hasPayTypeTwo()){

            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE

            payWayOneAlipayCl?.performClick()

        }else if(goodsConfig.hasPayTypeOne()){

            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayTwoLl?.visibility = View.GONE

            payWayOneWechatCl?.performClick()
        }
    }

    /**
     * Removing the handler callbacks first stops both a pending delayed show and the title loop,
     * which would otherwise open the dialog again after dismiss; any exception is dropped.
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
     * Removing callbacks ends the loadingPayV2DialogTitle loop before dismissing; without it the
     * next tick would show the dialog again.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Builds the ad controller for the current activity with a fixed ad position; it loads nothing
     * until showDramaA.
     */
    private fun initDramaA() {
        val adRequest = AdRequest2()
        adRequest.setActivity(activity)
        adRequest.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaA = AdController(adRequest)
    }

    /**
     * Every 300 ms it appends a dot to the title, or resets it to a fixed base text once the title
     * contains a fixed marker. It then shows the dialog and schedules itself again, so it runs
     * until hidePayLoading or onDestroy clears the handler.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Same cycle as loadingPayV2DialogTitle, but for loadingV2Dialog; hideLoading stops it.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * Logs the close and hands the result to mInnerBuyCallback; true is passed after a successful
     * payment or an ad load, false on a plain leave.
     */
    private fun onCloseCallback(isPaySuccess:Boolean) {
        AnalyticsTracker2.trackPageAction51(activityPageEntry)
        mInnerBuyCallback?.onClose(this,isPaySuccess)
    }


    /**
     * Checked in order: an open customer dialog closes with animation; then the one-time stay
     * dialog for the retain group while unpaid; otherwise the page closes. It always returns true,
     * so back is always consumed here.
     */
    override fun onBackPressed(): Boolean {

        if (dramaCustomer1Dialog?.hideWithAnimation() == true){
            return true
        }

        if (UserGroupTestManager.getInstance().isRetainDialogGroup() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }

        onCloseCallback(false)
        return true
    }

    /**
     * Stops the blur cache, the confirm pulse, the carousel loop and the pay-title loop, and drops
     * the success dialog so no callback reaches a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null

    }

    /**
     * Only for payMode 1: on return to the app it cancels an earlier pending check and, while a
     * payment is still open, starts the presenter's member refresh after 2000 ms.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {

            onResumesCheckPayRunnable?.let {
                ThreadUtil.removeCallbacks(it)
            }

            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    // isPaying is read again when the runnable runs, because the payment result
                    // may arrive during the 2000 ms delay.
                    if(isPaying.get()){
                        presenter.startRefreshMemberUserTimer("")
                    }
                }.also {
                    ThreadUtil.postDelayed(it, 2000)
                }
            }
        }
    }



    /**
     * Wires all listeners before the presenter requests start, so the auto-click on the first
     * goods item in goodsListCallback finds them in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPrefsStore.recordLegacyUsage()
        view.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }
        val entryLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        ComponentManager.getInstance().getThreadProvider().runAsync {
            AnalyticsTracker2.trackPageVisit(activityPageEntry)
        }

        tvAlipay?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvAlipay1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWechat?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWechat1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //默认未勾选会员协议
        isAgreeProtocol = false
        // The unselected drawable matches isAgreeProtocol = false; the two must change together.
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        // Toggles agreement and its drawable; only a change to agreed is logged.
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect)
            if (isAgreeProtocol) {
                //点击勾选
                AnalyticsTracker2.trackPageEntry(activityPageEntry)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Same retention rule as onBackPressed, except that no customer dialog is checked first.
        backView?.setOnClickListener {

            if (UserGroupTestManager.getInstance().isRetainDialogGroup() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        customerServiceView?.setOnClickListener {
            NavigationHelper.openRouteWithArgs(DramaRouterPath.loginPath,null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The single-option rows only set the type; they have no indicator to update.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The two-option rows set the type and swap the selected and unselected backgrounds of
        // both indicators.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }



        // Confirm logs first, then nothing happens without selected goods. For memberType 1 in the
        // subscribe test group, the protocol-check group pays only after agreement (else a tip
        // dialog asks), and other users get the customer dialog. memberType 1 outside that group,
        // and every other memberType, pays directly.
        confirmTv?.setOnClickListener {
            AnalyticsTracker2.trackPageGoodsPay(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                if (it.memberType == 1) {
                    if (UserGroupTestManager.getInstance().isSubscribeTestGroup()){
                        if (UserGroupTestManager.getInstance().isProtocolCheckGroup()){
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is built once; its runnables are set again on
                                // each tap, and its agree action marks the checkbox as agreed
                                // before paying.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                AnalyticsTracker2.trackPopupShow(activityPageEntry,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                dramaPlayTipDialog?.show()

                            }
                        }else{
                            dramaCustomer1Dialog?.show(selectedGoodsConfig,activityPageEntry)
                        }


                    }else{

                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }

                } else {
                    onConfirmClick(selectedPayType, it)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.jumpToLoginWithRedirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Must exist before the carousel callback binds holders or selects a page, since both load
        // images through it.
        blurHelper = BlurImageLoader(8f, 0.8f)

        presenter.requestCarouselDramas()

        presenter.loadGoodsList()

        // Starts the pulsing scale animation on the confirm button.
        startConfirmBtnAnimator()


        activity?.let {
            // The lambda reads selectedPayType and selectedGoodsConfig when the dialog calls it,
            // not now, so it pays for whatever is selected at that moment.
            dramaCustomer1Dialog?.showOneFragment(it){
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        setUpUserCommentRecyclerView()
        AppPrefsStore.saveLastDate()
    }

    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).also {
            it.callback = this
        }
    }

    /**
     * Builds three fixed comment entries whose time text begins with yesterday's date, using
     * Calendar minus one day formatted with a fixed pattern in the default locale. The list is
     * cleared first so a repeated call does not duplicate entries.
     */
    private fun setUpUserCommentRecyclerView() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault()).format(calendar.time)

        mCommentList.clear()

        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterday + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterday + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterday + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )

        userCommentRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                override fun canScrollVertically(): Boolean = false
            }
            // Divider built from dp values converted to pixels and a fixed decoded colour.
            recyclerView.addItemDecoration(
                RecycleViewDivider(
                    recyclerView.context,
                    LinearLayout.VERTICAL,
                    DimenConverter.dp2px(1f),
                    DimenConverter.dp2px(16f),
                    DimenConverter.dp2px(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            recyclerView.adapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

            }.also {
                commentAdapter = it
            }
        }
    }

    /**
     * Builds the goods grid adapter over mGoodsList; it is called again on each non-empty goods
     * callback.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            // three goods per row, scrolling is left to the page
            layoutManager = object : GridLayoutManager(this.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            // Three columns with 12 dp spacing from a dimension resource, matching the span count
            // of the layout manager.
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_12),
                    DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_12)
                )
            )
            adapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // On click it highlights this holder, reports the goods, clears the highlight
                    // of the old item if it is a different one on screen, and then records the new
                    // position. The goods is looked up with the position captured at bind time.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val tag = TAG
                        val selectLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        // findViewHolderForAdapterPosition returns null for an item that is not
                        // laid out, and the safe cast then skips the deselect.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            (this@apply.findViewHolderForAdapterPosition(mGoodsSelectedPosition) as? InnerBuyGoodsHolder)?.setSelected(false)
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.getInstance().isRetainDialogGroup() && position == 0) {
                        holder.expireTimeCallback = { time ->
                            stayDialog?.expireTime = time
                        }
                    }
                    // Forwards each countdown text from this holder to dramaInnerPlayStayDialog,
                    // when it exists.
                    holder.expireTimeCallback = { time ->
                        dramaInnerPlayStayDialog?.setExpireTime(time)
                    }
                }

                // The countdown starts on attach and stops on detach, so only visible goods hold a
                // running timer.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

            }.also {
                goodsAdapter = it
            }
        }
    }

    /**
     * Binds one InnerBuyCommentBean to head image, name, comment and time views.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val userHeadIv by lazy { itemView.findViewById<ImageView>(R.id.user_head_iv) }
        private val userNameTv by lazy { itemView.findViewById<TextView>(R.id.user_name_tv) }
        private val userCommentTv by lazy { itemView.findViewById<TextView>(R.id.user_comment_tv) }
        private val timeTv by lazy { itemView.findViewById<TextView>(R.id.time_tv) }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.setText(bean.name)
            userCommentTv?.setText(bean.comment)
            timeTv?.setText(bean.time)
        }
    }


    /**
     * Shows one goods item. While attached, its original-price view shows either a countdown or
     * the struck-through original price, and a timer subscription drives the countdown once per
     * second.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsTagTv by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }
        private var mBean: UserInfo2.MemberInfo.MemberGoods? = null

        /**
         * Gets the formatted countdown on each tick and a fixed text at expiry, but only in the
         * retain or pay-fail-retain test groups.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        private var timberDisposable: Disposable? = null

        /**
         * A null expireTime counts as 0 and so as expired. Expired goods show the original price
         * with strike-through, or a fixed text without it when originalPrice is empty; others
         * count down to expireTime.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.getPaint().setFlags(0)
                        it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice)
                    }
                }
                return
            }
            startTimber(mBean?.expireTime ?: 0L)
        }

        /**
         * Used in the retain group. memberType 1 counts down to an end time shared through
         * AppPrefsStore, so all such holders show the same countdown; every other type shows the
         * price as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.memberType == 1) {
                var endDateTime = AppPrefsStore.getCounterValue()
                // refresh the countdown once less than ten minutes remain
                if (endDateTime - System.currentTimeMillis() <= 600000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppPrefsStore.scheduleExpiry()
                    endDateTime = AppPrefsStore.getCounterValue()
                }
                startTimber(endDateTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.getPaint().setFlags(0)
                        it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice)
                    }
                }

            }
        }

        /**
         * Ticks every second, with the first tick after one second, on an io timer observed on the
         * main thread. Example: 90061000 ms left gives day 1, hour 1, min 1, s 1, shown as
         * "01:01:01"; whole days are left out of the text.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val subTime = expireTime - System.currentTimeMillis()
                    // At or past expiry it shows a fixed text, sends a fixed text to the callback
                    // in the two groups and disposes its own subscription.
                    if (subTime > 0) {
                        val day = subTime / (24 * 60 * 60 * 1000)
                        val hour: Long = subTime / (60 * 60 * 1000) - day * 24
                        val min: Long = subTime / (60 * 1000) - day * 24 * 60 - hour * 60
                        val s: Long =
                            (subTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60)
                        val timeStr = StringBuilder()
                            .append(if (hour < 10) "0$hour" else hour.toString())
                            .append(':')
                            .append(if (min < 10) "0$min" else min.toString())
                            .append(':')
                            .append(if (s < 10) "0$s" else s.toString())
                            .toString()
                        goodsOriginPriceTv?.let {
                            it.getPaint().setFlags(0)
                            it.setText(timeStr)
                        }

                        if(UserGroupTestManager.getInstance().isRetainDialogGroup()){
                            expireTimeCallback?.invoke(timeStr)
                        }else if(UserGroupTestManager.getInstance().isPayFailRetainGroup()){
                            expireTimeCallback?.invoke(timeStr)
                        }
                    } else {
                        goodsOriginPriceTv?.let {
                            it.getPaint().setFlags(0)
                            it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        if(UserGroupTestManager.getInstance().isRetainDialogGroup()){
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }else if(UserGroupTestManager.getInstance().isPayFailRetainGroup()){
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }


                        timberDisposable?.dispose()
                    }

                }
        }

        /**
         * Disposing an already disposed subscription does nothing, so repeated calls from detach
         * and expiry are harmless.
         */
        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * The hot icon appears when tips equals a fixed text, and the tag is hidden when remark is
         * empty. The name prefers showCommodityName; the price prefers firstPrice over unitPrice,
         * then "" when both are null, and the price text gets a gradient from two fixed colours.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserInfo2.MemberInfo.MemberGoods) {
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.tips) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            if (TextUtils.isEmpty(mBean.remark)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.setText(mBean.remark)
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsPriceSignTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            goodsNameTv?.setText(if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName)

            goodsPriceTv?.let {
                val price = if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice
                it.setText(price ?: "")
            }
            TextStyleUtils.applyGradientText(goodsPriceTv, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * The test group is read on every attach, so the timer mode follows the current grouping.
         */
        fun onViewAttachedToWindow() {
            if(UserGroupTestManager.getInstance().isRetainDialogGroup()){
                checkExpireTimber2()
            }else{
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Only the background and the original-price colour change; the selection itself is
         * tracked by the fragment in mGoodsSelectedPosition.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

    }


    /**
     * An inner class because binding uses the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * With null dramaInfo nothing is bound; an empty coverUrl skips the image but still sets
         * the formatted play count.
         */
        fun onBind(dramaInfo: DramaInfo?) {
            dramaInfo?.let {
                val imgUrl = it.coverUrl
                if (!TextUtils.isEmpty(imgUrl)) {
                    coverRiv?.let { riv ->
                        blurHelper?.loadBlurred(itemView.context, riv, imgUrl)
                    }
                }
                playCountTv?.setText(DecimalMath.formatCount(it.heatNum))
            }
        }

        /**
         * Marks the centred page; INVISIBLE keeps the layout space when hidden.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

    }

    /**
     * Sets a fresh listener before each load. A loaded ad hides the loading dialog, is shown in
     * the activity and closes the page as successful; a failure hides loading and flashes a fixed
     * hint. With no controller from initDramaA it does nothing.
     */
    private fun showDramaA() {
        dramaA?.let { ad ->
            ad.setAdListener(object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideLoading()
                    ad.showAdIn(activity)
                    onCloseCallback(true)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdFailed(p0: String?) {
                    super.onAdFailed(p0)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            })
            ad.loadAd()
        }
    }

    /**
     * Any pending show is cancelled and the dialog appears only after 300 ms, so a hideLoading
     * within that window keeps it from showing.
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
     * The dialog shows at 300 ms and hides at 1000 ms, so it stays up about 700 ms.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Sets the base title; the first show comes from the loop after 300 ms, and hidePayLoading
     * stops it.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {

        }
    }

    /**
     * Same start for loadingV2Dialog, which showDramaA later hides.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * An empty list leaves the carousel as it is. Otherwise the list and centre position are
     * replaced, the pager is rebuilt, and the auto-advance loop is started from the thread
     * provider.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaInfo>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {

            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()

            //跑马灯
            ComponentManager.getInstance().getThreadProvider().runAsync {
                startDramaLoop()
            }

        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Replaces any running loop. Every 3000 ms, the first tick after 3000 ms, it skips while
     * dragging or within 3000 ms of the last drag start, and otherwise moves one page forward if
     * that page exists. Example: a drag starting at t makes a tick at t+2000 skip and one at
     * t+5000 advance.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper =
            Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (isDramaDragging || (touchTimeMillis > 0) && System.currentTimeMillis() - touchTimeMillis < 3000) {
                        val logInfo =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                    } else {
                        val nextPosition = dramaCurPosition + 1
                        if (nextPosition < (viewPagerAdapter?.getItemCount() ?: 0)) {
                            viewPager?.setCurrentItem(nextPosition, true)
                        }
                    }
                }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView; 92 dp side padding with clipToPadding
     * false lets the neighbouring pages show, and offscreenPageLimit 1 keeps one page on each side
     * ready.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val recyclerView = getChildAt(0) as RecyclerView
            val padding = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_92)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView

            setPageTransformer(InnerBuyViewPagerTransformerB())

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // State 1 is ViewPager2 SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE; a new
                // drag stamps touchTimeMillis, which pauses the auto-advance loop.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == 1) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val itemCount = viewPagerAdapter?.getItemCount() ?: 0
                    // when the two padded items at either end are reached, jump to their twin so the loop seems endless
                    if (state == 0 && itemCount >= 6) {
                        // Example with 10 items: settling on 0 jumps to 6, on 1 to 7, on 8 to 2
                        // and on 9 to 3, all without animation; lists under 6 items never jump.
                        if (dramaCurPosition == 0) {
                            this@apply.setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            this@apply.setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            this@apply.setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            this@apply.setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the cover highlight from the old page to the new one, then shows the name,
                // title and blurred background of the selected drama. On the first selection the
                // highlight is posted, because the holder may not exist until layout.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let { rv ->
                        (rv.findViewHolderForAdapterPosition(lastPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                        if (isInitSelected) {
                            rv.post {
                                (rv.findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        } else {
                            (rv.findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                        }
                    }
                    // Guards against a position beyond the list, in which case the texts and
                    // background keep their old values.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item: DramaInfo? = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.setText(item?.dramaName ?: "")
                        dramaDescTv?.setText(item?.dramaTitle ?: "")
                        dramaCoverBgIv?.let { iv ->
                            if (!TextUtils.isEmpty(item?.coverUrl)) {
                                blurHelper?.showCached(iv, item?.coverUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }

            })

            adapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder, parent, false
                        )
                    )
                }

                // Out-of-range positions bind null, which leaves the holder unchanged.
                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

            }.also {
                viewPagerAdapter = it
            }

            // Applied after the adapter is set, so the first page is the presenter's centre
            // position with no scroll animation.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * An empty list is ignored. Otherwise the grid is rebuilt, and after layout the first holder
     * is clicked, which highlights it and runs goodsSelectedCallback.
     */
    override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.post {
                (goodsRecyclerView?.findViewHolderForAdapterPosition(0) as? InnerBuyGoodsHolder)?.itemView?.performClick()
            }
        }
    }

    /**
     * Delayed status check scheduled in onResume; cancelled by a new confirm and by a payment
     * result.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Guards run in order: a pending status check is cancelled, PAY_TYPE_ONE without
     * isWechatInstalled shows a toast and stops, and then a missing activity or goods stops. The
     * type is then mapped to payMode, and other types leave payMode as it was, so the -1 check
     * stops only while no mode was ever set.
     */
    private fun onConfirmClick(
        selectPayType: Int, previewProductInfoNew: UserInfo2.MemberInfo.MemberGoods?
    ) {
        onResumesCheckPayRunnable?.let {
            ThreadUtil.removeCallbacks(it)
        }


        if (selectPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppSystemUtils.isWechatInstalled(
                context
            )
        ) {
            ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val act = activity ?: return

        if (previewProductInfoNew == null) {
            return
        }


        if (selectPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO) {
            payMode = 2
        } else if (selectPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
            payMode = 1
        }

        if (payMode == -1) {
            return
        }
        // compareAndSet lets only the first tap through; later taps are ignored until
        // orderWithCommodityCallback sets isPaying back to false.
        if (isPaying.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.payForDrama(act, previewProductInfoNew.commodityId, payMode)
            showPayLoading()
        }

    }

    /**
     * Ends the payment. It cancels the pending check and the pay loading; success closes open
     * retention dialogs and shows the success dialog. Failure shows errorMsg or a fixed toast and,
     * for new users in the pay-fail retain group with memberType 1 goods, shows the retention
     * dialog. isPaying is cleared on both paths before the result is logged.
     */
    override fun orderWithCommodityCallback(success: Boolean, errorMsg: String?) {

        onResumesCheckPayRunnable?.let {
            ThreadUtil.removeCallbacks(it)
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorResultTip: String
        hidePayLoading()
        if (success) {
            isPaySuccess = true

            dramaInnerPlayStayDialog?.run {
                if (isShowing) {
                    dismissNoAnimation()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
            errorResultTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else {
            var buttonPrice = ""
            if (TextUtils.isEmpty(errorMsg)) {
                ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                errorResultTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.show(context, errorMsg)
                errorResultTip = errorMsg ?: ""
            }

            if (UserGroupTestManager.getInstance().isPayFailRetainGroup() && isNewUser) {
                selectedGoodsConfig?.let { config ->
                    if (config.memberType == 1) {
                        // The retention dialog and the ad controller are created together once;
                        // later failures reuse both and only set the callbacks and prices again.
                        if (dramaInnerPlayStayDialog == null) {
                            activity?.let {
                                dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                            }
                            initDramaA()
                        }
                        // Price source: the first memberType 1 goods, else the first goods, using
                        // firstPrice before unitPrice; e.g. firstPrice "" with unitPrice "30"
                        // gives "30".
                        var endProduct = mGoodsList.find { it.memberType == 1 }
                        if (endProduct == null && mGoodsList.isNotEmpty()) {
                            endProduct = mGoodsList[0]
                        }
                        endProduct?.let {
                            val endPrice = if (!TextUtils.isEmpty(it.firstPrice)) {
                                it.firstPrice
                            } else {
                                it.unitPrice
                            }
                            dramaInnerPlayStayDialog!!.setOpenNowPrice(endPrice ?: "")
                        }
                        val price = if (!TextUtils.isEmpty(config.firstPrice)) {
                            config.firstPrice
                        } else {
                            config.unitPrice
                        }
                        if (price != null) {
                            buttonPrice = price
                        }
                        dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                            AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // Pays again for the selected goods with PAY_TYPE_TWO, whatever type was
                        // chosen before.
                        dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                            AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            onConfirmClick(UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO, selectedGoodsConfig)
                        }
                        // Starts the cycling loading dialog and loads the ad; showDramaA hides the
                        // dialog on either outcome.
                        dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                            AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            showLoadingWithAni()
                            showDramaA()
                        }
                        dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                            AnalyticsTracker2.trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        dramaInnerPlayStayDialog?.setButtonDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + buttonPrice)
                        dramaInnerPlayStayDialog?.show()
                    }
                }
            }
        }


        isPaying.set(false)
        AnalyticsTracker2.trackPayResult(activityPageEntry, selectedGoodsConfig, errorResultTip)

    }

    /**
     * Built once with a close action that reports a successful close; with no activity it is not
     * created and nothing shows.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).also {
                    it.closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Built once from mGoodsList at the time of the first call. Its pay action buys the chosen end
     * product with PAY_TYPE_TWO, not selectedGoodsConfig, while leave closes the page unpaid and
     * close only logs.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { act ->
                stayDialog = DramaInnerBuyStayDialog(act)
                var endProduct: UserInfo2.MemberInfo.MemberGoods? = null
                // Picks the first memberType 1 goods, falling back to the first goods; with an
                // empty list no price is set and pay does nothing.
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        endProduct = goods
                        break
                    }
                }
                if (endProduct == null && mGoodsList.isNotEmpty()) {
                    endProduct = mGoodsList[0]
                }
                endProduct?.let {
                    val endPrice = if (!TextUtils.isEmpty(it.firstPrice)) {
                        it.firstPrice
                    } else {
                        it.unitPrice
                    }
                    stayDialog!!.openNowPrice = endPrice ?: ""
                }
                stayDialog!!.onPayCallback = Runnable {
                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    endProduct?.let {
                        onConfirmClick(UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO, it)
                    }
                }
                stayDialog!!.onLeaveCallback = Runnable {
                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onCloseCallback(false)
                }
                stayDialog!!.onCloseCallback = Runnable {
                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                stayDialog!!.onShowCallback = Runnable {
                    AnalyticsTracker2.trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * The field must be set before checkPayTypeViewShow, which reads it. The confirm text is the
     * price (firstPrice, else unitPrice, else "") followed by a fixed text.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig

        checkPayTypeViewShow(selectedGoodsConfig)

        val price = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.firstPrice
        } else {
            selectedGoodsConfig.unitPrice
        }
            ?: ""
        val confirmTitle = "${price}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        confirmTv?.setText(confirmTitle)
        // memberType 1 shows the protocol text and checkbox with subDesc in productDescTv2, except
        // in the subscribe group without protocol check, where both are hidden and subDesc goes to
        // productDescTv. Every other type gets single-link protocol text and no checkbox.
        // productDescTv2 uses INVISIBLE, keeping its space.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isSubscribeTestGroup()){
                if (UserGroupTestManager.getInstance().isProtocolCheckGroup()){
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)){
                        productDescTv2?.setText(selectedGoodsConfig.subDesc)
                        productDescTv2?.visibility = View.VISIBLE
                    }else{
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                }else{
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)){
                        productDescTv?.setText(selectedGoodsConfig.subDesc)
                        productDescTv?.visibility = View.VISIBLE
                    }else{
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE
                }


            }else{
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE

                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)){
                    productDescTv2?.setText(selectedGoodsConfig.subDesc)
                    productDescTv2?.visibility = View.VISIBLE
                }else{
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }
            // LinkMovementMethod makes the link spans clickable, and a transparent highlight
            // removes the press tint.
            protocolTextTv?.apply {
                text = DramaStringUtil.buildLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }

        }

        // The goods view event is logged on the thread provider, off this call.
        ComponentManager.getInstance().getThreadProvider().runAsync {
            AnalyticsTracker2.trackPageGoods(activityPageEntry, selectedGoodsConfig)
        }
    }


    /**
     * Pulses the confirm button from scale 1 to 1.05 about its centre (pivot type 1 is
     * RELATIVE_TO_SELF), 300 ms each way and reversed forever, so one pulse lasts 600 ms. An
     * existing animation is reused and restarted.
     */
    private fun startConfirmBtnAnimator() {

        confirmTv?.let {
            if (it.animation == null) {
                it.animation = ScaleAnimation(
                    1f, 1.05f, 1f, 1.05f, 1, 0.5f, 1, 0.5f
                ).also {
                    it.duration = 300
                    it.repeatMode = Animation.REVERSE
                    it.repeatCount = Animation.INFINITE
                }
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            // setting view.animation alone does not run it; start() makes it begin on the next
            // draw.
            it.animation.start()
        }
    }

}
