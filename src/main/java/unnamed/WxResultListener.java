/*
 * WeChat module: responses come back tagged with a tempFrom code, and authorization and payment
 * report through the listener or callback passed in.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录与支付
 */
public interface WxResultListener extends AdBase {

    void onWxResponse(int tempFrom, BaseResp resp);

    void registerRequest(AuthListener2 listener);

    void authorize(Context context, int tempFrom, AuthListener2 listener);

    void sendResult(int tempFrom, Route2 content);

    void pay(Context context, String order, PayResultCallback payCallback);
}
