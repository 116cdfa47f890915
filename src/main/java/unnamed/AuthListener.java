/*
 * Callback for an authorization attempt: success delivers an AuthResult, cancel carries nothing,
 * and error carries a message.
 */
package unnamed;

/**
 * 授权登录回调接口
 */
public interface AuthListener {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AuthResult authResult);//授权成功回调
    void onCancel();//授权取消回调
    void onError(String msg);

}
