/*
 * Keeps the signed-in user's profile and session in memory and in an MMKV store, fetches them
 * through AccountApi when needed, and forwards login flows to LoginManager. Profile reads and
 * writes share one key built from the device prefix's hashCode. Sessions are written under an MD5
 * of the user id or device prefix, and read back only from prefix-based keys. Session requests are
 * coalesced: getSession moves to a work thread, and requestSession either answers from memory or
 * queues the callback and starts at most one request while the loading flag is set. Handlers
 * posted to the UI thread then drain the queue under the same monitor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 账号统一入口
 * 1. alipay auth
 * 2. update login info
 */
public class AccountManager {

    /**
     * In-memory copy of the profile; filled lazily by getUserProfile or by saveUserProfile after a
     * fetch.
     */
    private UserProfile userProfile;
    /**
     * Cached session; once non-null, requestSession answers from it without any network call.
     */
    private SessionInfo sessionInfo;
    /**
     * Callbacks waiting for the single in-flight session request; touched only inside synchronized
     * methods and emptied after each outcome.
     */
    private List<SessionCallback> callbacks = new ArrayList<>();


    /**
     * volatile so that the double-checked read in getInstance sees a fully built instance.
     */
    private volatile static AccountManager instance;

    private AccountManager() {
    }

    /**
     * True while a session request is in flight; set by the compareAndSet in requestSession and
     * cleared by each of the three outcome handlers.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;

    {
        // The instance initializer runs before the constructor body, so the push service is looked
        // up once per instance, including each new instance made after resetInstance.
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * 访问成功将请求到的sessionInfo通知到所有的回调中
     *
     * @param jsonObject
     */
    private void postSuccessToCallbacks(JSONObject jsonObject) {
        // Hops to the UI thread, so handleSessionResponse and the callbacks it runs execute there.
        ThreadUtil.runInUiThread(() -> handleSessionResponse(jsonObject));
    }

    /**
     * 访问失败将失败信息通知到所有的回调中
     *
     * @param volleyError
     */
    private void postErrorToCallbacks(VolleyError volleyError) {
        ThreadUtil.runInUiThread(() -> notifyError(volleyError));
    }

