/*
 * Picks the first entry whose withdrawStatus is 0 and type is 3, and whose first condition has
 * type 4 with a target at or above p2. It calls withdrawInfo directly on the caller's thread, not
 * through ThreadUtil.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2
import unnamed.UserProfile3

//找到当前的需要提现的信息
class CurrentMaxWithdrawInfoFinder(
    private val dataCenter: DataCenter,
    private val withdrawInfo: (UserInfo2.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserProfile3
) : (Long, Int) -> Unit {

    override fun invoke(p1: Long, p2: Int) {
        val tagList = dataCenter.tagList
        if (tagList.isNullOrEmpty()) { //没有tagList 说明没有提现信息
            withdrawInfo.invoke(null)
            return
        }

        // A dailyLimit of at least p2 yields null before any entry is checked; for example,
        // dailyLimit 50 and p2 30 give null.
        if (movieTicketBalanceBean.dailyLimit >= p2) {
            withdrawInfo.invoke(null)
            return
        }

        tagList.forEach {
            if (it.withdrawStatus == 0 //未领取
                && it.type == 3
                && !it.withdrawConditions.isNullOrEmpty()
            ) {
                val item = it.withdrawConditions!![0]
                // Only withdrawConditions[0] is tested. With targets 10, 20, 30 and p2 = 15, the
                // 20 entry is returned.
                if (item.conditionType == 4
                    && item.targetNum >= p2
                ) {
                    withdrawInfo.invoke(it)
                    return
                }
            }
        }
        withdrawInfo.invoke(null)
    }
}
