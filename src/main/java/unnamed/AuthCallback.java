/*
 * Success delivers the user as a NamedItem; failure carries only a text message.
 */
package unnamed;

/**
 * 支付宝授权结果：授权用户或失败原因
 */
public interface AuthCallback {

    void onSuccess(NamedItem userInfo);

    void onFailure(String message);
}
