/*
 * Receives the outcome of a method 2 payment, started through AdProvider.loadAd by
 * PayResultHandler, and passes it on. Each outcome is reported to AdReporter, sent to the caller's
 * callback and tracked through FunctionInnerBuyImpl.reportEventOf with the handler's pay type.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class VipPaymentListener implements AdRequestListener {

   public final PayResultHandler handler;
   public final String orderId;

   public VipPaymentListener(PayResultHandler handler, String orderId) {
      this.handler = handler;
      this.orderId = orderId;
   }

    @Override
    public void onError(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // The error path reports first, then calls the caller's error callback, then tracks the
        // event with the same code and message.
        AdReporter.reportErrorCode(errorCode, errorMsg);
        this.handler.errorCallback.onError(new ErrorResult(errorCode, errorMsg));
        FunctionInnerBuyImpl.reportEventOf(this.handler.owner, this.orderId, this.handler.payType, errorCode, errorMsg);
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971770L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        // The success path returns the order id in PayResult and tracks code 200 with an empty
        // message after the caller has been told.
        AdReporter.reportText(this.orderId);
        FunctionInnerBuy.PayResult payVersionResult = new FunctionInnerBuy.PayResult();
        payVersionResult.setOrderId(this.orderId);
        this.handler.successCallback.onSuccess(payVersionResult);
        FunctionInnerBuyImpl.reportEventOf(this.handler.owner, this.orderId, this.handler.payType, 200, "");
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971770L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }
}
