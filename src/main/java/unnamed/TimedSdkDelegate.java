/*
 * Implements UserService by forwarding each call to one UserSession. setApplication creates that
 * session from the Application after ApplicationHolder has stored it. setApplication must
 * therefore run first: until it does, the delegate field is null and every other method throws
 * NullPointerException. The forwarding methods add no logic, and arguments and results pass
 * through unchanged. Most interface method names differ from the UserSession methods they reach,
 * so the mapping has to be read method by method.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class TimedSdkDelegate extends ApplicationHolder implements UserService {
    /**
     * Assigned only in setApplication. A second call replaces it with a new UserSession, so later
     * calls reach the new session and this class keeps no reference to the old one.
     */
    private UserSession delegate;

    /**
     * super.setApplication runs before the session is built, so ApplicationHolder already holds
     * the Application while the UserSession constructor runs.
     */
    @Override
    public void setApplication(Application application) {
        long elapsedTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new UserSession(application);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the channel string to a UserSession binding method instead of storing it. This class
     * keeps no copy of the value.
     */
    @Override
    public void setChannel(String channel) {
        long elapsedTime = System.currentTimeMillis();
        delegate.bindAliAccount(channel);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness is exactly what the session's bound-account check reports, returned without
     * change.
     */
    @Override
    public boolean isReady() {
        long elapsedTime = System.currentTimeMillis();
        boolean result = delegate.isWeixinBound();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All four strings reach the session's binding method in the same order. The last parameter is
     * forwarded like the others.
     */
    @Override
    public void reportEvent(String appId, String appSecret, String openId, String unsed) {
        long elapsedTime = System.currentTimeMillis();
        delegate.bindWeixinAccount(appId, appSecret, openId, unsed);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the request with the session through addListener. This class does not keep the
     * request object.
     */
    @Override
    public void submitRequest(SdkRequest request) {
        long elapsedTime = System.currentTimeMillis();
        delegate.addListener(request);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not clear or null the delegate; it only calls refreshCachedUser. The session therefore
     * stays usable after release.
     */
    @Override
    public void release() {
        long elapsedTime = System.currentTimeMillis();
        delegate.refreshCachedUser();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method and postJsonData take the same arguments but reach different session calls: this
     * one goes to postRequest, postJsonData to postUserRequest. The callbacks are passed through
     * unchanged.
     */
    @Override
    public void requestJsonData(String path, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener failed) {
        long elapsedTime = System.currentTimeMillis();
        delegate.postRequest(path, success, failed);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postJsonData(String path, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener failed) {
        long elapsedTime = System.currentTimeMillis();
        delegate.postUserRequest(path, success, failed);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the Route2 config and both callbacks to the session's login method as given. Nothing
     * here inspects the config.
     */
    @Override
    public void requestWithConfig(Route2 config, ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed) {
        long elapsedTime = System.currentTimeMillis();

        delegate.login(config, success, failed);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestUserInfo(ApiCallbacks.SuccessListener<UserInfo> success, ApiCallbacks.ErrorListener failed) {
        long elapsedTime = System.currentTimeMillis();
        delegate.loadUserInfo(success, failed);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setTimeout and getTimeout write and read the session's login time, so the value is stored
     * only in UserSession. After setTimeout(30000), getTimeout returns whatever getLoginTime
     * reports, which this class does not alter.
     */
    @Override
    public void setTimeout(long timeout) {
        long elapsedTime = System.currentTimeMillis();
        delegate.setLoginTime(timeout);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a different session bound-account check from the one isReady uses. The two can
     * disagree.
     */
    @Override
    public boolean isEnabled() {
        long elapsedTime = System.currentTimeMillis();
        boolean result = delegate.isAliBound();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the session's UserInfo with no copy made in this method, so callers receive the
     * object the session hands back.
     */
    @Override
    public UserInfo getUserInfo() {
        long elapsedTime = System.currentTimeMillis();
        UserInfo result = delegate.getUserInfo();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971365L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getTimeout() {
        long elapesd = System.currentTimeMillis();
        long timeout = delegate.getLoginTime();
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971365L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    /**
     * Returns the session's getCtime value. No counting happens here, whatever the method name
     * suggests.
     */
    @Override
    public long getTotalCount() {
        long elapesd = System.currentTimeMillis();
        long ctime = delegate.getCtime();
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971365L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }
}
