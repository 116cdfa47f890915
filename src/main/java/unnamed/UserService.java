/*
 * Contract of the user module: login state, user-info and JSON requests through success and error
 * listeners, account settings and timing values. The default methods are aliases that forward to
 * abstract ones, so an implementation overrides only the abstract set and every alias follows.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户服务：登录、用户信息与账号绑定。
 * 调用方所用的别名（isLoggedIn、refresh、fetchUserInfo…）落到实现类覆写的方法上。
 */
public interface UserService extends AdBase {

    void setChannel(String channel);

    boolean isReady();

    void reportEvent(String appId, String appSecret, String openId, String unused);

    void submitRequest(SdkRequest request);

    void release();

    void requestJsonData(String path, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener failed);

    void postJsonData(String path, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener failed);

    void requestWithConfig(Route2 config, ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed);

    void requestUserInfo(ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed);

    void setTimeout(long timeout);

    boolean isEnabled();

    UserInfo getUserInfo();

    long getTimeout();

    long getTotalCount();

    /**
     * Login state is whatever isReady reports.
     */
    default boolean isLoggedIn() {
        return isReady();
    }

    /**
     * refresh calls release; it fetches nothing itself.
     */
    default void refresh() {
        release();
    }

    /**
     * The Ali user id goes through setChannel, the same path as a channel value.
     */
    default void setAliUserId(String aliUserId) {
        setChannel(aliUserId);
    }

    /**
     * Reads getTimeout, so the last config time and the timeout are one value.
     */
    default long getLastConfigTime() {
        return getTimeout();
    }

    /**
     * Both fetchUserInfo overloads and loadUserInfo only delegate, passing the listeners through
     * untouched.
     */
    default void fetchUserInfo(Route2 route, ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed) {
        requestWithConfig(route, success, failed);
    }

    default void fetchUserInfo(ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed) {
        requestUserInfo(success, failed);
    }

    default void loadUserInfo(ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed) {
        requestUserInfo(success, failed);
    }

    default void fetchAccountInfo(String path, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener failed) {
        requestJsonData(path, success, failed);
    }

    // 会话带回的账号 id；用户服务不单独保存它
    default void applyAccountId(String accountId) {
    }
}
