package com.syvetor.drama.play

import unnamed.BalanceResponse
import unnamed.DecimalMath

class ClickDoubleViewBalanceCallback(val view:DoubleItRedEnvelopeView, val addBalance:String, val ivRedPocketPosition: IntArray?):(BalanceResponse.BalanceInfo) -> Unit {

    override fun invoke(config: BalanceResponse.BalanceInfo) {
        val currentBalanceStr = DecimalMath.subtractBig(
            config.showBalance,
            addBalance
        ).toString()
        view.playBalanceAddAnimation(currentBalanceStr, addBalance, ivRedPocketPosition, 1.0f)
    }
}
