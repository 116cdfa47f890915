/*
 * Wraps the in-app purchase flow. queryCommodityList fetches the member goods list from
 * DataCenter, and startPay hands a commodity id to the component-provided inner-buy service. The
 * service reports back through two callback objects that turn its JSON replies into order-id
 * strings for the caller's onSuccess and onError.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.BooleanCallback
import unnamed.StringDecoder
import unnamed.UserInfo2 as UserInfo

class InnerPay private constructor() {

    companion object {
        /**
         * Uses Kotlin lazy in its default synchronized mode, so the single instance is built once,
         * on first access to instance.
         */
        private val innerPayLazy = lazy { InnerPay() }
        val instance: InnerPay by innerPayLazy
    }

    /**
     * Linear scan that returns the first goods entry whose commodityId equals propsId, or null for
     * an empty list or no match.
     */
    private fun findCommodityById(
        propsId: String,
        list: List<UserInfo.MemberInfo.MemberGoods>
    ): UserInfo.MemberInfo.MemberGoods? {
        for (item in list) {
            if (item.commodityId == propsId) {
                return item
            }
        }
        return null
    }

    fun queryCommodityList(callback: BooleanCallback<List<UserInfo.MemberInfo.MemberGoods>?>) {
        DataCenter.instance.getMemberGoodsConfigs { result ->
            callback.onResult(result)
        }
    }

    fun startPay(activity: Activity, propsId: String, @ISyhInnerBuyService.PayMode payMode: Int, onSuccess: BooleanCallback<String?>, onError: BooleanCallback<String?>) {
        val service = ComponentManager.getInstance().getSyhInnerBuyService()
        val paramsInner = ISyhInnerBuyService.PayParams()
        paramsInner.setCommodityId(propsId)
        // Pay type is fixed to 1 for every call, while payMode is passed through from the caller.
        paramsInner.setPayType(1)
        service.pay(activity, paramsInner, payMode, PayCallback(onError,onSuccess),
            PayResultCallback(onError))

    }


    class PayCallback(private val onError: BooleanCallback<String?>,private val onSuccess: BooleanCallback<String?>) : BooleanCallback<JSONObject?> {
        /**
         * A non-null reply counts as success, and its order id is read with optString, which
         * yields an empty string rather than null if the key is missing. A null reply goes to
         * onError with a fixed message.
         */
        override fun onResult(result: JSONObject?) {
            if (result != null) {//充值成功
                val orderId = result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onSuccess.onResult(orderId)
            } else {
                onError.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    class PayResultCallback(private val onError: BooleanCallback<String?>) : BooleanCallback<JSONObject?> {
        /**
         * Every path here ends in onError: a non-null reply passes its order id, and a null one
         * passes a fixed message.
         */
        override fun onResult(result: JSONObject?) {
            if (result != null) {//充值失败
                val orderId = result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onError.onResult(orderId)
            } else {
                onError.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

    }

}
