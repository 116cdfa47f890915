/*
 * Main screen that hosts a ViewPager2 of tab fragments, switched only through a bottom
 * RecyclerView grid or events, and layers overlays on top: a guide fragment, an inner-buy
 * fragment, new-user tip views, red pocket dialogs and full-screen loading views. The presenter is
 * built in newBasePresenter and kicked off in onViewCreated; it then drives the screen by calling
 * the DramaMainView methods, most of which post their work to the UI thread. The guide is shown
 * only when two signals meet: a MainFragmentSubscriber event and a checkShowGuide call, which can
 * arrive in either order and are joined under a lock on this fragment. onBackPressed offers the
 * press to the overlays and then to the current tab, in a fixed priority order.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import unnamed.DramaTracker
import unnamed.HomeDataView
import unnamed.HomeEventHandler
import unnamed.MainEventHandler
import unnamed.MainFragmentEventHandler
import unnamed.MainFragmentSubscriber
import unnamed.PositionTracker
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessDialog
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.RedPocketSuccessBean
import unnamed.BooleanCallback
import unnamed.FragmentState
import unnamed.FragmentCheckUtil
import unnamed.DramaMainView

/**
 * 主页
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * Set to true by showNewUserTip in both of its branches; onResume refreshes the float window
     * only while this is true and no tip view is attached.
     */
    private var checkTipShowFinish = false

    /**
     * Found in the layout in onViewCreated; stays null until then.
     */
    @Nullable
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    /**
     * Built on the first showDoubleItSuccessRedEnvelopeViewDialog call and reused by every later
     * call.
     */
    @Nullable
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Full-screen overlay added by showAdLoadingAnimatorView; dismissAdLoadingAnimatorView removes
     * it and clears this reference.
     */
    @Nullable
    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * Built once in showGuideViewFragment; onBackPressed gives it the first chance to consume a
     * back press while it is added.
     */
    @Nullable
    private var guideViewFragment: GuideViewFragment? = null

    /**
     * 是否已经显示过新版弹窗
     */
    private var hasShowGuideViewFragment: Boolean = false

    /**
     * Built on the first hide animation and reused, so only the onFinished callback passed on that
     * first call is kept.
     */
    @Nullable
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Cached by innerBuyFragment(isNewUser) and cleared when the inner-buy page closes, so the
     * next open builds a fresh instance.
     */
    @Nullable
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    /**
     * Guide event held back for an old user until checkShowGuide runs; read and written only
     * inside synchronized(this).
     */
    @Nullable
    private var mDramaHolderBUIDone: MainFragmentSubscriber? = null

    /**
     * 用于判断第一次切tab是否需要展示切换广告
     */
    @Nullable
    private var needShowSwitchAd: Boolean? = null

    /**
     * Created once per fragment by the private showNewUserRedPocketDialog; a null value counts as
     * dismissed in newUserRedPocketDialogIsDismiss.
     */
    @Nullable
    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    /**
     * Added full screen by showNewUserRedPocketLoadingView and removed on the UI thread by
     * dismissNewUserRedPocketLoadingView.
     */
    @Nullable
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    /**
     * Second loading overlay, with the same add and remove pairing as the field above, through the
     * methods ending in 2.
     */
    @Nullable
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    /**
     * Cleared by its own dismiss listener; while it is non-null, onBackPressed dismisses it
     * instead of passing the press on.
     */
    @Nullable
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    /**
     * Non-null from showNewUserTip(context) until the tip's onDismiss callback; onResume and
     * onBackPressed both test it.
     */
    @Nullable
    private var newUserTipView: NewUserTipView? = null

    /**
     * Index of the current page, updated on every onPageSelected; the float window, the back press
     * and the tab mask all use it to find the current tab fragment.
     */
    private var selectedPosition: Int = 0

    @Nullable
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Bottom tab adapter built in showTabPage; refreshTabUI notifies only the rows whose selection
     * changed.
     */
    @Nullable
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Becomes true when checkShowGuide finds no pending event, so the next guide event for an old
     * user is shown at once instead of being stored.
     */
    private val isCanShowGuide = AtomicBoolean(false)

    /**
     * Resolved on first access from the fragment's current view; if first read before the view
     * exists, the lazy caches null for the life of the fragment.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }

    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }

    private val tabContainerMask: View? by lazy { view?.findViewById<View>(R.id.tab_container_mask) }

    /**
     * Built on first access with requireActivity, which throws if the fragment is not attached at
     * that moment.
     */
    val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }

    /**
     * Looks up the fragment for the tab at the given position and calls DramaRouterPath.fuLiPage
     * only when that fragment is a DramaFuliFragment; a missing fragment gives an empty name,
     * which never matches.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)

        var className = fragment?.javaClass?.simpleName
        if (className == null) {
            className = ""
        }

        if (className == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage { DramaMainFragmentCheckSensorsTrack1.invoke(it) }
        }
    }

    /**
     * 校验是否引导
     */
    fun checkShowGuide() {
        // Pairs with newUserRedPocketMaskEvent under the same lock: if the event came first, it is
        // shown now; otherwise the flag is set so the event shows as soon as it arrives. The lock
        // stops both sides from missing each other.
        synchronized(this) {
            val pendingEvent = mDramaHolderBUIDone
            if (pendingEvent != null) {
                showGuideViewFragment(pendingEvent)
            } else {
                isCanShowGuide.set(true)
            }
        }

    }

    /**
     * Leaving the first tab turns the switch-ad feature off; returning to tab 0 turns it back on.
     * Whether to show the ad is asked once and cached. Example: the first switch to tab 1 finds
     * null and asks; if the answer is true, the ad is checked for tab 1's fragment, and a later
     * switch to tab 2 uses the cached true directly.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(false)
            // Local copy so the nullable field can be smart-cast and compared.
            val needShowSwitchAd = needShowSwitchAd
            if (needShowSwitchAd == null) {
                // The answer is cached before it is used, so switches after this callback never
                // repeat the query.
                TabSwitchUtil.instance.isNeedShowSwitchAd { isNeedShowSwitchAd ->
                    this.needShowSwitchAd = isNeedShowSwitchAd
                    if (isNeedShowSwitchAd) {
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        val activity = activity
                        if (activity != null) {
                            TabSwitchUtil.instance.checkShowSwitchAd(activity, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else {
                if (needShowSwitchAd == true) {
                    val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                    val activity = activity
                    if (activity != null) {
                        TabSwitchUtil.instance.checkShowSwitchAd(activity, fragment?.javaClass?.simpleName ?: "")
                    }
                }
            }
        } else {
            // Only position 0 re-enables the ad; any negative position changes nothing.
            if (position == 0) {
                TabSwitchUtil.instance.setSwitchAdEnabled(true)
            }
        }
    }

    /**
     * No-op when there is no overlay, so it can be called more than once.
     */
    private fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Creates the listener on first use and returns the cached one afterward.
     */
    private fun getHideTabMaskAnimationListener(onFinished: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = HideTabMaskAnimationListener(onFinished)
        }
        return hideTabMaskAnimationListener!!
    }

    // 遮罩淡出结束后隐藏
    private fun hideTabMaskFinished(tabContainerMask: View): () -> Unit = {
        tabContainerMask.visibility = View.GONE
    }

    private fun getShowTabMaskAnimationListener(onFinished: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = ShowTabMaskAnimationListener(onFinished)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Fades the tab mask out with a decelerating animation. The mask is recolored only for a
     * non-empty color string, and Color.parseColor throws for a string it cannot parse. The
     * navigation bar is set to the white resource color, and the cached listener hides the mask
     * when the fade ends.
     */
    private fun hideTabMask(maskColor: String?, animatorDuration: Long) {
        val tabContainerMask = tabContainerMask
        if (tabContainerMask != null) {
            if (!maskColor.isNullOrEmpty()) {
                tabContainerMask.setBackgroundColor(Color.parseColor(maskColor))
            }
            activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(tabContainerMask.context, R.color.color_ffffff)) }

            // cancel stops any show animation still running, so the fade starts from the mask's
            // current alpha.
            tabContainerMask.animate()?.run {
                cancel()
                this.alpha(0.0f)
                setListener(getHideTabMaskAnimationListener(hideTabMaskFinished(tabContainerMask)))
                duration = animatorDuration
                interpolator = DecelerateInterpolator(1.0f)
                start()
            }
        }
    }

    /**
     * Returns the cached inner-buy fragment, or builds one through ARouter, passing a path chosen
     * by isNewUser and the isNewUser flag itself. Once cached, later calls return it even if
     * isNewUser differs. The as casts throw if the route resolves to another fragment type.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val path = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // A user in any matched test group gets the DramaInnerBuyFragmentB variant.
            if (UserGroupTestManager.instance.isAnyGroupMatched()) {
                //内购b
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                // All other users get the DramaInnerBuyFragment variant.
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Asks the presenter asynchronously whether the float window may react; if so, it passes the
     * simple class name of the fragment at selectedPosition, read when the answer arrives, to the
     * float window.
     */
    fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow { canShow ->
            if (canShow) {
                activity?.let { activity ->
                    (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)?.let {
                        DramaCommonWebView.floatWindow.onPageChange(activity, it.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Sets visible to true only for the selected tab and notifies just the tabs that changed.
     * Example: going from tab 0 to tab 2 with three tabs notifies items 0 and 2 and leaves item 1
     * alone.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        mainTabs.forEachIndexed { index, someTab ->
            val oldSelected = someTab.visible
            val newSelected = index == position
            someTab.visible = newSelected
            if (oldSelected != newSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Adds a new full-screen ad loading overlay on each call, only when the root view is a
     * ViewGroup and a context exists.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            val context = context
            if (context != null) {
                dramaAdLoadingView = DramaAdLoadingView(context)
                // When the overlay reports its result, the award is requested from the presenter
                // and the overlay is removed.
                dramaAdLoadingView!!.onResultCallback = {
                    presenter.receiveAward()
                    dismissAdLoadingAnimatorView()
                }
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(dramaAdLoadingView, params)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Shows the double-it success dialog, building it on the first call. The red pack bean, with
     * the first award's amount, is stored in the dialog then, so later calls reuse that bean and
     * amount. Close and go both track a click and then refresh user info, each with its own
     * callback object. After the dialog is shown, a HomeEventHandler is posted 300 ms later.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(award: ReceiveAwardBean?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            // With no context, nothing is built, and the show call below does nothing.
            context?.let { DoubleItSuccessRedEnvelopeViewDialog(it) }?.apply {
                doubleItSuccessRedEnvelopeViewDialog = this
                this.goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val redPackBean = ProgressRedpackBean().apply {
                    // Amount falls back to 0.0 when the award or its amount is null.
                    this.amount = award?.amount ?: 0.0
                }
                doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = redPackBean
                doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = {
                    DramaTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.instance.refreshUserInfo(DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog111(this@DramaMainFragment, redPackBean, it))
                }
                doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = { it ->
                    DramaTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.instance.refreshUserInfo(DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog121(this@DramaMainFragment, redPackBean, it))
                }
            }
        }

        DramaTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Posted after a 300 ms delay rather than at once.
        ThreadUtil.runDelayed({
            EventBus.getDefault().post(HomeEventHandler())
        }, 300L)
    }

    /**
     * 展示引导弹窗
     */

    private fun showGuideViewFragment(event: MainFragmentSubscriber) {
        // Built once; its callback shows the float window unless real-lottery-withdraw mode is on,
        // where it does so only when the result is false.
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(
                object : BooleanCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (OperateModeUtil.getInstance().isRealLotteryWithdrawMode()) {
                            if (!result) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            )

            // In that mode, neither the back key nor a tap on the mask can dismiss the guide.
            if (OperateModeUtil.getInstance().isRealLotteryWithdrawMode()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
        }

        // Runs through the main service, then adds the guide to fra_container with its lifecycle
        // capped at RESUMED. commitAllowingStateLoss keeps the commit from throwing after state is
        // saved. The shown flag is set only after a commit, so an invalid fragment leaves later
        // events free to retry.
        ComponentManager.getInstance().getMainService().execute {
            guideViewFragment?.run {
                if (!FragmentCheckUtil.isInvalid(this@DramaMainFragment)) {
                    setDramaHolderBUIDone(event)
                    this@DramaMainFragment.parentFragmentManager.beginTransaction().add(R.id.fra_container, this)
                        .setMaxLifecycle(this, Lifecycle.State.RESUMED).commitAllowingStateLoss()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * 弹出新人红包弹框
     */
    private fun showNewUserRedPocketDialog(fragment: DramaMainFragment, enableOpenTimber: Boolean) {
        // Does nothing without an activity. The dialog and its three callbacks are set up only
        // once.
        fragment.activity?.let { act ->
            if (fragment.newUserRedPocketDialog == null) {
                fragment.newUserRedPocketDialog = UnlockDramaDialog(act)
                fragment.newUserRedPocketDialog!!.enableBackPressedCancel = true
                // Opening the dialog tracks a click and shows the ad loading overlay.
                fragment.newUserRedPocketDialog!!.openRunnable = Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTracker.trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    fragment.showAdLoadingAnimatorView()
                }
                // When the open timer runs out, it takes the same path as a manual open.
                fragment.newUserRedPocketDialog!!.openTimeOutRunnable = Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTracker.trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    fragment.showAdLoadingAnimatorView()
                }
                // Back press stops the presenter's timer and then fetches the user type for the
                // follow-up callback.
                fragment.newUserRedPocketDialog!!.backPressedRunnable = Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTracker.trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    fragment.presenter.disposeTimer()
                    DataCenter.instance.getUserType(DramaMainFragmentShowNewUserRedPocketDialogCallback(fragment))
                }
            }

            // Re-applied on every call, so each show can turn the open timer on or off.
            fragment.newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.newUserRedPocketDialog?.show(null, null, 4)

            DramaTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * Adds a new full-screen loading view, starts its animation and tracks a show, only when the
     * root view is a ViewGroup and a context exists.
     */
    private fun showNewUserRedPocketLoadingView(fragment: DramaMainFragment) {
        if (fragment.view is ViewGroup) {
            val context = fragment.context
            if (context != null) {
                fragment.newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                (fragment.view as ViewGroup).addView(fragment.newUserRedPocketLoadingView, params)
                fragment.newUserRedPocketLoadingView?.playAnimation()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                DramaTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Same flow as the first loading view, but for the second loading view type and its field.
     */
    private fun showNewUserRedPocketLoadingView2(fragment: DramaMainFragment) {
        if (fragment.view is ViewGroup) {
            val context = fragment.context
            if (context != null) {
                fragment.newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                (fragment.view as ViewGroup).addView(fragment.newUserRedPocketLoadingView2, params)
                fragment.newUserRedPocketLoadingView2?.playAnimation()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                DramaTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Creates the tip view without attaching it; the view attaches itself through onAddView. Both
     * buttons fetch the user type and hand it to their own callback objects.
     */
    private fun showNewUserTip(context: Context) {
        newUserTipView = NewUserTipView(context)
        newUserTipView!!.setCallback(object: NewUserTipView.TipCallback {
            override fun onAutoBtnClick() {
                DataCenter.instance.getUserType(DramaMainFragmentShowNewUserTipAutoBtnClickCallback(this@DramaMainFragment))
            }

            override fun onShowUnlockSuccess() {
                showNewUserUnLockSuccessTip()
            }

            // getView is the fragment's root here; if it is not a ViewGroup, the tip is never
            // attached.
            override fun onAddView(view: View) {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (getView() as? ViewGroup)?.addView(view, params)
            }

            // A dismiss the user made, not an auto dismiss, also refreshes the float window.
            // Clearing the field lets onResume and onBackPressed see that no tip is attached.
            override fun onDismiss(view: View, isAutoDismiss: Boolean) {
                view.visibility = View.GONE
                if (!isAutoDismiss) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageChangeForFloatWindow()
                }
                (getView() as? ViewGroup)?.removeView(view)
                newUserTipView = null
            }

            override fun onBtnClick() {
                DataCenter.instance.getUserType(DramaMainFragmentShowNewUserTipBtnClickCallback(this@DramaMainFragment))
            }

        })

    }

    /**
     * Aligns the success animation with the top of the drama data in tab 0, when that fragment
     * implements HomeDataView and reports a positive top. The cast needs showTabPage to have set
     * the adapter first, or it throws.
     */
    private fun showNewUserUnLockSuccessTip(context: Context) {
        newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
        viewPager?.let {
            (it.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0).run {
                if (this is HomeDataView) {
                    val drawT = getDramaDataTop()
                    if (drawT > 0) {
                        newUserTipUnlockSuccessView!!.setAnimatorTopMargin(drawT)
                    }
                }
            }
        }

        // The dismiss listener detaches the view and clears the field, so a later back press
        // passes through.
        newUserTipUnlockSuccessView!!.dismissListener = (object : NewUserTipUnlockSuccessView.DismissListener {
            override fun onDismiss(selfView: View) {
                selfView.visibility = View.GONE
                (getView() as? ViewGroup)?.removeView(selfView)
                newUserTipUnlockSuccessView = null
            }
        })

        // Attached last, after the margin and listener are set.
        val params1 = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (getView() as? ViewGroup)?.addView(newUserTipUnlockSuccessView, params1)

    }

    /**
     * Copies the award into the dialog's bean, using 0 defaults for missing numbers. When b is
     * true, the dialog shows the expiry, grant and deny both lead to showStrongNetEarnCloseOrGo,
     * and a HomeEventHandler follows 300 ms after the show. When b is false, the go text depends
     * on an async reward status check, and the result goes to DramaUtil.onPairReady.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(award: ReceiveAwardBean?, b: Boolean) {
        newUserRedPocketSuccessDialog.setListener(
            RedPocketSuccessBean().apply {
                title = award?.title
                subTitle = award?.subTitle
                startTime = award?.startTime ?: 0L
                endTime = award?.endTime ?: 0L
                type = award?.type ?: 0
                amount = award?.amount ?: 0.0
                totalAmount = award?.totalAmount ?: 0.0
                withdrawAmount = award?.withdrawAmount ?: 0.0
                extra = award?.extra
                status = award?.status ?: 0
            }
        )
        if (b) {
            newUserRedPocketSuccessDialog.expiryVisible = true
            newUserRedPocketSuccessDialog.descText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.setGrantCallback { _, _ ->
                DramaTracker.trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                showStrongNetEarnCloseOrGo()
            }
            newUserRedPocketSuccessDialog.setDenyCallback { _, _ ->
                DramaTracker.trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                showStrongNetEarnCloseOrGo()
            }
            DramaTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()

            ThreadUtil.runDelayed({
                EventBus.getDefault().post(HomeEventHandler())
            }, 300L)
        } else {
            newUserRedPocketSuccessDialog.expiryVisible = false
            // The go text is set inside the callback, so it is ready before the lambda object
            // receives the status.
            DataCenter.instance.checkRewardStatus {
                if (it) {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaUtil.onPairReady(ShowStrongNetEarnNewUserRedPocketSuccessDialogLambda(this, it))
            }
        }
    }

    /**
     * Both buttons of the success dialog end here, where the next step is chosen from the user
     * type by CloseOrGoCallback.
     */
    private fun showStrongNetEarnCloseOrGo() {
        DataCenter.instance.getUserType(CloseOrGoCallback(this))
    }

    /**
     * Shows the tab mask: it is made visible before fading to full alpha with a linear
     * interpolator, and the navigation bar is set to the black resource color. setListener(null)
     * is needed because a ViewPropertyAnimator keeps its listener across animations; otherwise the
     * hide listener would end this fade by setting the mask to GONE.
     */
    private fun showTabMask(maskColor: String?, animatorDuration: Long) {
        val tabContainerMask = tabContainerMask
        if (tabContainerMask != null) {
            if (!maskColor.isNullOrEmpty()) {
                tabContainerMask.setBackgroundColor(Color.parseColor(maskColor))
            }
            tabContainerMask.visibility = View.VISIBLE
            activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(tabContainerMask.context, R.color.color_000000)) }
            tabContainerMask.animate()?.run {
                cancel()
                this.alpha(1.0f)
                setListener(null)
                duration = animatorDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * Enables the dialog's open timer and then asks the dialog to check whether to start it; both
     * do nothing while the dialog is null.
     */
    private fun startNewUserRedPocketDialogOpenTimber(fragment: DramaMainFragment) {
        fragment.newUserRedPocketDialog?.enableStartOpenTimber(true)
        fragment.newUserRedPocketDialog?.checkStartOpenTimber()
    }

    /**
     * Runs on the UI thread. Inside run, view resolves to the fragment's root, since the loading
     * view has no view property.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        ThreadUtil.runOnUiThread({
            newUserRedPocketLoadingView?.run {
                (view as? ViewGroup)?.removeView(this)
                newUserRedPocketLoadingView = null
            }
        })
    }

    /**
     * Same removal for the second loading view.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        ThreadUtil.runOnUiThread({
            newUserRedPocketLoadingView2?.run {
                (view as? ViewGroup)?.removeView(this)
                newUserRedPocketLoadingView2 = null
            }
        })
    }

    /**
     * Adds the inner-buy page over the main content with its lifecycle capped at RESUMED. On
     * close, the presenter rechecks the new-user tip unless the page finished, and then the
     * fragment is removed and the cache cleared so the next open builds it again.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        parentFragmentManager.run {
            if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val fragment = innerBuyFragment(isNewUser)
            innerBuyFragment = fragment
            fragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
                override fun onClose(f: Fragment, isFinish: Boolean) {
                    if (!isFinish) {
                        presenter.checkNewUserTip()
                    }

                    beginTransaction().remove(fragment).commitAllowingStateLoss()
                    innerBuyFragment = null
                }
            })
            beginTransaction().add(R.id.fra_container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
        }
    }

    /**
     * Layout inflated by the base fragment.
     */
    override fun layoutResID() = R.layout.gz_drama_main_fragment

    /**
     * Sticky, so a MainEventHandler posted before registration in onViewCreated is still
     * delivered. The target is matched in order against three substrings to select tab 0, 1 or 2
     * without animation; the first match wins, and no match changes nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(i: MainEventHandler) {
        val target = i.target
        when {
            target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }

            target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }

            target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /***
     * 新人红包弹框是否销毁
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        // A dialog that was never created counts as dismissed.
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * 监听是否存在弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: MainFragmentSubscriber?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Ignores a null event, a fragment that is no longer valid, or a guide that has already
        // been shown.
        if (event == null) {
            return
        }

        if (FragmentCheckUtil.isInvalid(this)) {
            return
        }

        //如果已经弹出新版弹窗
        if (hasShowGuideViewFragment) {
            return
        }

        // The user type arrives asynchronously, so the guide is decided only once it is known.
        DataCenter.instance.getUserType {
            //老用户进来触发
            if (UserUtil.isOldUser(it)) {
                //线程安全
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        // Only the latest event is kept; a second event before checkShowGuide
                        // replaces the first.
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else { //新用户进来触发
                showGuideViewFragment(event)
            }
        }
    }

    /**
     * 返回按钮点击事件
     */
    override fun onBackPressed(): Boolean {
        // Offers the press in priority order: guide, float window script, inner-buy page, new-user
        // tip, unlock tip, current tab, then the base class. The first one that consumes it
        // returns true.
        guideViewFragment?.run {
            if (isAdded && !isRemoving) {
                onBackPressed()
                return true
            }
        }

        //如果可以拦截就不再处理
        if (DramaCommonWebView.floatWindow.evaluateJsIfReady()) {
            return true
        }

        innerBuyFragment?.run {
            if (isAdded && !isRemoving) {
                onBackPressed()
                return true
            }
        }

        // Returns true at once; stopping the timer for new users happens later, when the user type
        // arrives.
        newUserTipView?.run {
            DataCenter.instance.getUserType {
                if (UserUtil.isNewUser(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.disposeTimer()
                }
            }
            DramaTracker.trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            dismiss(false)

            return true
        }

        newUserTipUnlockSuccessView?.run {
            dismiss()
            return true
        }

        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)?.run {
            // Only LayoutBaseFragment tabs are asked, and the press falls through when they
            // decline.
            if (this is LayoutBaseFragment) {
                if (onBackPressed()) {
                    return true
                }
            }
        }

        return super.onBackPressed()
    }

    /**
     * Unregisters before the presenter is destroyed, so no event reaches a torn-down screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.floatWindow.hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Refreshes the float window after the tip flow has finished.
     */
    override fun onResume() {
        super.onResume()
        //判断手动关闭新人提醒悬浮窗的情况
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
    }

    /**
     * Registers for events first and disables swiping, so pages change only through tab clicks or
     * events. The empty click listener lets the mask absorb taps instead of passing them to the
     * tabs beneath. The presenter steps that need an activity are skipped when there is none.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils2.setLightStatusBar(activity)
        viewPager?.isUserInputEnabled = false
        tabContainerMask?.setOnClickListener { }

        presenter.requestTab()
        activity?.let {
            DramaCommonWebView.floatWindow.recordActivity(it)
            presenter.bindActivity(it)
            presenter.checkPreLoadDrama(it)
            presenter.startMainFlow(it)
        }

        // Looked up from the view passed in rather than through a lazy delegate.
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Pauses on the UI thread; does nothing when no dialog exists.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        ThreadUtil.runOnUiThread({
            newUserRedPocketDialog?.pauseOpenTimber()
        })
    }

    /**
     * Passes the result, this fragment and the award to a callback that runs once the user type is
     * known.
     */
    override fun receiveAward(success: Boolean, award: ReceiveAwardBean?) {
        DataCenter.instance.getUserType(DramaMainFragmentReceiveAward1(success, this, award))
    }

    /**
     * Resumes on the UI thread; does nothing when no dialog exists.
     */
    override fun resumeNewUserRedPocketDialogOpenTimber() {
        ThreadUtil.runOnUiThread({
            newUserRedPocketDialog?.resumeOpenTimber()
        })
    }

    /**
     * Shows nothing when detached from an activity.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.floatWindow.show(it)
        }
    }

    /**
     * 弹出新人红包弹框
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        // Posts to the UI thread and then calls the private two-argument overload.
        ThreadUtil.runOnUiThread({
            showNewUserRedPocketDialog(this, enableOpenTimber)
        })
    }

    /**
     * UI-thread wrapper for the private builder of the first loading view.
     */
    override fun showNewUserRedPocketLoadingView() {
        ThreadUtil.runOnUiThread({
            showNewUserRedPocketLoadingView(this)
        })
    }

    /**
     * UI-thread wrapper for the private builder of the second loading view.
     */
    override fun showNewUserRedPocketLoadingView2() {
        ThreadUtil.runOnUiThread({
            showNewUserRedPocketLoadingView2(this)
        })
    }

    /**
     * When show is true, the tip is built on the UI thread only if a root ViewGroup and a context
     * exist. When false, the float window is refreshed after 1000 ms. The finish flag is set
     * either way, even when no tip was built.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                val context = context
                if (context != null) {
                    ThreadUtil.runOnUiThread({
                        showNewUserTip(context)
                    })
                }
            }
        } else {
            ThreadUtil.runOnUiThreadDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000L)
        }

        checkTipShowFinish = true
    }

    /**
     * Builds the unlock success tip on the UI thread only when a root ViewGroup and a context
     * exist.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            val context = context
            if (context != null) {
                ThreadUtil.runOnUiThread({
                    showNewUserUnLockSuccessTip(context)
                })
            }
        }
    }

    /**
     * Builds one bottom tab per FragmentState in a single row, using the tab count as the span
     * count. GridLayoutManager rejects a span count below 1, so an empty list throws. Tab clicks
     * switch pages without animation and report the position.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        weatherTabContainer?.run {
            //底tab
            layoutManager = GridLayoutManager(context, mainTabs.size)
            tabAdapter = MainTabAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    PositionTracker.reportPosition(position)
                }
            }
            adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.run {
            // Keeps every tab alive offscreen; ViewPager2 rejects 0, so this also needs at least
            // one tab.
            offscreenPageLimit = mainTabs.size
            adapter = TabNewsFragmentFragmentStateAdapter(this@DramaMainFragment, mainTabs)
            // The first onPageSelected, fired when the adapter attaches, is skipped, so the float
            // window, switch ad and tracking run only on real switches. Tab state and
            // selectedPosition update on every call.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position

                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)

                        checkSensorsTrack(position)
                    }

                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * UI-thread wrapper that starts the dialog's open timer.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        ThreadUtil.runOnUiThread({
            startNewUserRedPocketDialogOpenTimber(this)
        })
    }

    /**
     * Hide requests always run. Show requests for the guide or share page are dropped unless the
     * current tab's lowercase class name contains the matching token, and a null pagePath uses a
     * default path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(i: MainFragmentEventHandler) {
        if (i.isShow) {
            //获取当前Fragment界面
            val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
            val className = fragment?.javaClass?.simpleName ?: ""
            //小写类名
            val name = className.lowercase(Locale.ROOT)

            // 获取界面信息
            val path = i.pagePath ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //如果之会走自己界面的蒙版
            if (DramaRouterPath.guidePath == path && !name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return
            }
            if (DramaRouterPath.sharePath == path && !name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return
            }

            showTabMask(i.maskColor, i.duration)
        } else {
            hideTabMask(i.maskColor, i.duration)
        }
    }

    /**
     * Links the presenter back to this fragment as its view before the base class uses it.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            dialogView = this@DramaMainFragment
        }
    }

    /**
     * Returns the fragment instances held in each FragmentState instead of creating new ones, so
     * getFragment and createFragment give the same object for a position. An index outside the
     * list throws.
     */
    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, @NotNull private val tabs: List<FragmentState>) : FragmentStateAdapter(fragment) {
        fun getFragment(position: Int): Fragment = tabs[position].fragment

        override fun createFragment(position: Int): Fragment = tabs[position].fragment

        override fun getItemCount() = tabs.size
        fun getTabs() = tabs
    }
}
