/*
 * Plays the doubled red-envelope animation when a balance arrives, then schedules a tip and a hide
 * on timers. Every access to the view is null-safe.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.DecimalMath
import unnamed.ProgressRedpackBean
import unnamed.ThreadUtil
import unnamed.UserInfo2

class DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog121(
    private val fragment: DramaMainFragment,
    //红包实体
    private val redPackBean: ProgressRedpackBean,
    //红包的坐标
    private val ivRedPocketPosition: IntArray?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        invoke(value as UserInfo2.BalanceInfo)
        return Unit
    }

    fun invoke(redBalanceInfo: UserInfo2.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        //余额减去红包金额
        fragment.doubleItRedEnvelopeView?.playBalanceAddAnimation(
            (DecimalMath.subtractBig(
                redBalanceInfo.showBalance, redPackBean.amount.toString()
            )).toString(),
            redPackBean.amount.toString(),
            ivRedPocketPosition,
            1 / 1.0f
        )

        // Both delays count from this call. So the tip appears at one second, while the view is
        // still visible, and the hide follows at three seconds.
        ThreadUtil.runDelayed({ fragment.showNewUserTip(true) }, 1000L)
        //3秒后隐藏红包视图
        ThreadUtil.runDelayed(
            { fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE },
            3000L
        )

    }
}
