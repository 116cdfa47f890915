/*
 * Holds the signed-in user's account state: the current UserInfo, the bind flags taken from it,
 * and two persisted times, all backed by an MMKV store. loadUserInfo is the main entry point. It
 * answers from memory, from a recent local cache, or from a network query. A caller that arrives
 * while the pending success and error lists are non-empty is queued rather than starting a second
 * request. Each load ends in applyUserInfo or onRefreshError, which notify and then clear the
 * pending lists and also tell the long-lived listeners from addListener. Login and account binding
 * post through DataApi and replace the stored user on success, while postRequest and
 * postUserRequest need a loaded user before sending.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * @description:用户账户
 */
public class UserSession {
    /**
     * Name of the MMKV store that loadCachedUser, loadUserInfo, setCtime and setLoginTime read and
     * write; the key constants are looked up inside it.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setCtime persists ctime.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setLoginTime persists loginTime.
     */
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Zero means unset, and getLoginTime then falls back to ctime.
     */
    private long loginTime;
    /**
     * Taken from UserInfo.getCtime and restored in the constructor; setCtime never writes zero.
     */
    private long ctime;
    /**
     * Mirrors isBindWeixinFlag; onLoginResponse and onRefreshResponse only ever raise it to true,
     * and bindWeixinAccount skips its request while it is true.
     */
    private boolean weixinBound;
    /**
     * Mirrors isBindAliFlag, and is also set by bindAliAccount without any server call.
     */
    private boolean aliBound;
    /**
     * Null until a load, login or bind response supplies a user; most public methods branch on
     * that null.
     */
    private UserInfo userInfo;
    private final DataApi accountApi;
    /**
     * Long-lived listeners from addListener; every load outcome notifies them, and nothing here
     * removes them.
     */
    private List<SdkRequest> userListeners;
    /**
     * Set when a load fails with no cache to fall back on; it makes addListener report failure at
     * once, and loadUserInfo resets it when it starts a new network query.
     */
    private boolean loginFailed = false;
    /**
     * Callbacks waiting on the load in progress. A non-empty pair of lists is how loadUserInfo
     * knows a request is already running. CopyOnWriteArrayList lets the notify loops walk a
     * snapshot while other callers add.
     */
    private final List<ApiCallbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<ApiCallbacks.ErrorListener> errorCallbacks;
    /**
     * True after loadUserInfo served a fresh cache entry instead of querying; refreshCachedUser
     * consumes it to run one follow-up query.
     */
    private boolean usingCachedUser = false;

    /**
     * Key of the cached UserInfo JSON that loadCachedUser reads.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key of the stored save time that loadUserInfo compares with now to judge the age of the
     * cache.
     */
    private static final String refreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Restores ctime and loginTime so getCtime and getLoginTime have values before any response
     * arrives; an absent key decodes as 0.
     */
    public UserSession(Context context) {
        accountApi = new DataApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loginTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userListeners = new CopyOnWriteArrayList<>();
    }


    /**
     * Central success path. With fromCache true it skips the server-clock sync, the ctime update
     * and re-saving, since the data came from the store. A null userInfo skips all of that and the
     * pending success callbacks, yet the pending lists are still cleared and userListeners still
     * get onSuccess(null).
     */
    private void applyUserInfo(UserInfo userInfo, boolean fromCache) {
        long startTime = System.currentTimeMillis();

        this.userInfo = userInfo;
        if (this.userInfo != null) {

            // Marks the session logged in before any callback runs.
            SessionManager.getInstance().setLoggedIn(true);

            weixinBound = this.userInfo.isBindWeixinFlag();
            aliBound = this.userInfo.isBindAliFlag();
            if (!fromCache) {
                ServerClock.setServerTime(this.userInfo.getCurrentTimeStamp());
                setCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }
            // Runs on both the cached and the network path, once userInfo and the flags are in
            // place.
            SdkFactory.getInstance().retryPendingAccount();

            for (ApiCallbacks.SuccessListener<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onSuccess(this.userInfo);
                }
            }
        }

        // Cleared after notifying so the next loadUserInfo call finds both lists empty and starts
        // a fresh load; pending error callbacks are dropped without being called.
        successCallbacks.clear();
        errorCallbacks.clear();

