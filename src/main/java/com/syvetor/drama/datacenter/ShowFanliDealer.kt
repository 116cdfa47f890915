/*
 * Hands dealShowFanli either DataCenter.resolveText applied to the BalanceInfo and convertFanli,
 * or, when convertFanli is empty, StringDecoder.decode's result for empty arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//显示返利文案
class ShowFanliDealer(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo2.BalanceInfo) -> Unit {

    override fun invoke(p1: UserInfo2.BalanceInfo) {
        // Because convertFanli is a non-null String, this test fails only for zero length.
        if (!TextUtils.isEmpty(convertFanli)) {
            val balance = center.resolveText(p1, convertFanli)
            dealShowFanli.invoke(balance)
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
