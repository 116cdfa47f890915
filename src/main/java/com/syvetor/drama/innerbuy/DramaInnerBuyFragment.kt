/*
 * Runs an in-app purchase screen with three parts: a looping carousel of dramas at the top, a
 * three-column grid of goods, and pay-way selectors above a pulsing confirm button. The presenter
 * is built in newBasePresenter with the fragment as its callback. onViewCreated asks it for
 * carousel dramas and goods, and their results come back through carouselDramasCallback and
 * goodsListCallback, which build the pager and the grid. Picking goods (the first is clicked
 * automatically) sets selectedGoodsConfig and selectedPayType, and confirming goes through
 * onConfirmClick to presenter.payForDrama under the isPaying guard, with the outcome arriving in
 * orderWithCommodityCallback. Leaving goes through onCloseCallback, sometimes after a one-time
 * stay dialog.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AnalyticsTracker2
import unnamed.AppPrefsStore
import unnamed.AppSystemUtils
import unnamed.BlurImageLoader
import unnamed.DecimalMath
import unnamed.DimenConverter
import unnamed.DramaInfo
import unnamed.InnerBuyView
import unnamed.NavigationHelper
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.ToastHelper
import unnamed.UserInfo2

/**
 * Registers the fragment under this router path.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Each view reference is resolved on first access from the fragment's current view, and lazy
     * caches that first result. The first access must happen after the view exists, or null stays
     * cached for the fragment's lifetime.
     */
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }

    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }

    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }

    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v)}
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v)}

    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv)}
    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv)}
    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv)}

    /**
     * These four labels get their texts once in onViewCreated.
     */
    private final val tvZfb1: TextView? by lazy { view?.findViewById(R.id.tv_zfb1)}
    private val tvZfb2: TextView? by lazy { view?.findViewById(R.id.tv_zfb2)}
    private val tvWx1: TextView? by lazy { view?.findViewById(R.id.tv_wx1)}
    private val tvWx2: TextView? by lazy { view?.findViewById(R.id.tv_wx2)}

    /**
     * Looked up with findViewById, so this dialog is a view inside the page layout rather than a
     * separate window. Back handling and confirm for memberType 1 goods go through it.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)}

    /**
     * Assigned in setUpViewPager and setUpGoodsRecyclerView. The pager's inner RecyclerView is
     * kept so holders can be found by adapter position when the page changes.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * Zero until checkPayTypeViewShow or a pay-way click sets it. onConfirmClick maps only
     * PAY_TYPE_ONE and PAY_TYPE_TWO to a payMode.
     */
    private var selectedPayType = 0 //当前选中的支付方式
    private var selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods? = null //当前选中的商品

    private val mDramaItemList: MutableList<DramaInfo> = ArrayList()

    /**
     * Updated only in onPageSelected. Both the auto-advance loop and the wrap-around jumps read
     * it.
     */
    private var dramaCurPosition //当前剧集的下标
            = 0
    private var isDramaDragging //正在剧集切换
            = false
    /**
     * Set when a drag starts. The auto-advance loop waits until 3000 ms have passed since this
     * moment.
     */
    private var touchTimeMillis //触摸剧集的时间戳
            : Long = 0
    private var dramaLooper //剧集自动轮播器
            : Disposable? = null
    /**
     * True until the first onPageSelected. That first selection arrives before the pager has laid
     * out holders, so its highlight is posted.
     */
    private var isInitSelected //是否选中初始选中的剧集
            = true
    /**
     * Replaced by centerPosition in carouselDramasCallback before the pager is set up, and then
     * used as its initial item.
     */
    private var dramaDefaultSelectedPosition //默认剧集选中的下标
            = 1
    private var blurHelper: BlurImageLoader? = null //模糊加载器

    private val mGoodsList: MutableList<UserInfo2.MemberInfo.MemberGoods> = ArrayList()
    /**
     * Adapter position of the highlighted goods, or -1 while nothing is selected. A new tap uses
     * it to find and unhighlight the previous holder.
     */
    private var mGoodsSelectedPosition //当前选中的商品
            = -1

    /**
     * Delayed membership re-check posted by onResume. It is cancelled on the next resume, on each
     * confirm and when an order result arrives.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * Set by compareAndSet in onConfirmClick so only one payment runs at a time. It is cleared
     * only in orderWithCommodityCallback.
     */
    private val isPaying = AtomicBoolean(false)

    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Only ever set to true, so the stay dialog is offered at most once per fragment instance.
     */
    private var isHadShowStayDialog = false // 是否显示过stayDialog
    private var isPaySuccess = false // 是否支付成功

    var stayDialog: DramaInnerBuyStayDialog? = null //停留弹窗

    /**
     * Built on first use with context!!, so the first showLoading must come while the fragment is
     * attached.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }

    private var loadingV2DialogTitleNew: String = ""

    /**
     * Main-thread handler that drives the repeating loading-title updates. Passing null to
     * removeCallbacksAndMessages drops every pending update at once.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Only the value 1 makes onResume schedule a re-check. The value stays from the last confirm
     * even after the payment finishes.
     */
    private var payMode = -1 //1微信 2支付宝
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * An inner class because onBind reaches the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        /**
         * A null dramaInfo leaves the holder unchanged. The cover is loaded, blurred, only when
         * the URL is non-empty, and the play count is always refreshed.
         */
        fun onBind(dramaInfo: DramaInfo?) {
            dramaInfo ?.let {
                val coverUrl = it.coverUrl
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv ?.let { riv ->
                        blurHelper ?.loadBlurred(
                            itemView.context,
                            riv,
                            coverUrl
                        )
                    }
                }
                playCountTv?.text = DecimalMath.formatCount(it.heatNum)
            }
        }

        /**
         * onPageSelected calls hideCoverBg on the page being left and showCoverBg on the newly
         * selected page.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }

    /**
     * A nested class, so it has no access to fragment state. It reports back only through
     * expireTimeCallback and the click listener the adapter sets on its itemView.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }

        /**
         * One countdown per holder: it is started when the view is attached and disposed when it
         * is detached.
         */
        private var timberDisposable: Disposable? = null

        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Set in onBind. The timer checks read it at attach time, after RecyclerView has bound the
         * holder.
         */
        private var mBean: UserInfo2.MemberInfo.MemberGoods? = null

        /**
         * The adapter assigns this only for position 0 when the percentage rule matches. It
         * receives each formatted countdown text.
         */
        var expireTimeCallback: ((time: String) -> Unit)? = null

        /**
         * Uses mBean.expireTime, treating a missing value as 0. When that time is not in the
         * future, the countdown stops and the original price is shown struck through, or cleared
         * if there is none. Otherwise a countdown to expireTime starts; for example, expireTime =
         * now + 90 s starts the timer.
         */
        private fun checkExpireTimber(): Unit {
            if ((if ((mBean ?.expireTime ?: 0L) > System.currentTimeMillis()) 0 else 1) != 0) {
                stopTimber()

                if (TextUtils.isEmpty(mBean ?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        // Assigning 0 clears every paint flag, including strike-through.
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        // Replaces the whole flag set with only the strike-through flag.
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean ?.expireTime ?: 0L)
            }
        }

        /**
         * The variant used when the percentage rule matches. memberType 1 goods count down to a
         * deadline stored in AppPrefsStore. Any other goods, or a null mBean, get the same
         * original-price display as the expired branch of checkExpireTimber.
         */
        private fun checkExpireTimber2(): Unit {
            if (mBean != null && mBean!!.memberType == 1) {
                var nextTime = AppPrefsStore.getCounterValue()
                // 10 * 60 * 1000 = 600000 ms. A stored deadline at now + 5 min gives 300000 ≤
                // 600000, so a new expiry is scheduled and re-read. A deadline already in the past
                // also passes this test.
                if (nextTime - System.currentTimeMillis() <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppPrefsStore.scheduleExpiry()
                    nextTime = AppPrefsStore.getCounterValue()
                }

                startTimber(nextTime)
            } else {
                stopTimber()

                if (TextUtils.isEmpty(mBean ?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        /**
         * Ticks every second on the main thread, and the first tick comes one second after
         * subscribing. Each tick recomputes the remaining time from the wall clock, so skipped
         * ticks never drift the display.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long): Unit {
            timberDisposable = Observable.interval (1, TimeUnit.SECONDS)
                .subscribeOn (Schedulers.io())
                .observeOn (AndroidSchedulers.mainThread())
                .subscribe {
                    val diff = expireTime - System.currentTimeMillis()
                    if (diff > 0) {
                        // Each unit subtracts the larger units already counted. For diff = 3723000
                        // ms: day 0, hour 1, min 2, s 3, shown as "01:02:03".
                        val day = diff / (24 * 60 * 60 * 1000)
                        val hour = diff / (60 * 60 * 1000) - day * 24
                        val min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
                        val s = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        val stringBuilder = StringBuilder()
                        // Hours, minutes and seconds are padded to two digits, and days are
                        // dropped. For diff = 90061000 ms (1 day, 1 h, 1 min, 1 s) the text is
                        // "01:01:01".
                        stringBuilder.append(if (hour < 10) "0$hour" else hour.toString()).append(':')
                        stringBuilder.append(if (min < 10) "0$min" else min.toString()).append(':')
                        stringBuilder.append (if (s < 10) "0$s" else s.toString())
                        val string = stringBuilder.toString()

                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = string
                        }

                        // The percentage rule is re-checked on every tick before the callback is
                        // invoked.
                        if (UserGroupTestManager.instance.matchPercentageRule()) {
                            expireTimeCallback ?.invoke (string)
                        }
                    } else {
                        // Once time runs out, the final text is shown, the callback fires once,
                        // and the subscription is disposed so no further ticks arrive.
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        if (UserGroupTestManager.instance.matchPercentageRule()) {
                            expireTimeCallback ?.invoke (
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }

                        if (timberDisposable != null) {
                            timberDisposable!!.dispose()
                        }
                    }
                }
        }

        private fun stopTimber(): Unit {
            if (timberDisposable != null) {
                timberDisposable !!.dispose()
            }
        }

        /**
         * Fills the static texts only. The original-price or countdown text is set later, when the
         * view is attached.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserInfo2.MemberInfo.MemberGoods): Unit {
            goodsPriceSignTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            this.mBean = mBean

            // When tips equals a fixed decoded value, the hot drawable sits at the start of the
            // tag. Otherwise any earlier drawable is removed, since holders are recycled.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.tips) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The tag is hidden whenever remark is empty, even if the hot drawable was set.
            if (TextUtils.isEmpty(mBean.remark)) {
                goodsTagTv?.setVisibility (View.GONE)
            } else {
                goodsTagTv?.setText(mBean.remark)
                goodsTagTv?.setVisibility (View.VISIBLE)
            }

            // Prefers showCommodityName over commodityName. The price falls back from firstPrice
            // to unitPrice, then to an empty string.
            goodsNameTv?.setText(if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName)
            goodsPriceTv?.setText(if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice ?: "")
        }

        /**
         * The percentage rule chooses which countdown strategy runs each time the view is
         * attached.
         */
        fun onViewAttachedToWindow(): Unit {
            if (UserGroupTestManager.instance.matchPercentageRule()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }
        /**
         * Stops ticking while the view is off screen. Reattaching starts a fresh countdown.
         */
        fun onViewDetachedFromWindow(): Unit {
            stopTimber()
        }

        /**
         * Changes only the background and the original-price color. Which position is selected is
         * tracked by the fragment, not by the holder.
         */
        fun setSelected(select: Boolean): Unit {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }


    /**
     * Releases the blur cache, the confirm animation, the carousel loop, any pending loading-title
     * updates and the pay-success dialog.
     */
    override fun onDestroy(): Unit {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)

        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Checked in order: first an inline dialog that hides itself, then the one-time stay dialog
     * when the rule matches and nothing was paid, and otherwise a close with isPaySuccess false.
     * It always returns true, so back is always consumed here.
     */
    override fun onBackPressed(): Boolean {
        // A missing dialog yields null, which counts as not handled.
        if (dramaCustomer1Dialog?.hideWithAnimation()?:false) {
            return true
        }

        if (UserGroupTestManager.instance.matchPercentageRule() && ! isHadShowStayDialog && ! isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }

        onCloseCallback(false)
        return true
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppPrefsStore.recordLegacyUsage()

        // Giving the root a click listener makes it clickable, so taps on empty areas stop at this
        // fragment instead of reaching views below it.
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(
                    it,
                    R.color.color_000000
                )
            )
        }

        val entryLog = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )+ this . activityPageEntry

        // Page-visit tracking runs off the main thread.
        ComponentManager.getInstance().getThreadProvider().runAsync(Runnable {
            AnalyticsTracker2.trackPageVisit(activityPageEntry)
        })

        tvZfb1 ?.setText (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvZfb2 ?.setText (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWx1 ?.setText (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWx2 ?.setText (StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // The same stay-dialog decision as onBackPressed, without the inline-dialog step.
        backView ?.setOnClickListener {
            if (UserGroupTestManager.instance.matchPercentageRule() && ! isHadShowStayDialog && ! isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        customerServiceView ?.setOnClickListener {
            NavigationHelper.openRouteWithArgs(DramaRouterPath.loginPath,null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Only one pay way is visible in this layout, so no selection indicator needs updating.
        payWayOneAlipayCl ?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // In the two-way panel, both indicators are set so exactly one shows as selected.
        payWayTwoAlipayCl ?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV ?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV ?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        payWayOneWechatCl ?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        payWayTwoWechatCl ?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV ?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV ?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The goods-pay tracking event fires even when nothing is selected. When memberType 1
        // goods meet isAlwaysEnabled, payment is deferred to the inline dialog, whose confirm
        // callback (registered below) calls onConfirmClick. Otherwise payment starts right away.
        confirmTv ?.setOnClickListener {
            AnalyticsTracker2.trackPageGoodsPay(activityPageEntry,selectedGoodsConfig)
            if (selectedGoodsConfig != null) {
                if (selectedGoodsConfig !!.memberType == 1 && UserGroupTestManager.instance.isAlwaysEnabled()) {
                    dramaCustomer1Dialog?.show(selectedGoodsConfig, activityPageEntry)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }

                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Sets a click listener on the customer service view again. A View keeps a single click
        // listener, so this one is what runs on tap.
        view.findViewById<View>(R.id.customer_service_view) .setOnClickListener {
            DramaRouterPath.jumpToLoginWithRedirect (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Created before the data requests whose callbacks bind holders that call blurHelper.
        blurHelper = BlurImageLoader(8f, 0.8f)
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()

        // The callback reads selectedPayType and selectedGoodsConfig when it runs, so it pays for
        // whatever is selected at that moment.
        activity?.let {
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        AppPrefsStore.saveLastDate ()
    }

    /**
     * Scales the button from 1 to 1.05 around its center for 300 ms and then reverses, repeating
     * without end, so one grow-and-shrink cycle takes 600 ms. An existing animation is reused and
     * restarted instead of being built again.
     */
    private fun startConfirmBtnAnimator() : Unit {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * The presenter receives the fragment both as its view and as its callback, which is how the
     * result callbacks below are reached.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            callback = this@DramaInnerBuyFragment
        }
    }

    /**
     * Applies only when payMode is 1. A pending check is replaced, and if a payment is still
     * marked in progress, a membership refresh is asked for 2000 ms after the screen comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()

        if (payMode != 1) {
            return
        }

        onResumesCheckPayRunnable?.let {
            ThreadUtil.removeCallback(it)
        }

        if (isPaying.get()) {
            val checkPayRunnable = Runnable {
                // Checked again when the runnable runs, because an order result that arrives
                // during the delay clears isPaying.
                if (isPaying.get()) {
                    presenter.startRefreshMemberUserTimer("")
                }
            }
            onResumesCheckPayRunnable = checkPayRunnable

            ThreadUtil.postDelayed(checkPayRunnable, 2000)
        }
    }

    /**
     * isPaySuccess is true only when the pay-success dialog closes. Every other close path passes
     * false.
     */
    interface OnCloseCallback {
        fun onClose(drama: Fragment , isPaySuccess: Boolean)
    }

    /**
     * Tracks the close and then notifies mInnerBuyCallback if one is set. Nothing else happens
     * here to leave the screen.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        AnalyticsTracker2.trackPageAction51(activityPageEntry)
        mInnerBuyCallback ?.onClose(this,isPaySuccess)
    }

    override fun carouselDramasCallback(
        dramaItemList: List<DramaInfo>,
        centerPosition: Int
    ) {
        // An empty list leaves any earlier carousel in place.
        if (dramaItemList.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Stored before setUpViewPager, which uses it as the pager's first item.
        this.dramaDefaultSelectedPosition = centerPosition
        this.mDramaItemList.clear()
        this.mDramaItemList.addAll(dramaItemList)

        setUpViewPager()

        // startDramaLoop disposes any earlier loop, and its ticks are observed on the main thread,
        // so starting it from a background task is allowed.
        ComponentManager.getInstance().getThreadProvider().runAsync(Runnable {
            startDramaLoop() // 开启剧循环滑动
        })
    }

    /**
     * The first tick comes after 3000 ms, then every 3000 ms. A tick advances one page only when
     * no drag is in progress and 3000 ms have passed since the last drag began. For example,
     * dramaCurPosition 4 with 8 items moves to 5. The last index never advances here, and the idle
     * wrap-around in the page callback keeps positions away from the ends.
     */
    private fun startDramaLoop(): Unit {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 不在拖动且距上次触摸已满3秒时才自动切换下一集
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)) {
                    val nextPosition = dramaCurPosition + 1
                    if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                    return@subscribe
                }
                val skipLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (System.currentTimeMillis() - touchTimeMillis)
            }
    }

    /**
     * An empty list is ignored. Posting waits for the grid's first layout so holder 0 exists, then
     * clicks it to select the first goods through the same path as a user tap, tracking included.
     */
    override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {
        if (goodsList.isEmpty()) {
            return
        }

        mGoodsList.clear()
        mGoodsList.addAll(goodsList)
        setUpGoodsRecyclerView()
        goodsRecyclerView?.post {
            val itemHolder = this.goodsRecyclerView?.findViewHolderForAdapterPosition (0)
            if (itemHolder is InnerBuyGoodsHolder) {
                itemHolder.itemView.performClick()
            }
        }
    }

    /**
     * The field is set first because checkPayTypeViewShow reads selectedGoodsConfig as well as its
     * argument.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig

        checkPayTypeViewShow(selectedGoodsConfig)

        val price: String? = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice
        // The confirm text is the first price, else the unit price, followed by a decoded suffix.
        confirmTv?.text = "${price ?: ""}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For memberType 1 goods under isAlwaysEnabled, the protocol text is hidden, though its
        // link text is still built. All other goods always show the single-link text.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.instance.isAlwaysEnabled()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv ?.run {
                text = DramaStringUtil.buildLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.run {
                text = DramaStringUtil.buildSingleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        }

        // The product description is shown only when subDesc is non-empty.
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv ?.setText(selectedGoodsConfig.subDesc)
            productDescTv ?.setVisibility(View.VISIBLE)
        } else {
            productDescTv ?.setVisibility(View.GONE)
        }

        ComponentManager.getInstance().getThreadProvider().runAsync(Runnable {
            AnalyticsTracker2.trackPageGoods(activityPageEntry,selectedGoodsConfig)
        })
    }

    /**
     * When goods offer both types, the two-way panel is shown. selectedPayType comes from
     * resolvePayType when defaultPayType is non-zero, and is switched to PAY_TYPE_TWO when
     * PAY_TYPE_ONE lacks the permission check and TWO is listed. With defaultPayType 0, the
     * previous value is kept; an unset value of 0 becomes PAY_TYPE_ONE. The matching layout is
     * then clicked so its indicator updates. Goods with neither type change no views and keep the
     * old selectedPayType.
     */
    private fun checkPayTypeViewShow(goods: UserInfo2.MemberInfo.MemberGoods) {
        if (goods.hasPayTypeTwo() && goods.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            selectedGoodsConfig?.let {
                if (it.defaultPayType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                        if (! AppSystemUtils.isPermissionGrantedIn (getContext()) && selectedGoodsConfig!!.payTypes.contains (UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO)) {
                            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
                        }
                    }
                }
            }
            if ((selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO) || (selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE)) {
            } else {
                selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            }

            if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }

        } else if (goods.hasPayTypeTwo()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * A three-column grid that never scrolls vertically, with 12 dp gaps from the item decoration.
     */
    private fun setUpGoodsRecyclerView() {
        val recyclerView = goodsRecyclerView ?: return

        recyclerView.setLayoutManager (object : GridLayoutManager(recyclerView.context, 3) {
            override fun canScrollVertically(): Boolean = false
        })
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration2(3, DimenConverter.toPixels (R.dimen.gz_dp_12), DimenConverter.toPixels (R.dimen.gz_dp_12))
        )

        goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
            override fun getItemCount(): Int = mGoodsList.size
            // The click handler highlights the tapped holder, updates the fragment, and then
            // unhighlights the previous holder if its position differs. For example, with 0
            // selected, tapping 2 highlights 2, clears 0 and stores 2. A previous holder that is
            // not attached is not found, so it is not cleared.
            override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int): Unit {
                holder.itemView.setOnClickListener {
                    holder.setSelected(true)
                    goodsSelectedCallback(mGoodsList[position])
                    TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition

                    if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                        val lastSelectHolder = recyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                        if (lastSelectHolder is InnerBuyGoodsHolder) {
                            lastSelectHolder.setSelected(false)
                        }
                    }

                    mGoodsSelectedPosition = holder.bindingAdapterPosition
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                holder.onBind (mGoodsList[position])

                // Only position 0 under the rule reports countdown ticks. Each report uses the
                // currently selected goods' name, which the automatic first click has set by then.
                if (UserGroupTestManager.instance.matchPercentageRule() && position == 0) {
                    holder.expireTimeCallback = { time ->
                        ComponentManager.getInstance().getThreadProvider().runAsync(Runnable {
                            AnalyticsTracker2.trackPopButtonClick(activityPageEntry, selectedGoodsConfig !!.commodityName !!, time)
                        })
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                return InnerBuyGoodsHolder(LayoutInflater.from (parent.context).inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false))
            }

            // Forwarding attach and detach to the holder starts and stops its countdown.
            override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                super.onViewAttachedToWindow(holder)
                holder.onViewAttachedToWindow()
            }

            override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                super.onViewDetachedFromWindow(holder)
                holder.onViewDetachedFromWindow()
            }
        }

        recyclerView.setAdapter(goodsAdapter)
    }

    /**
     * Casts the first child to RecyclerView, which relies on ViewPager2 holding its inner
     * RecyclerView there. 85 dp of side padding with clipToPadding off lets neighboring pages show
     * at both edges.
     */
    private fun setUpViewPager(): Unit {
        val pager = viewPager ?: return
        pager.offscreenPageLimit = 1

        val childAt = pager.getChildAt(0) as RecyclerView
        val padding = DimenConverter.toPixels (R.dimen.gz_dp_85)
        childAt.setPadding(padding, 0, padding, 0)
        childAt.clipToPadding = false
        this.viewPagerRecyclerView = childAt

        pager.setPageTransformer(InnerBuyViewPagerTransformer())
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Any state other than dragging, settling included, clears the dragging flag,
                // which lets the auto-advance resume after its 3000 ms wait.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isDramaDragging = true
                    touchTimeMillis = System.currentTimeMillis()
                } else {
                    isDramaDragging = false
                }

                val itemCount = viewPagerAdapter ?.itemCount ?: 0
                // Needs at least 6 items. The jumps are instant: 0 goes to itemCount-4, 1 to
                // itemCount-3, itemCount-2 to 2, and itemCount-1 to 3. With 8 items, 0→4, 1→5, 6→2
                // and 7→3. With fewer items there is no wrap, and the carousel stops at its last
                // page.
                if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) { // 剧集滑动结束后
                    if (dramaCurPosition == 0) {
                        pager.setCurrentItem(itemCount - 4, false)
                    } else if (dramaCurPosition == 1) {
                        pager.setCurrentItem(itemCount - 3, false)
                    } else if (dramaCurPosition == itemCount - 2) {
                        pager.setCurrentItem(2, false) //总长度减2
                    } else if (dramaCurPosition == itemCount - 1) {
                        pager.setCurrentItem(3, false) //总长度减1
                    }
                }
            }

            // Moves the highlight from the old page to the new one, then updates the title,
            // description and blurred background from the list. The first selection is posted
            // because its holder is not laid out yet.
            override fun onPageSelected(position: Int): Unit {
                super.onPageSelected(position)
                //change bg
                val oldPosition = dramaCurPosition
                dramaCurPosition = position

                viewPagerRecyclerView?.let {
                    val dramaHolder = it.findViewHolderForAdapterPosition(oldPosition)
                    if (dramaHolder is InnerBuyDramaHolder) {
                        dramaHolder.hideCoverBg()
                    }

                    if (isInitSelected) {
                        it.post(Runnable {
                            val currentHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (currentHolder is InnerBuyDramaHolder) {
                                currentHolder.showCoverBg()
                            }
                        })
                    } else {
                        val currentHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                        if (currentHolder is InnerBuyDramaHolder) {
                            currentHolder.showCoverBg()
                        }
                    }
                }

                if (dramaCurPosition < mDramaItemList.size) {
                    val dramaInfo = mDramaItemList[dramaCurPosition]

                    dramaNameTv ?.text = dramaInfo ?.dramaName ?: ""
                    dramaDescTv ?.text = dramaInfo ?.dramaTitle ?: ""

                    dramaCoverBgIv ?.let {
                        if (!TextUtils.isEmpty(dramaInfo ?.coverUrl)) {
                            // The background uses showCached with the same cover URL the carousel
                            // holders load.
                            blurHelper ?.showCached(it,dramaInfo?.coverUrl!!)
                        }
                    }
                }

                if (isInitSelected) {
                    isInitSelected = false
                }
            }
        })

        viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
            override fun getItemCount(): Int = mDramaItemList.size
            override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int): Unit {
                holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                return InnerBuyDramaHolder(LayoutInflater.from (parent.context).inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false))
            }
        }

        // The adapter is set before setCurrentItem. The jump to the default page is not animated
        // and triggers the first onPageSelected.
        pager.setAdapter(viewPagerAdapter)
        pager.setCurrentItem(dramaDefaultSelectedPosition, false)
    }

    /**
     * Drops any pending resume re-check. PAY_TYPE_ONE needs isPermissionGrantedIn, and a toast is
     * shown without it. Activity and goods are required. Any other payType keeps the previous
     * payMode, so it pays only if an earlier call set one. While a payment is in flight,
     * compareAndSet fails and further taps are ignored until the result arrives.
     */
    private fun onConfirmClick(payType: Int, goods: UserInfo2.MemberInfo.MemberGoods?) : Unit {
        if (onResumesCheckPayRunnable != null) {
            ThreadUtil.removeCallback(onResumesCheckPayRunnable!!)
        }

        if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppSystemUtils.isPermissionGrantedIn(getContext())) {
            ToastHelper.showToast (getContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val activity1 = activity?:return
        goods?:return

        if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO) {
            payMode = 2
        } else if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
            payMode = 1
        }

        if (payMode == -1) {
            return
        }

        val acquire = isPaying.compareAndSet(false, true)
        if (acquire) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val commodityId = goods.commodityId
            presenter.payForDrama(activity1, commodityId, payMode)
            showLoading()
        }

    }

    /**
     * Cancels the pending re-check and hides loading. Success marks the screen as paid, which
     * turns off the stay dialog, hides that dialog and shows the success dialog. Failure shows a
     * toast with the server value, or with a default text when the value is empty. isPaying is
     * then released and the result is tracked.
     */
    override fun orderWithCommodityCallback(
        success: Boolean,
        value: String?
    ) {
        onResumesCheckPayRunnable?.let {
            ThreadUtil.removeCallback(it)
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        hideLoading ()

        val payResult: String
        if (success) {
            isPaySuccess = true
            hideStayDialog()

            showPaySuccessDialog()
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (TextUtils.isEmpty(value)) {
            ToastHelper.showToast(getContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ToastHelper.showToast (getContext(), value)
            payResult = value ?: ""
        }

        isPaying.set (false)
        AnalyticsTracker2.trackPayResult(activityPageEntry, selectedGoodsConfig, payResult)
    }

    /**
     * The dialog is built once and reused on later calls. Its goods are the first memberType 1
     * entry, or else the first entry, priced by firstPrice, else unitPrice. With an empty goods
     * list, its pay button does nothing. Paying from it always uses PAY_TYPE_TWO.
     */
    private fun showStayDialog(): Unit {
        if (stayDialog == null) {
            if (activity == null) {
                return
            }

            stayDialog = DramaInnerBuyStayDialog(activity ?: return)
            var shortCardGoods: UserInfo2.MemberInfo.MemberGoods? = null

            for (goods in mGoodsList) {
                if (goods.memberType == 1) {
                    shortCardGoods = goods
                    break
                }
            }

            if (shortCardGoods == null && mGoodsList.isNotEmpty()) {
                shortCardGoods = mGoodsList[0]
            }

            shortCardGoods ?.let { goods ->
                stayDialog?.openNowPrice = if (!TextUtils.isEmpty(goods.firstPrice)) goods.firstPrice ?: "" else goods.unitPrice ?: ""
            }

            stayDialog ?.let {
                it.onPayCallback = Runnable {
                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    shortCardGoods?.let { goods ->
                        onConfirmClick(UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO, goods)
                    }
                }

                // Leaving from the stay dialog closes the screen with isPaySuccess false. Its
                // close button only tracks the click.
                it.onLeaveCallback = Runnable {
                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onCloseCallback(false)
                }

                it.onCloseCallback = Runnable {
                    AnalyticsTracker2.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                it.onShowCallback = Runnable {
                    AnalyticsTracker2.trackPopupShow(activityPageEntry,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        stayDialog ?.show()
    }

    private fun hideStayDialog(): Unit {
        stayDialog ?.dismiss()
    }

    private fun showLoading(): Unit {
        showLoadingWithAni()
    }

    /**
     * Every 300 ms, a dot is appended to the title, or the title is replaced by a decoded text
     * when it contains a decoded marker. The dialog is shown and the update reschedules itself, so
     * it repeats until hideLoading removes the callbacks. The dialog first appears 300 ms after
     * showLoading.
     */
    private fun loadingV2DialogTitle(): Unit {
        loadingV2DialogHandler.postDelayed({
            loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                 StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "$loadingV2DialogTitleNew."
            }

            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            this.loadingV2DialogTitle()
        }, 300)
    }

    private fun hideLoading(): Unit {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * Any exception thrown while setting up is caught and ignored, so the payment request goes
     * ahead without a loading dialog.
     */
    private fun showLoadingWithAni(): Unit {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Built once, and only while an activity is present. Closing it reports isPaySuccess true
     * through onCloseCallback.
     */
    private fun showPaySuccessDialog(): Unit {
        if (paySuccessDialog == null) {
            if (activity != null) {
                paySuccessDialog = DramaPaySuccessDialog(activity ?: return)
                paySuccessDialog ?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            } else {
                return
            }
        }
        paySuccessDialog ?.show()
    }
}
