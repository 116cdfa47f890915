/*
 * Sends callback either DataCenter.buildPlayToken's text for the BalanceInfo and convertBalance,
 * or, if convertBalance is empty, StringDecoder.decode's result for two empty arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//显示可提现的余额
class ShowWithdrawBalanceDealer(
    private val convertBalance: String,
    private val callback: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo2.BalanceInfo) -> Unit {

    override fun invoke(p1: UserInfo2.BalanceInfo) {
        // TextUtils.isEmpty sees a non-null String here, so only zero length takes the else
        // branch.
        if (!TextUtils.isEmpty(convertBalance)) {
            val balance = center.buildPlayToken(p1, convertBalance)
            callback.invoke(balance)
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
