/*
 * Starts receiving an award. It keeps the given balance as the pre-award figure and asks
 * DataCenter to price the drama item with the ecpm, passing ReceiveAwardLambda for the priced bean
 * and ReceiveAwardStringLambda for the string callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaInfo
import unnamed.UserInfo2

internal class ReceiveAwardOuterLambda(
    private val dramaItem: DramaInfo,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(info: UserInfo2.BalanceInfo) {
        val balanceInfo = info
        val beforeAwardBalance = balanceInfo.balance
        DataCenter.getInstance().requestDramaPrice(
            dramaItem,
            ecpm,
            ReceiveAwardLambda(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardStringLambda
        )
    }
}
