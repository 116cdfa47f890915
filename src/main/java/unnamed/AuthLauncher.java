package unnamed;

import android.app.Activity;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 发起微信授权登录，把授权结果转成 AuthListener 的回调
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
            callback.onError(null);
            return;
        }
        wx.authorize(activity, tempFrom, new AuthListener2() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    callback.onCancel();
                }
            }

            @Override
            public void onResult(Route2 route) {
                if (route != null && route.isLevelZero()) {
                    AuthResult result = new AuthResult();
                    result.code = route.getDescription();
                    result.uid = route.getLabel();
                    callback.onSuccess(result);
                } else {
                    callback.onError(route == null ? null : route.getTitle());
                }
            }
        });
    }
}
