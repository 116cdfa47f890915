/*
 * Wraps one of two balance view implementations in a FrameLayout and forwards every IBalanceView
 * call to it. At construction it asks OperateModeUtil for the operate mode: lottery withdraw mode
 * uses DramaBalanceView2 directly, any other mode asks DataCenter whether this is the lottery and
 * level withdraw version and uses DramaBalanceView2 when it is, DramaBalanceView1 when it is not.
 * Until a view is chosen, the forwarding methods do nothing and onBackPressed returns false. While
 * attached, the view listens on the default EventBus and refreshes on each HomeEventHandler event.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeEventHandler
import unnamed.IBalanceView
import unnamed.UserProfile3

class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IBalanceView {

    // the concrete balance view chosen by the operate mode; all calls are forwarded to it
    private var balanceView: IBalanceView? = null

    init {
        // balanceView stays null until one of these callbacks assigns it.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                val view = DramaBalanceView2(context)
                balanceView = view
                addView(view)
            } else {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(object :
                        DataCenter.LotteryCallback {
                        override fun onResult(result: Boolean) {
                            // Only this branch sets the wrapper visible here; the lottery withdraw
                            // branch leaves visibility as it is.
                            setVisibility(
                                android.view.View.VISIBLE
                            )

                            if (result) {
                                val view = DramaBalanceView2(context)
                                balanceView = view
                                view.let {
                                    // ViewGroup.addView throws if the child already has a parent,
                                    // so any existing parent is removed first.
                                    it.parent?.let { parent ->
                                        if (parent is android.view.ViewGroup) {
                                            parent.removeView(it)
                                        }
                                    }
                                    addView(it)
                                }
                            } else {
                                val view = DramaBalanceView1(context)
                                balanceView = view
                                view.let {
                                    it.parent?.let { parent ->
                                        if (parent is android.view.ViewGroup) {
                                            parent.removeView(it)
                                        }
                                    }
                                    addView(it)
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun reset() {
        balanceView?.reset()
    }

    override fun setWithdrawEnabled(enabled: Boolean) {
        balanceView?.setWithdrawEnabled(enabled)
    }

    override fun show(
        viewGroup: android.view.ViewGroup?,
        from: IntArray?,
        to: IntArray?,
        userProfile: UserProfile3
    ) {
        // Visibility is forced even if no inner view has been chosen yet.
        setVisibility(android.view.View.VISIBLE)
        balanceView?.show(viewGroup, from, to, userProfile)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistration in onDetachedFromWindow, so events reach this
        // view only while it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no inner view exists, so the back press is not consumed.
        return balanceView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        balanceView?.refresh()
    }

    /**
     * Any HomeEventHandler posted on the default bus triggers a refresh on the main thread; the
     * event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(refreshBalanceEvent: HomeEventHandler) {
        refresh()
    }
}
