/*
 * Finishes receiving an award once the bean is priced. It tracks the price, runs
 * withdraw-threshold checks chosen by operate mode against the balance read before the award, then
 * tags the bean with its drama and reports success for the episode to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaInfo
import unnamed.DramaTracker
import unnamed.ReceiveAwardBean

internal class ReceiveAwardLambda(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaInfo,
    private val episodeIndex: Int
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(bean: ReceiveAwardBean) {
        DramaTracker.trackRedpacketPrice(bean.price)
        val operateModeUtil = OperateModeUtil
        // Big-cashback try-out and earn modes run both checks. Lottery-withdraw mode runs only the
        // reach check. Any other mode runs neither.
        if (operateModeUtil.getInstance().isRealBigCashbackTryOutMode() || operateModeUtil.getInstance().isRealEarnMode()) {
            presenter.checkReachWithdrawThreshold(beforeAwardBalance)
            presenter.handleAllWithdrawThreshold(beforeAwardBalance)
        } else if (operateModeUtil.getInstance().isRealLotteryWithdrawMode()) {
            presenter.checkReachWithdrawThreshold(beforeAwardBalance)
        }
        bean.dramaItem = dramaItem
        presenter.host?.receiveAward1Success(episodeIndex, bean)
    }
}
