/*
 * Function object for a balance request that derives the pre-credit balance as showBalance minus
 * addBalance and plays the view's balance-add animation from it at tension 1.0.
 */
package com.syvetor.drama.play

import unnamed.UserInfo2
import unnamed.DecimalMath

class ClickDoubleViewBalanceCallback(val view:DoubleItRedEnvelopeView, val addBalance:String, val ivRedPocketPosition: IntArray?):(UserInfo2.BalanceInfo) -> Unit {

    override fun invoke(config: UserInfo2.BalanceInfo) {
        val currentBalanceStr = DecimalMath.subtractBig(
            config.showBalance,
            addBalance
        ).toString()
        view.playBalanceAddAnimation(currentBalanceStr, addBalance, ivRedPocketPosition, 1.0f)
    }
}
