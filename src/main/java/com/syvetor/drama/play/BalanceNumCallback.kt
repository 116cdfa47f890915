/*
 * Subtracts the added amount from the shown balance to get the balance before the reward. It then
 * dims the radar view to 0.6 alpha and starts the reward animation at the red pocket image's
 * bounds.
 */
package com.syvetor.drama.play

import unnamed.DecimalMath
import unnamed.UserInfo2
import unnamed.ViewBounds

class BalanceNumCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : Function1<UserInfo2.BalanceInfo, Unit> {
    override fun invoke(info: UserInfo2.BalanceInfo) {
        view.alpha = 0.6f

        // For example, a shown balance of 10.50 minus an addBalance of 0.30 gives 10.20. That
        // figure is formatted and passed as the first argument to showRewardAnimation.
        val subtractBigResult =
            DecimalMath.subtractBig(info.showBalance, addBalance)
        val balanceBefore = DecimalMath.formatNumber(subtractBigResult.toString())
        view.showRewardAnimation(
            balanceBefore, addBalance, ViewBounds.getViewBounds(view.redPocketImage), 8F
        )
    }
}
