/*
 * Checks the all-withdraw threshold. When it is reached, the next reach count is reported to
 * analytics along with the balance and configAllWithdrawTimes. The count is then saved through
 * DataCenter.saveLevel and sent through DramaNetModel.reportStatus. When isConfigReached is false,
 * nothing is reported or saved.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsReporter
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 检查是否达到大额提现阈值
 */
val DramaPlayPresenterCheckAllWithdrawThreshold = { isConfigReached: Boolean, curBalance: Double, userWithdrawInfo: UserInfo2.BalanceInfo.UserWithdrawInfo? ->
    val tag = WithdrawUtil.tag
    val isConfigReachedTag = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    ) + isConfigReached

    if (isConfigReached) {
        val curReachTimes = userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0
        // The count sent is the stored reach count plus one: a stored 2 gives 3, and null withdraw
        // info gives 1.
        val reportReachedTimes = curReachTimes + 1
        val allTimes = userWithdrawInfo?.configAllWithdrawTimes ?: 0
        AnalyticsReporter.reportWithdrawal(reportReachedTimes, curBalance, allTimes)

        DataCenter.getInstance().saveLevel(reportReachedTimes)
        DramaNetModel.getInstance().reportStatus(reportReachedTimes)
    }
}