    /**
     * Only drops the reference; the next getInstance builds a fresh manager with empty caches and
     * an empty queue, while the MMKV entries stay.
     */
    public static synchronized void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static AccountManager getInstance() {
        // Double-checked locking: the unlocked check skips the monitor on the common path, and the
        // second check inside stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户信息
     *
     * @param userProfileCallback
     */
    public void fetchUserProfile(UserProfileCallback userProfileCallback) {
        try {
            // On success the response is parsed and saved by handleUserProfileResponse; on error
            // the Volley message goes to the callback on the UI thread.
            AccountApi.getInstance().postPlain(
                    jsonObject -> {
                        handleUserProfileResponse(userProfileCallback, jsonObject);
                    },
                    volleyError -> {
                        if (userProfileCallback != null) {
                            ThreadUtil.runInUiThread(() ->
                                    userProfileCallback.onError(volleyError.getMessage()));
                        }
                    }
            );
        } catch (Exception e) {
            // If issuing the request throws, the callback gets a decoded error message directly on
            // the calling thread, not posted to the UI thread.
            e.printStackTrace();
            if (userProfileCallback != null) {
                userProfileCallback.onError(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    public UserProfile getUserProfile() {
        // Lazy load: while nothing is cached or parsing gives null, each call reads the store
        // again.
        if (userProfile == null) {
            String prefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getContext());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // The key is a decoded prefix plus the device prefix's hashCode; for a prefix "ab" the
            // suffix is 97*31+98 = 3105. saveUserProfile writes the same key, so both must change
            // together.
            String userProfileStr = mmkv.getString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix.hashCode(),
                    null
            );
            userProfile = JSON.parseObject(userProfileStr, UserProfile.class);
        }
        return userProfile;
    }

    /**
     * 存储用户账户信息为MMKV缓存
     *
     * @param profile
     */
    private void saveUserProfile(UserProfile profile) {
        // Memory is updated before persisting, so getUserProfile returns the new profile at once.
        this.userProfile = profile;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        String v = JSON.toJSON(this.userProfile).toString();
        String prefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getContext());
        mmkv.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix.hashCode(),
                v
        );
    }

    /**
     * 清除统计属性并重置用户组件状态
     */
    private void resetLoginState() {
        // Clears analytics properties first, then resets the account component.
        AnalyticsTracker.clearProperties();
        ComponentManager.Companion.getInstance().getAccountService().reset();
    }

    public void refreshUserProfile() {
        try {
            PreferenceStore preferenceStore = PreferenceStore.openUser(AppSystemUtils.getApplication());
            String oaid = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // When nothing is stored yet, one retry runs on the UI thread after 2000 ms and passes
            // along whatever it reads then, even if still empty.
            if (TextUtils.isEmpty(oaid)) {
                ThreadUtil.runInUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferenceStore preferenceStore = PreferenceStore.openUser(AppSystemUtils.getApplication());
                        String oaid = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null);
                        onSessionFetched(oaid);
                    }
                }, 2000);
            } else {
                onSessionFetched(oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSessionFetched(String deviceId) {
    }

    private void handleUserProfileResponse(UserProfileCallback userProfileCallback, JSONObject jsonObject) {
        String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserProfile result = JSON.parseObject(data, UserProfile.class);
        // A null parse result sends a decoded error message to the callback instead of saving
        // anything.
        if (result == null) {
            if (userProfileCallback != null) {
                ThreadUtil.runInUiThread(() ->
                        userProfileCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // Saved before the callback is posted, so a callback that calls getUserProfile sees
            // the new profile.
            saveUserProfile(result);
            if (userProfileCallback != null) {
                ThreadUtil.runInUiThread(() -> userProfileCallback.onSuccess(result));
            }
        }
    }

    /**
     * Synchronized with requestSession, so no callback can be queued while the list is walked and
     * cleared.
     */
    private synchronized void handleSessionResponse(JSONObject jsonObject) {
        String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final SessionInfo result = JSON.parseObject(data, SessionInfo.class);
        // The user id defaults to "" when absent, which makes saveSessionInfo key the entry by the
        // device prefix instead.
        String userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveSessionInfo(userId, result);
        // Because sessionInfo is already set and the monitor is held, a getSession arriving
        // meanwhile waits and is then answered from memory rather than starting a new request.
        loading.set(false);
        for (SessionCallback callback : callbacks) {
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
        callbacks.clear();
    }

    /**
     * Error path of the coalesced request: each queued callback gets the Volley message, and the
     * flag is reset so the next getSession sends again.
     */
    private synchronized void notifyError(VolleyError volleyError) {
        loading.set(false);
        for (SessionCallback callback : callbacks) {
            if (callback != null) {
                callback.onError(volleyError.getMessage());
            }
        }
        callbacks.clear();
    }

    /**
     * Used when issuing the request itself threw; queued callbacks get a decoded message instead
     * of a Volley error.
     */
    private synchronized void notifyFailure() {
        loading.set(false);
        for (SessionCallback callback : callbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    private synchronized void requestSession(SessionCallback sessionCallback) {
        // A cached session is returned immediately on the calling work thread, and the callback is
        // not queued.
        SessionInfo result = sessionInfo;
        if (result != null) {
            if (sessionCallback != null) {
                sessionCallback.onSuccess(result);
            }
            return;
        }
        if (sessionCallback != null) {
            callbacks.add(sessionCallback);
        }
        // Only the caller that flips loading from false to true sends the request; for example,
        // three getSession calls before the reply give one postDeviceInfo call and three onSuccess
        // calls, all from handleSessionResponse.
        if (loading.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().postDeviceInfo(
                        jsonObject -> {
                            postSuccessToCallbacks(jsonObject);
                        },
                        volleyError -> {
                            postErrorToCallbacks(volleyError);
                        }
                );
            } catch (Exception e) {
                // Posted to the UI thread so that failure delivery runs on the same thread as the
                // success and error paths.
                ThreadUtil.runInUiThread(this::notifyFailure);
            }
        }
    }

    private void saveSessionInfo(String userId, SessionInfo result) {
        this.sessionInfo = result;
        // Reports the user id of the session just assigned to analytics before persisting it.
        AnalyticsTracker.reportSingleProperty(sessionInfo.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        String v = JSON.toJSON(result).toString();
        // The key suffix is the MD5 of the user id, or of the device prefix when the response
        // carried no user id.
        String with = TextUtils.isEmpty(userId)
                ? DeviceInfoCollector.getOaidPrefix(DebugConfig.getContext()) : userId;
        String prefix = Md5Utils.md5(with);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix;
        mmkv.putString(key, v);
    }

    /**
     * Returns the in-memory session or loads it from the store, trying the MD5-of-prefix key first
     * and then the prefix-hashCode key; entries saved under a user id are not looked up here.
     */
    public SessionInfo getSessionInfo() {
        if (sessionInfo == null) {
            String oaid = DeviceInfoCollector.getOaidPrefix(DebugConfig.getContext());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            String storeKey = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Md5Utils.md5(oaid), null);
            sessionInfo = JSON.parseObject(storeKey, SessionInfo.class);
            if (sessionInfo == null) {
                storeKey = mmkv.getString(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + oaid.hashCode(),
                        null
                );
                sessionInfo = JSON.parseObject(storeKey, SessionInfo.class);
            }
        }
        return sessionInfo;
    }


    /**
     * 支付宝授权登录
     *
     * @param context
     * @param callback
     */
    public void loginWithAlipay(Context context, final AlipayAuthCallback callback) {
        // Wraps the caller's callback and forwards each of the three outcomes unchanged; callback
        // must be non-null, since it is called without a check.
        LoginManager.getInstance().authorize(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 用于更新用户最新登录信息
     */
    public void getSession(SessionCallback sessionCallback) {
        // Runs the queueing logic of requestSession off the calling thread.
        ThreadUtil.runInWorkThread(() -> requestSession(sessionCallback), false);
    }


    /**
     * 登录的通用函数，结果转发给回调
     */
    public void login(Context context, final AuthListener callback) {
        // Same pass-through as loginWithAlipay, for the general login flow; callback must be
        // non-null.
        LoginManager.getInstance().loginWithCallback(context, new AuthListener() {
            @Override
            public void onSuccess(AuthResult bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }




    /**
     * 跟踪用户登录事件，并处理本地存储的登录信息更新
     * @param userId 新登录的用户ID
     */
    public void trackAndStoreLogin(String userId) {
        // A null id is ignored entirely; an empty id skips tracking but is still stored below.
        if (null == userId) {
            return;
        }
        //获取登录前的用户id
        String mUserId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        // Tracks an event only when the id differs from the one the account service held before
        // this login; tracking errors are printed and do not stop the store.
        if (!TextUtils.isEmpty(userId) && !userId.equals(mUserId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        userId
                );
                SensorsDataAPI.sharedInstance().track(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //保存到会话存储
        PreferenceStore preferenceStore = PreferenceStore.openSession(AppSystemUtils.getApplication());
        preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        // commit2 writes the session store, so the new id is persisted.
        preferenceStore.commit2();
    }


}
