/*
 * An SDK module for account registration: it reports whether it is enabled and a timeout,
 * registers by app key or by channel and key, and exposes the stored key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告账号服务：注册并保存令牌
 */
public interface AccountService extends AdBase {

    boolean isEnabled();

    long getTimeout();

    void register(String appKey, AccountCallback callback);

    void registerWithKey(String channel, String key, AccountCallback callback);

    String getKey();

    interface AccountCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
