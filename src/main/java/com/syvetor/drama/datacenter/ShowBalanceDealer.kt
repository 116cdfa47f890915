/*
 * Builds display text from a BalanceInfo. A non-empty convertBalance goes through
 * DataCenter.formatBalance; otherwise dealShowBalance receives what StringDecoder.decode returns
 * for two empty arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//显示可提现的余额
class ShowBalanceDealer(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo2.BalanceInfo) -> Unit {

    override fun invoke(p1: UserInfo2.BalanceInfo) {
        // convertBalance is non-null, so TextUtils.isEmpty only catches a zero-length value here.
        if (!TextUtils.isEmpty(convertBalance)) {
            val balance = center.formatBalance(p1, convertBalance)
            dealShowBalance.invoke(balance)
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
