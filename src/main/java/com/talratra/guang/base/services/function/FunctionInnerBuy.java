/*
 * Declares the in-app purchase contract: current user id, token check, VIP info, product lists,
 * payment in three forms and order queries. Every operation takes callbacks instead of returning a
 * value. Results arrive through ResultCallback and failures through ErrorCallback, except for
 * queryVipInfo, which takes only a result callback. The nested classes carry plain data: PayParams
 * goes in, while PayResult and VipInfo come back.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback;

/**
 * 内购：会员信息、商品、下单支付与订单查询
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void checkToken(String token, ResultCallback<String> successCallback, ErrorCallback errorCallback);

    void queryVipInfo(ResultCallback<VipInfo> callback);

    void getAllProducts(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * keyword is marked with CommodityType, which declares no retention and adds no runtime check.
     */
    void getProducts(@CommodityType String keyword, ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void pay(Activity activity, int payMethod, PayParams params, ResultCallback<PayResult> successCallback, ErrorCallback errorCallback);

    /**
     * Differs from pay in its parameters only: no Activity and no payMethod are passed.
     */
    void payOnTopActivity(PayParams params, ResultCallback<PayResult> callback, ErrorCallback errorCallback);

    void payWithInstalledApp(PayParams params, ResultCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrders(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderNo, ResultCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    /** 商品类型 */
    @interface CommodityType {
    }

    /** 会员信息：到期时间与凭证 */
    class VipInfo {
        /**
         * expireTime and token are plain fields, and nothing here compares expireTime to a clock.
         */
        private long expireTime;
        private String token;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /** 下单参数 */
    class PayParams {
        private String productId;
        private int subject;
        /**
         * Stored as given, null included; nothing in this class parses it.
         */
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** 支付结果：订单号 */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 订单状态，由服务端 JSON 解析 */
    class OrderStatus {
    }
}
