package unnamed;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 会员购买服务：商品、下单、支付与订单查询
 */
public interface InnerBuyService extends AdBase {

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
