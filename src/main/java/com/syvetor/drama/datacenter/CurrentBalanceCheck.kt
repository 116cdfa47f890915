/*
 * Reports true to couldWithDrawFun unless DecimalMath.greaterThan finds the entry's amount above
 * the shown balance, and false in that case.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalMath
import unnamed.UserInfo2

//检查提现信息 + 余额是否可以提现
class CurrentBalanceCheck(
    private val withdrawInfo: UserInfo2.WithdrawInfo,
    private val couldWithDrawFun: (Boolean) -> Unit
) : (UserInfo2.BalanceInfo) -> Unit {

    override fun invoke(p1: UserInfo2.BalanceInfo) {
        if (!DecimalMath.greaterThan(withdrawInfo.amount, p1.showBalance)) {
            couldWithDrawFun.invoke(true)
        } else {
            couldWithDrawFun.invoke(false)
        }
    }
}
