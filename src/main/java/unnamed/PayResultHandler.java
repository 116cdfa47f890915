/*
 * Handles the server's reply to a pay request made by FunctionInnerBuyImpl.pay. It saves the
 * returned expiry, decrypts the returned code and starts the payment module chosen by the pay
 * type. The final result reaches the caller later through PaymentListener or VipPaymentListener,
 * which read this handler's fields.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayResultHandler implements ApiCallbacks.SuccessListener<JSONObject> {

   /**
    * These fields are public so the two listener classes can reach the owner, both callbacks and
    * the pay type.
    */
   public final FunctionInnerBuyImpl owner;
   public final ErrorCallback errorCallback;
   public final int payType;
   public final ResultCallback successCallback;
   public final Activity activity;

   public PayResultHandler(FunctionInnerBuyImpl owner, ErrorCallback errorCallback, int payType, ResultCallback successCallback, Activity activity) {
      this.owner = owner;
      this.errorCallback = errorCallback;
      this.payType = payType;
      this.successCallback = successCallback;
      this.activity = activity;
   }

   @Override
   public void onSuccess(JSONObject responseData) {
        long startTime = System.currentTimeMillis();
        // A null reply fails with code -1 before any state changes.
        if (responseData == null) {
            this.errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971770L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
        }
        final String id = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String code = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long expireTime = responseData.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expiry is saved before decryption, so it is kept even if the later steps fail. A
        // missing field is read as 0 and clears the cached expiry.
        FunctionInnerBuyImpl.persistExpireTime(this.owner, expireTime);
        try {
            String str = CipherUtil.decrypt(code);
            // Method 1 goes to WxResultListener's pay with the Application, and method 2 goes to
            // AdProvider's loadAd with the Activity. Each gets a listener bound to the returned
            // order id, and any other type starts nothing.
            if (this.payType == 1) {
                ModuleRegistry.getModule(WxResultListener.class).pay(FunctionInnerBuyImpl.getApp(this.owner), str, new PaymentListener(this, id));
            } else if (this.payType == 2) {
                ModuleRegistry.getModule(AdProvider.class).loadAd(this.activity, str, id, new VipPaymentListener(this, id));
            }
        } catch (Exception e) {
            AdReporter.reportErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971770L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }
    }
}
