/*
 * Works out whether an award has just carried the user's balance across a withdrawal threshold,
 * using balance info that DataCenter returns asynchronously, and reports the answer, the threshold
 * and the withdraw info through a callback. Both checks report true only when the amount before
 * the award is below the threshold and the current amount is at or above it, so a balance that was
 * already over the threshold reports false.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserInfo2.BalanceInfo.UserWithdrawInfo

object WithdrawUtil {
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 全量提现 达到提现门槛
     */
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double, callback: (Boolean, Double, UserWithdrawInfo?) -> Unit
    ) {
        // The callback runs inside the balance response, so callers get the result asynchronously.
        // A missing withdraw info or config value gives a threshold of 0.0, and then a
        // non-negative beforeAwardBalance can never be below it, so the result is false.
        DataCenter.getInstance().requestBalanceInfo { balanceInfo ->
            val minAllWithdrawMoney =
                balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minAllWithdrawMoney +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.balance
            // Example: threshold 10.0, beforeAwardBalance 8.0, balance 12.0 gives true;
            // beforeAwardBalance 10.0 gives false because it was not below the threshold.
            if (beforeAwardBalance < minAllWithdrawMoney
                && balanceInfo.balance >= minAllWithdrawMoney
            ) {
                callback(true, minAllWithdrawMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, minAllWithdrawMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }

    /**
     * 达到提现门槛
     */
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double, callback: (Boolean, Double, UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().requestBalanceInfo { balanceInfo ->
            val beforeAwardTp = DataCenter.getInstance().buildPlayToken(
                balanceInfo, beforeAwardBalance.toString()
            )
            val afterAwardTp =
                DataCenter.getInstance().buildPlayToken(balanceInfo, balanceInfo.balance.toString())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardTp +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.withdrawMinMoney +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterAwardTp
            // Both sides are play tokens built by buildPlayToken and read back as Double, so the
            // comparison uses token values rather than the raw balances, against withdrawMinMoney
            // instead of the full-withdraw config.
            if (beforeAwardTp.toDouble() < balanceInfo.withdrawMinMoney
                && afterAwardTp.toDouble() >= balanceInfo.withdrawMinMoney
            ) {
                callback(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
