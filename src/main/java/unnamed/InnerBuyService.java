/*
 * Each default method passes its arguments unchanged to one abstract method, so an implementer
 * supplies only the abstract set. The pairings do not follow the names, so check the target before
 * changing either side.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 会员购买服务：商品、下单、支付与订单查询；以 {@link InnerBuyConstants} 登记，FunctionInnerBuy 的各项交给同义的方法
 */
public interface InnerBuyService extends InnerBuyConstants {

    /**
     * The id reaches trackEvent unchanged, so that implementation receives the user id as its
     * eventId.
     */
    default void setUserId(String userId) { trackEvent(userId); }

    default void checkToken(String token, ResultCallback<String> callback, ErrorCallback errorCallback) { fetchString(token, callback, errorCallback); }

    default void queryVipInfo(ResultCallback<FunctionInnerBuy.VipInfo> callback) { loadCommodities(callback); }

    /**
     * Lists all products through fetchRecords rather than fetchCommodityList.
     */
    default void getAllProducts(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) { fetchRecords(callback, errorCallback); }

    /**
     * The keyword arrives at fetchCommodityList as its goodsType argument.
     */
    default void getProducts(String keyword, ResultCallback<JSONArray> callback, ErrorCallback errorCallback) { fetchCommodityList(keyword, callback, errorCallback); }

    /**
     * payMethod becomes startPurchase's commodity argument, and params becomes its order argument.
     */
    default void pay(Activity activity, int payMethod, FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) { startPurchase(activity, payMethod, params, callback, errorCallback); }

    /**
     * The same arguments go to different targets: paying on the top activity calls submitOrder,
     * and paying with an installed app calls verifyOrder.
     */
    default void payOnTopActivity(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) { submitOrder(params, callback, errorCallback); }

    default void payWithInstalledApp(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) { verifyOrder(params, callback, errorCallback); }

    /**
     * Order history comes from fetchHistory, separate from the fetchRecords call used for all
     * products.
     */
    default void queryOrders(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) { fetchHistory(callback, errorCallback); }

    void loadCommodities(ResultCallback<FunctionInnerBuy.VipInfo> callback);

    void fetchCommodityList(@FunctionInnerBuy.CommodityType String goodsType, ResultCallback<JSONArray> callback, ErrorCallback errorCallback);

    String getUserId();

    void submitOrder(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback);

    void startPurchase(Activity activity, int commodity, FunctionInnerBuy.PayParams order, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback);

    void verifyOrder(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback);

    void fetchRecords(ResultCallback<JSONArray> callback, ErrorCallback errorCallback);

    void fetchHistory(ResultCallback<JSONArray> callback, ErrorCallback errorCallback);

    void trackEvent(String eventId);

    void fetchString(String param, ResultCallback<String> callback, ErrorCallback errorCallback);
}
