package unnamed;

/**
 * 支付结果。支付方以 onPaySuccess / onPayResult 通知，落到实现类的 onSuccess / onError 上
 */
public interface PayResultCallback {

    void onSuccess();

    void onError(int errorCode, String errorMsg);

    default void onPaySuccess() {
        onSuccess();
    }

    default void onPayResult(int resultCode, String msg) {
        onError(resultCode, msg);
    }
}
