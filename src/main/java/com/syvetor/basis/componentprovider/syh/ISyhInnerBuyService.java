/*
 * Contract for in-app membership payment: the pay mode constants, the order parameters, and a pay
 * call with separate success and failure callbacks.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BooleanCallback;

/**
 * 会员内购支付
 */
public interface ISyhInnerBuyService {

    /**
     * PayMode checks these values only through lint at compile time; at runtime any int is
     * accepted.
     */
    int PAY_MODE_DEFAULT = 0;
    int PAY_MODE_WECHAT = 1;
    int PAY_MODE_ALIPAY = 2;

    /**
     * 支付方式
     */
    @IntDef({PAY_MODE_DEFAULT, PAY_MODE_WECHAT, PAY_MODE_ALIPAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /**
     * 下单参数
     */
    class PayParams {
        /**
         * The item to order; payType stays 0 when it is never set.
         */
        private String commodityId;
        private int payType;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    /**
     * 下单并拉起支付；成功时 onSuccess 收到含订单号的结果，失败时 onFail 收到含错误信息的结果
     */
    void pay(Activity activity, PayParams params, @PayMode int payMode,
             BooleanCallback<JSONObject> onSuccess, BooleanCallback<JSONObject> onFail);
}
