/*
 * Handles the balance returned after adding a movie ticket. It requests the drama's detail for the
 * episode being unlocked. On success it first runs whichever withdraw-threshold checks the current
 * operate mode calls for, then tells the host of success. On failure it tells the host of the
 * error. The balance is read once before the request, so both threshold checks use the value from
 * this callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaInfo
import unnamed.RequestParams
import unnamed.UserInfo2
import unnamed.UserProfile3

internal class DramaPlayPresenterAddMovieTicket1(
    private val dramaItem: DramaInfo,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        val curBalance = balanceInfo.balance
        DataCenter.getInstance()
            .requestDramaDetail(
                dramaItem,
                RequestParams().apply {
                    dramaId = dramaItem.dramaId.toString()
                    unlockIndex = unLockCurrent
                    // A drama whose episodes list is null is sent with an episode count of 0.
                    episodeCount = dramaItem.episodes?.size ?: 0
                },
                success = { userProfile3: UserProfile3 ->
                    if (OperateModeUtil.getInstance().isRealBigCashbackTryOutMode() || OperateModeUtil.getInstance()
                            .isRealEarnMode()
                    ) {
                        presenter.checkReachWithdrawThreshold(curBalance)
                        presenter.handleAllWithdrawThreshold(curBalance)
                    } else if (OperateModeUtil.getInstance().isRealLotteryWithdrawMode()) {
                        // 抽奖提现
                        presenter.checkReachWithdrawThreshold(curBalance)

                    }
                    userProfile3.appConfig = dramaItem
                    val episode = dramaItem.getEpisode(unLockCurrent)
                    presenter.host?.addMovieTicketSuccess(userProfile3, current, episode)
                },
                error = {
                    val episode = dramaItem.getEpisode(unLockCurrent)
                    presenter.host?.addMovieTicketError(
                        it,
                        current,
                        episode
                    )
                }
            )
    }
}