        // userListeners are not cleared here, so each one also hears every later outcome.
        if (userListeners != null) {
            for (SdkRequest l : userListeners) {
                l.onSuccess(this.userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the device id onto the passed object itself before serializing, so the saved JSON
     * carries it for loadCachedUser's device check. The store writes run inside a Runnable handed
     * to HandlerUtils.runTask rather than inline, and the second write records the save time in
     * milliseconds.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        userInfo.setDeviceId(AppSdk.getDeviceUuid(AppSdk.getApplication()));
        HandlerUtils.runTask(new Runnable() {
            @Override
            public void run() {
                long taskStart = System.currentTimeMillis();
                MMKV mmkv = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1709745971409L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean bound = aliBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * Returns null until a user has been applied; it does not start a load.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo current = userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Handles three cases. If a user is already loaded, the success listener is answered at once
     * and errorListener is ignored. If both pending lists are empty, no load is running, so this
     * call queues its listeners and starts one. Otherwise the listeners join the load already
     * running.
     */
    public void loadUserInfo(ApiCallbacks.SuccessListener<UserInfo> listener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (listener != null) {
                listener.onSuccess(userInfo);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971409L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If both listeners are null nothing is queued, so the next call also finds empty lists
        // and starts its own load.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // In the test environment the cache is skipped and a network query always runs.
            if (!AppSdk.isTestEnvironment()) {
                UserInfo cached = loadCachedUser();
                // decodeLong gives 0 when nothing was saved, which makes the age huge, so the
                // cache is not used. Example: a save 600000 ms ago gives 600000 < 1800000, so the
                // cache is used; a save 2000000 ms ago goes to the network.
                long lastRefresh = MmkvFactory.getStore(storeName).decodeLong(refreshTimeKey);
                // 30 分钟内保存的缓存直接使用
                if (cached != null && (System.currentTimeMillis() - lastRefresh) < 1800000) {
                    AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    usingCachedUser = true;
                    // applyUserInfo notifies and clears the listeners queued just above.
                    applyUserInfo(cached, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971409L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Cleared before querying so that addListener queues new listeners instead of failing
            // them while this attempt runs.
            loginFailed = false;
            accountApi.queryBatch(response -> onUserInfoResponse(response), this::onRefreshError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971409L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A load is already running; its applyUserInfo or onRefreshError will serve these
        // listeners.
        if (listener != null) {
            successCallbacks.add(listener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }

        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached user only when its device id is empty or equals the current device id. A
     * missing or empty JSON string, a mismatched id, or any exception while parsing gives null.
     */
    private UserInfo loadCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            String json = MmkvFactory.getStore(storeName).decodeString(userInfoKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo info = JSON.parseObject(json, UserInfo.class);
                if (TextUtils.isEmpty(info.getDeviceId()) || info.getDeviceId().equals(AppSdk.getDeviceUuid(AppSdk.getApplication()))) {
                    // 离线缓存用户也刷新时间戳
                    info.setCurrentTimeStamp(System.currentTimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971410L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return info;
                }

            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Network success for loadUserInfo: parses the whole response as UserInfo and takes the
     * non-cache path, so the server time, ctime and store are all updated.
     */
    private void onUserInfoResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(info, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After a failed load, any cached user is used regardless of age, unlike the time limit in
     * loadUserInfo; a cache saved two hours ago still counts here. usingCachedUser is not set on
     * this path, so refreshCachedUser will not query again afterwards.
     */
    private void onRefreshError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cached = loadCachedUser();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            // Reached only when there is no cache; recording the failure makes later addListener
            // calls fail at once.
            loginFailed = true;
            SessionManager.getInstance().setLoggedIn(false);
            for (ApiCallbacks.ErrorListener cb : errorCallbacks) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
            if (userListeners != null) {
                for (SdkRequest l : userListeners) {
                    l.onFailure(error.getMessage());
                }
            }
        }
        // Needed for the failure branch, since on the cache branch applyUserInfo has already
        // cleared both lists.
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the flag before querying, so each cache hit allows one refresh. A failure is ignored
     * and does not restore the flag.
     */
    public void refreshCachedUser() {
        long startTime = System.currentTimeMillis();
        if (usingCachedUser) {
            usingCachedUser = false;
            accountApi.queryBatch(response -> onRestoreResponse(response), new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971409L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory user, the bind flags and the server clock. It does not save,
     * update ctime or notify any listener, and a null parse leaves the old user in place.
     */
    private void onRestoreResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        if (info != null) {
            userInfo = info;
            weixinBound = info.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the user with the login response and saves it. weixinBound can only be raised to
     * true here, and aliBound, the session manager and the pending load lists are left untouched.
     */
    private void onLoginResponse(ApiCallbacks.SuccessListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        setCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as onLoginResponse but without a listener; it is the success path of
     * bindWeixinAccount.
     */
    private void onRefreshResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        setCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null route fails at once through errorListener. A route with no target sends empty strings
     * for the first two arguments of postInfo.
     */
    public void login(Route2 route, ApiCallbacks.SuccessListener<UserInfo> listener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (route == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Route2.Endpoint target = route.getTarget();
        String userInfo = target != null ? target.getUserInfo() : "";
        String protocol = target != null ? target.getProtocol() : "";
        // postInfo takes protocol, user info, description and label in that order;
        // bindWeixinAccount calls the same method with its own four strings.
        accountApi.postInfo(protocol, userInfo, route.getDescription(), route.getLabel(),
                response -> onLoginResponse(listener, response), error -> {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971410L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is treated as absent, so a response without ctime leaves the stored value alone; any
     * other value updates both the field and the store.
     */
    private void setCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MmkvFactory.getStore(storeName).encode(ctimeKey, this.ctime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //android端设置登录时间
    public void setLoginTime(long loginTime) {
        long startTime = System.currentTimeMillis();
        // Zero is ignored, as in setCtime, so the stored login time is never reset to zero.
        if (loginTime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loginTime = loginTime;
        MmkvFactory.getStore(storeName).encode(loginTimeKey, this.loginTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //android端获取登录时间
    public long getLoginTime() {
        long startTime = System.currentTimeMillis();
        // Falls back to ctime when no positive login time is set: loginTime 0 with ctime 500
        // returns 500, while loginTime 700 returns 700.
        if (loginTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loginTime;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ctime;
        }

    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long value = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean bound = weixinBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * Answers at once when the outcome is known, and otherwise registers the listener for all
     * later outcomes. While loginFailed is set and no user exists, new listeners get a failure and
     * are not kept, until a new loadUserInfo query resets the flag.
     */
    public void addListener(SdkRequest listener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onSuccess(userInfo);
        } else if (loginFailed) {
            listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (userListeners != null) {
                userListeners.add(listener);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing while weixinBound is true. On success onRefreshResponse replaces and saves the
     * whole user; a failure is only logged and reaches no caller callback.
     */
    public void bindWeixinAccount(String oauthCode, String role, String district, String userTag) {
        long startTime = System.currentTimeMillis();
        if (weixinBound) {

            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        accountApi.postInfo(oauthCode, role, district, userTag,
                response -> onRefreshResponse(response), error -> {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971410L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Local change only: with a non-empty id and a loaded user it updates the in-memory user and
     * the flag, with no request and no save. A later load from the server or the cache resets
     * aliBound from the loaded data.
     */
    public void bindAliAccount(String userId) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(userId) || userInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userInfo.setAliUserId(userId);
        userInfo.setBindAliFlag(true);
        aliBound = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses queryInfo rather than the queryBatch call of loadUserInfo, and hands the parsed user
     * straight to the listener without changing any session state. The error is logged and
     * forwarded only when errorCallback is non-null.
     */
    public void fetchUserInfo(ApiCallbacks.SuccessListener<UserInfo> listener, ApiCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        accountApi.queryInfo(json -> {
            long callbackStart = System.currentTimeMillis();
            if (listener != null) {
                listener.onSuccess(JSON.parseObject(json.toString(), UserInfo.class));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709745971410L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            if (errorCallback != null) {
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorCallback.onError(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709745971410L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a loaded user; without one, errorCallback is called at once with no null check, so
     * callers must pass one. The path goes into a one-entry parameter map sent through postParams,
     * whose listeners receive the result.
     */
    public void postRequest(String path, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        accountApi.postParams(params, listener, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same guard and request steps as postRequest.
     */
    public void postUserRequest(String path, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        accountApi.postParams(params, listener, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
