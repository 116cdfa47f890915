/*
 * Starts WeChat authorization through the WxResultListener module and turns the outcome into a
 * single AuthListener call. For a main request, a CodeExchange is registered with the module up
 * front. For a quick request, the listener's onResp feeds the SDK response to its own
 * CodeExchange. In both cases CodeExchange turns the response into a Route2 and hands it to
 * wx.sendResult with the request's source, and onResult maps a route to success, cancel or error.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 发起微信授权登录，把授权结果转成 AuthListener 的回调，每个请求只回一次
 */
public class AuthLauncher {

    // 与 WxLoginPayHandler 的请求来源一致：1 为临时请求，其余为主请求
    private static final int FROM_QUICK = 1;
    private static final int FROM_MAIN = 2;

    public static void quickLogin(Activity activity, AuthListener callback) {
        launch(activity, FROM_QUICK, callback);
    }

    public static void login(Activity activity, AuthListener callback) {
        launch(activity, FROM_MAIN, callback);
    }

    private static void launch(Activity activity, int tempFrom, AuthListener callback) {
        WxResultListener wx = ModuleRegistry.getModule(WxResultListener.class);
        if (wx == null) {
            // Without the WeChat module nothing is launched, and the caller gets an error with a
            // null message at once.
            callback.onError(null);
            return;
        }
        // 主请求的微信应答先到登记的请求，由它换成结果；临时请求没有登记的请求，由请求自己交给它
        CodeExchange exchange = new CodeExchange(wx, tempFrom);
        if (tempFrom == FROM_MAIN) {
            wx.registerRequest(exchange);
        }
        wx.authorize(activity, tempFrom, new AuthListener2() {
            private boolean answered;

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                if (tempFrom != FROM_MAIN) {
                    exchange.onResp(resp);
                }
            }

            @Override
            public void onResult(Route2 route) {
                // answered drops any later onResult for the same request, so the callback fires at
                // most once.
                if (answered) {
                    return;
                }
                answered = true;
                // Success uses the route's description as the code (where CodeExchange puts the
                // auth code) and its label as the uid. The SDK's user-cancel code maps to
                // onCancel. Anything else, including a null route, maps to onError with the
                // route's title.
                if (route != null && route.isLevelZero()) {
                    AuthResult result = new AuthResult();
                    result.code = route.getDescription();
                    result.uid = route.getLabel();
                    callback.onSuccess(result);
                } else if (route != null && route.getLevel() == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    callback.onCancel();
                } else {
                    callback.onError(route == null ? null : route.getTitle());
                }
            }
        });
    }

    /**
     * 把微信的应答作为结果发回：同意时带上授权码，由用户服务拿它换取登录；取消与出错带上 SDK 的说明。
     * 结果发出后，等着的请求各回一次并被移除
     */
    private static final class CodeExchange implements AuthListener2 {
        private final WxResultListener wx;
        private final int tempFrom;

        CodeExchange(WxResultListener wx, int tempFrom) {
            this.wx = wx;
            this.tempFrom = tempFrom;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // For example, errCode 0 on a SendAuth.Resp with code "c1" gives level 0, the SDK's
            // errStr as title, and "c1" as description. Other response types leave the description
            // unset.
            Route2 route = new Route2();
            route.setLevel(resp.errCode);
            route.setTitle(resp.errStr);
            if (resp instanceof SendAuth.Resp) {
                route.setDescription(((SendAuth.Resp) resp).code);
            }
            ThreadUtil.runOnMainThreadOrPost(() -> wx.sendResult(tempFrom, route), true);
        }
    }
}
