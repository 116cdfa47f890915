/*
 * Every method has a default body, so an implementer overrides only what it needs. reset, refresh,
 * onShow, the visibility and hint calls and setWithdrawEnabled do nothing unless overridden, and
 * onBackPressed returns false.
 */
package unnamed

import android.view.ViewGroup

/**
 * 余额视图。页面与弹窗以多个名字调用“带动画地显示余额”（show、showBalance、playAnimation…），
 * 都落到实现类覆写的 showAward / showSuccessMovieTicketAni 上；“可点击”开关同理落到 setWithdrawEnabled。
 */
interface IBalanceView {

    fun reset() {}

    fun refresh() {}

    fun onBackPressed(): Boolean = false

    fun onShow() {}

    fun onVisibilityChanged(visible: Boolean) {}

    fun showWithdrawHint() {}

    fun setWithdrawEnabled(enabled: Boolean) {}

    fun setEnabledState(enabled: Boolean) = setWithdrawEnabled(enabled)

    fun setBalanceEnabled(enabled: Boolean) = setWithdrawEnabled(enabled)

    fun setAnimationEnabled(enabled: Boolean) = setWithdrawEnabled(enabled)

    fun setAutoPlay(enabled: Boolean) = setWithdrawEnabled(enabled)

    /**
     * The container and the two coordinate arrays may be null and pass down the chain unchanged;
     * only the profile is non-null.
     */
    fun showSuccessMovieTicketAni(flAni: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) {}

    /**
     * playAnimation, for example, runs show, then showAward, then showSuccessMovieTicketAni.
     * Overriding showAward therefore catches every name but showSuccessMovieTicketAni; overriding
     * only show leaves direct showAward calls going to showSuccessMovieTicketAni.
     */
    fun showAward(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        showSuccessMovieTicketAni(viewGroup, from, to, userProfile)

    fun show(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        showAward(viewGroup, from, to, userProfile)

    fun showBalance(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        show(viewGroup, from, to, userProfile)

    fun showBalanceAnimation(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        show(viewGroup, from, to, userProfile)

    fun playAnimation(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        show(viewGroup, from, to, userProfile)

    fun playFlyAnimation(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        show(viewGroup, from, to, userProfile)

    fun playMoveTicketAnimation(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        show(viewGroup, from, to, userProfile)

    fun bindBalance(viewGroup: ViewGroup?, from: IntArray?, to: IntArray?, userProfile: UserProfile3) =
        show(viewGroup, from, to, userProfile)
}

/** 同一余额视图的另两个名字 */
typealias DramaBalanceView = IBalanceView

typealias DramaBalanceView2 = IBalanceView
