/*
 * Implements InnerBuyService by forwarding each call to a FunctionInnerBuyImpl that setApplication
 * creates. Each forward is timed, and the elapsed time is printed only when it exceeds a fixed
 * constant. setApplication must run first, because service starts as null and any other method
 * called earlier throws a NullPointerException. Several interface methods forward to delegate
 * methods with different names, for example loadCommodities to queryVipInfo, verifyOrder to
 * payWithInstalledApp and trackEvent to setUserId, so the delegate call is the place to look for
 * the actual behaviour. Results and errors come back only through the callbacks that are passed
 * in; getUserId is the only method that returns a value directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购服务实现，各调用转交给 FunctionInnerBuyImpl 并计时
 */
public final class TimedBuyService extends ApplicationHolder implements InnerBuyService {

    /**
     * Null until setApplication runs, and replaced by a fresh instance on every later
     * setApplication call.
     */
    private FunctionInnerBuyImpl service;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The super call runs before the delegate is built, and both receive the same Application
        // instance.
        super.setApplication(application);
        service = new FunctionInnerBuyImpl(application);
        long endTime = System.currentTimeMillis();
        // The print runs only when the elapsed time exceeds this constant, so a forward that takes
        // a few milliseconds prints nothing.
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadCommodities(ResultCallback<FunctionInnerBuy.VipInfo> callback) {
        long startTime = System.currentTimeMillis();
        // No error callback is passed here, so only the delegate decides what happens when the
        // query fails.
        service.queryVipInfo(callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodityList(@FunctionInnerBuy.CommodityType String goodsType, ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // goodsType is passed on unchanged, and the @CommodityType annotation limits which strings
        // callers are expected to supply.
        service.getProducts(goodsType, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // This reads from the same delegate that trackEvent writes through setUserId, so the value
        // it returns follows the latest trackEvent call.
        String userId = service.getUserId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void submitOrder(FunctionInnerBuy.PayParams bId, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Forwards to payOnTopActivity, whereas startPurchase takes an explicit Activity and calls
        // pay.
        service.payOnTopActivity(bId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int commodity, FunctionInnerBuy.PayParams order, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // activity, commodity and order are handed to pay unchanged, and this method does no
        // validation of its own.
        service.pay(activity, commodity, order, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The same orderId string is forwarded, with no check for null or empty values.
        service.queryOrderStatus(orderId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyOrder(FunctionInnerBuy.PayParams bId, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // verifyOrder forwards to payWithInstalledApp with the same parameter types that
        // submitOrder uses.
        service.payWithInstalledApp(bId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchRecords(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Forwards to getAllProducts without a type, whereas fetchCommodityList passes a goodsType
        // to getProducts.
        service.getAllProducts(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchHistory(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // fetchHistory is answered by the delegate's queryOrders, through the same callback pair.
        service.queryOrders(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String eventId) {
        long startTime = System.currentTimeMillis();
        // The eventId argument is stored through setUserId, which is what getUserId later returns.
        service.setUserId(eventId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchString(String param, ResultCallback<String> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The param string goes to checkToken, and the String result arrives only through the
        // callback.
        service.checkToken(param, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971764L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
