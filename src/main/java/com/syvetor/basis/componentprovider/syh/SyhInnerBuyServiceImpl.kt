/*
 * Hands payments to the inner-buy function from AppSdk. It sets the current user first, then wraps
 * the order id or the error message in a JSON object for the matching callback.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import android.app.Application
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.BooleanCallback
import unnamed.AppSdk
import unnamed.StringDecoder

/**
 * 内购支付交给内购功能模块（SDK 登记的 AppSdk.getInnerBuy()）下单与拉起支付
 */
internal class SyhInnerBuyServiceImpl(
    private val app: Application,
    private val userId: () -> String?
) : ISyhInnerBuyService {

    /**
     * The getter fetches the function again on each access rather than caching it.
     */
    private val innerBuy: FunctionInnerBuy get() = AppSdk.getInnerBuy()

    override fun pay(
        activity: Activity,
        params: ISyhInnerBuyService.PayParams,
        payMode: Int,
        onSuccess: BooleanCallback<JSONObject>,
        onFail: BooleanCallback<JSONObject>
    ) {
        innerBuy.setUserId(userId())
        val payParams = FunctionInnerBuy.PayParams()
        payParams.productId = params.commodityId
        // The payType value is passed into the subject field unchanged.
        payParams.subject = params.payType
        // A null orderId or message makes JSONObject.put drop the key, so the callback receives an
        // empty object.
        innerBuy.pay(activity, payMode, payParams, { result ->
            onSuccess.onResult(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result?.orderId))
        }, { error ->
            onFail.onResult(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error?.message))
        })
    }
}
