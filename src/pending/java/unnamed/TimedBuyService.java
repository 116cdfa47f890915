package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购服务实现，各调用转交给 FunctionInnerBuyImpl 并计时
 */
public final class TimedBuyService extends ApplicationHolder implements InnerBuyService {

    private FunctionInnerBuyImpl service;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        service = new FunctionInnerBuyImpl(application);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadCommodities(SuccessCallback<FunctionInnerBuy.CommodityInfo> callback) {
        long startTime = System.currentTimeMillis();
        service.loadCommodities(callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodityList(@FunctionInnerBuy.CommodityType String goodsType, SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.fetchCommodityList(goodsType, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = service.getUserId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void submitOrder(FunctionInnerBuy.OrderRequest bId, SuccessCallback<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.submitOrder(bId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int commodity, FunctionInnerBuy.OrderRequest order, SuccessCallback<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.startPurchase(activity, commodity, order, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.queryOrderStatus(orderId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyOrder(FunctionInnerBuy.OrderRequest bId, SuccessCallback<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.verifyOrder(bId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchRecords(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.fetchRecords(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchHistory(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.fetchHistory(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String eventId) {
        long startTime = System.currentTimeMillis();
        service.trackEvent(eventId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchString(String param, SuccessCallback<String> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.fetchString(param, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
