/*
 * Sets the given string as message on the shared ReceiveAwardBean and posts the bean to
 * successCallback. Nothing is delivered when the callback is null.
 */
package com.syvetor.drama.datacenter

import unnamed.ReceiveAwardBean
import unnamed.ThreadUtil

//领取奖励后写入返回信息并回调
class ReceiveAward2Callback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {

    override fun invoke(p1: String) {
        receiveAwardBean.apply {
            message = p1
        }

        ThreadUtil.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
