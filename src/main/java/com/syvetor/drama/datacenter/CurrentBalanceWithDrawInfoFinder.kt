/*
 * Scans DataCenter.tagList for an entry whose withdrawStatus is 0, whose type is 3, and whose
 * first condition has type 4 with a target that p2 already reaches. It posts that entry, or null,
 * through ThreadUtil.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtil
import unnamed.UserInfo2

//找到当前的需要提现的信息
class CurrentBalanceWithDrawInfoFinder(
    private val dataCenter: DataCenter,
    private val withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {

    override fun invoke(p1: Long, p2: Int) {
        val tagList = dataCenter.tagList
        if (tagList.isNullOrEmpty()) { //没有tagList 说明没有提现信息
            ThreadUtil.post {
                withdrawInfoFun.invoke(null)
            }
            return
        }

        // List order decides the result, not the largest match: with targets 10, 20, 30 and p2 =
        // 25, the 10 entry is posted.
        tagList.forEach {
            if (it.withdrawStatus == 0 //未领取
                && it.type == 3
                && !it.withdrawConditions.isNullOrEmpty()
            ) {
                val item = it.withdrawConditions!![0]
                if (item.conditionType == 4
                    && p2 >= item.targetNum
                ) {
                    ThreadUtil.post {
                        withdrawInfoFun.invoke(it)
                    }
                    // Returning inside the inline forEach exits invoke, so the trailing null post
                    // never follows a match.
                    return
                }
            }
        }

        ThreadUtil.post {
            withdrawInfoFun.invoke(null)
        }
    }
}
