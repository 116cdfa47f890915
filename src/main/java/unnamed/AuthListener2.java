/*
 * Implementers must handle SDK responses and user info, while onResult and onEvent are optional.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权过程的监听：SDK 响应、授权结果与用户资料
 */
public interface AuthListener2 {

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);

    /**
     * By default a result is forwarded to onEvent, which ignores it, so overriding either method
     * is enough to hear results.
     */
    default void onResult(Route2 route) {
        onEvent(route);
    }

    default void onEvent(Route2 route) {
    }
}
