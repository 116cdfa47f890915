package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {

    private boolean requestInFlight;
    private int retryCount = 0;
    private int failCount = 0;
    private String userId;
    private boolean premium;
    public int userType;
    public boolean syncEnabled;
    private boolean cacheLoaded = false;
    private SharedPrefsHelper prefs;
    private boolean active;
    private boolean dailyResetScheduled;
    private long lastCheckTime;
    private int randomDelayMinutes;
    private ApiRequest profileFetcher;

    private boolean blocked;
    private List<ConfigListener> pendingResultCallbacks;
    private boolean pendingCallbacks;
    private boolean refreshing;
    private boolean loadingConfig;
    private int sendCount = 0;
    private AdResponse currentState;
    private boolean adEnabled = false;
    public Boolean premiumOverride;
    private StateCallback pendingCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loggedInFlag = false;
    private boolean permissionGranted = false;
    private boolean foregroundFlag = false;
    private static volatile SessionManager instance;

    public static SessionManager getInstance() {
        long t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return instance;
    }

    private SessionManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(AppSdk.getApplication(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                        == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        prefs = new SharedPrefsHelper(AppSdk.getApplication(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        pendingResultCallbacks = new CopyOnWriteArrayList<>();
        loadPrefs();
    }

    public void loadState(int type, StateCallback callback) {
        long t = System.currentTimeMillis();
        if (active) {
            callback.onResult(currentState);
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        if (!DeviceInfo4.isNetworkConnected(AppSdk.getApplication().getApplicationContext())) {
            AdResponse fallback = loadCachedState();
            if (fallback == null) {
                fallback = new AdResponse();
                fallback.statusCode = -1;
            }
            callback.onResult(fallback);
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        if (blocked) {
            AdResponse blockedState = new AdResponse();
            blockedState.statusCode = -2;
            callback.onResult(blockedState);
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        StateCallback earlier = pendingCallback;
        pendingCallback = earlier == null ? callback : state -> { earlier.onResult(state); callback.onResult(state); };
        scheduleRequest(type);
        HandlerUtils.runOnMainThread(this::syncConfig);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void setLoggedIn(boolean loggedIn) {
        long t = System.currentTimeMillis();
        if (loggedIn) {
            loggedInFlag = true;
            if (pendingCallbacks && foregroundFlag) {
                fetchUserInfo();
            }
            syncConfig();
        } else {
            blocked = true;
            Settings3 config = new Settings3();
            config.statusCode = -2;
            applyResult(config);
            AdResponse blockedState = new AdResponse();
            blockedState.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(blockedState);
                pendingCallback = null;
            }
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private boolean isSameDay(long a, long b) {
        long t = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        boolean same = sdf.format(a).equals(sdf.format(b));
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return same;
    }

    private void applyState(AdResponse state, Boolean overridePremium) {
        long now = System.currentTimeMillis();
        SessionManager.getInstance().markInitialized();
        NoticeManager.getInstance().onResponse(state);
        saveSession(state.name, state.isOpen, state.count, state.syncEnabled, true, overridePremium);
        persistSessionFlag();
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null && state.settings != null) {
            userService.applyAccountId(state.settings.accountId);
        }
        if (pendingCallback != null) {
            pendingCallback.onResult(state);
            pendingCallback = null;
        }
        loadingConfig = false;
        tryLoadCache();
        saveStateAsync(state);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709745971328L) {
            System.out.println(duration + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void applyResult(Settings3 config) {
        long t = System.currentTimeMillis();
        pendingCallbacks = false;
        if (PrivacyManager.getInstance().isAllowedRegion() && config.statusCode == 200) {
            if (!config.isEnabled()) {
                PrivacyManager.getInstance().setAgreed(false, true);
            }
        }
        if (pendingResultCallbacks != null) {
            for (ConfigListener cb : pendingResultCallbacks) {
                cb.onResult(config);
            }
            pendingResultCallbacks.clear();
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void saveStateAsync(AdResponse state) {
        long t = System.currentTimeMillis();
        HandlerUtils.runTask(() -> {
            long t2 = System.currentTimeMillis();
            SessionManager.this.prefs.saveString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), JSON.toJSONString(state));
            long dur2 = System.currentTimeMillis() - t2;
            if (dur2 > 1709745971325L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        });
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void tryLoadCache() {
        long t = System.currentTimeMillis();
        if (isPremium()) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (AppSdk.getConfig() != null) {
            SourceManager.getInstance(AppSdk.getConfig()).startAll();
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void addPendingCallback(ConfigListener callback) {
        long t = System.currentTimeMillis();
        if (callback == null) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (pendingResultCallbacks == null) {
            pendingResultCallbacks = new ArrayList<>();
        }
        pendingResultCallbacks.add(callback);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    // Shortly after midnight the sync is postponed to a per-device minute so that devices don't all request at once.
    public void scheduleDailyReset() {
        long t = System.currentTimeMillis();
        if (active && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int nowMin = Calendar.getInstance().get(Calendar.MINUTE);
            if (nowMin <= 10) {
                if (dailyResetScheduled) {
                    AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    long dur = System.currentTimeMillis() - t;
                    if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    return;
                }

                if (randomDelayMinutes == 0) {
                    String uuid = DeviceInfo4.getDeviceUuid(AppSdk.getApplication());
                    randomDelayMinutes = Math.abs(uuid.hashCode() % 10);
                }

                int nowSec = Calendar.getInstance().get(Calendar.SECOND);
                long diff = (randomDelayMinutes < nowMin) ? 0 : (randomDelayMinutes - nowMin) * 60L * 1000L;
                if (diff < 0) diff = 0;
                AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + nowMin + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + nowSec);
                AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + diff);

                mainHandler.postDelayed(() -> SessionManager.this.resetDailyFlag(), diff);
                dailyResetScheduled = true;
                long dur = System.currentTimeMillis() - t;
                if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
        }

        syncConfig();
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void resetDailyFlag() {
        long t = System.currentTimeMillis();
        dailyResetScheduled = false;
        syncConfig();
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void persistSessionFlag() {
        long t = System.currentTimeMillis();
        prefs.saveBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void markInitialized() {
        long t = System.currentTimeMillis();
        active = true;
        lastCheckTime = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void scheduleRequest(int trigger) {
        long t = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> handleTriggerType(trigger));
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void handleTriggerType(int trigger) {
        long t = System.currentTimeMillis();
        switch (trigger) {
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    syncConfig();
                }
                break;
            case 3:
            case 4:
                if (!foregroundFlag) {
                    foregroundFlag = true;
                    if (pendingCallbacks) {
                        if (PrivacyManager.getInstance().isAgreed()) {
                            requestServerConfig();
                        } else if (loggedInFlag) {
                            fetchUserInfo();
                        }
                    }
                    syncConfig();
                }
                break;
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void requestServerConfig() {
        long t = System.currentTimeMillis();
        if (requestInFlight) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        requestInFlight = true;
        EventReporter reporter = new EventReporter(AppSdk.getApplication().getApplicationContext());
        reporter.sendDeviceInfo(new ApiCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long jt = System.currentTimeMillis();
                AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + response);
                Settings3 config = ConfigParser.parseMainConfig(response);
                config.statusCode = 200;
                String name = config.name;
                boolean isOpen = config.isOpen;
                logStatus(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), name, isOpen, config.count, config.syncEnabled);
                boolean f1 = StateChecker.ConfigChecker.isStateAllowed();
                if (f1) {
                    dispatchResult(config);
                } else {
                    ConfigLoader.getInstance().loadConfig(AppSdk.getApplication().getApplicationContext(), await -> {
                        long lt = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(await)) {
                            config.isOpen = true;
                        }
                        dispatchResult(config);
                        long ldur = System.currentTimeMillis() - lt;
                        if (ldur > 1709745971326L) System.out.println(ldur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    });
                }
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971326L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object o) {
                long jt = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971326L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long jt = System.currentTimeMillis();
                AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMessage());
                recordEventTimed(SessionManager.this, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), error.getMessage());
                if (SessionManager.this.retryCount == 0) {
                    SessionManager.this.retryCount++;
                    AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    requestInFlight = false;
                    triggerServerConfig(SessionManager.this);
                } else {
                    Settings3 fallback = new Settings3();
                    fallback.statusCode = 500;
                    applyResult(fallback);
                    requestInFlight = false;
                }
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971327L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void logStatus(String event, String name, boolean isOpen, int count, boolean status) {
        long t = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), event);
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), name);
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), isOpen);
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), count);
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + obj.toString());
        StatsReporter2.getInstance(AppSdk.getApplication()).sendEvent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), obj);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void dispatchResult(Settings3 config) {
        long t = System.currentTimeMillis();
        if (AppSdk.getConfig().getFlagChecker() != null) {
            AppSdk.getConfig().getFlagChecker().check(config, new ConfigCallback(this, config));
        } else {
            applyResultInternal(config, null);
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void applyResultInternal(Settings3 config, Boolean pFlag) {
        long t = System.currentTimeMillis();
        saveSession(config.name, config.isOpen, config.count, config.syncEnabled, !config.isOpen, pFlag);
        BlackBoxHelper.saveLastRequestTime(config.lastUpdated);
        applyResult(config);
        requestInFlight = false;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void fetchProfile(String accountId, ActionCallback callback) {
        long t = System.currentTimeMillis();
        Application context = AppSdk.getApplication();
        if (context == null) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (profileFetcher == null) {
            profileFetcher = new ApiRequest(context);
        }

        profileFetcher.sendRequest(accountId, new ApiCallbacks.SuccessListener() {
            public void onSuccess(JSONObject data) {
                long jt = System.currentTimeMillis();
                AdReporter.reportResult(accountId, true);
                if (callback != null) callback.onResult(true, "");
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971325L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object s) {
                long jt = System.currentTimeMillis();
                onSuccess((JSONObject) s);
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971325L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long jt = System.currentTimeMillis();
                AdReporter.reportResult(accountId, false);
                if (callback != null) callback.onResult(false, error.getMessage());
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971325L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public AdResponse getState() {
        long t = System.currentTimeMillis();
        AdResponse state = currentState;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return state;
    }

    public void sendEvent(int type, String message) {
        long t = System.currentTimeMillis();
        Application context = AppSdk.getApplication();
        if (context == null) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        if (currentState != null && currentState.allowedCodes != null && !currentState.allowedCodes.isEmpty()) {
            if (!currentState.allowedCodes.contains(String.valueOf(type))) {
                AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + type + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                AdReporter.reportCodeMessage(type, message, true, false);
                long dur = System.currentTimeMillis() - t;
                if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
        }

        EventReporter reporter = new EventReporter(context);
        reporter.sendEventWithDetail(type, message);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void reportCode(int code) {
        long t = System.currentTimeMillis();
        Application context = AppSdk.getApplication();
        if (context == null) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        EventReporter reporter = new EventReporter(context);
        reporter.sendEvent(code);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public boolean isFlagEnabled() {
        long t = System.currentTimeMillis();
        boolean flag = prefs.getBooleanOrDefault(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), false);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return flag;
    }

    public void loadPrefs() {
        long t = System.currentTimeMillis();
        if (!cacheLoaded) {
            String uid = prefs.getString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            boolean vip = prefs.getBooleanOrDefault(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);

            userId = uid;
            premium = vip;
            userType = prefs.getInt(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            syncEnabled = prefs.getBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            if (prefs.hasKey(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                premiumOverride = prefs.getBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            cacheLoaded = true;
        }
        if (!TextUtils.isEmpty(userId) && AppSdk.getConfig() != null) {
            AppSdk.getConfig().setUserId(userId);
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void syncConfig() {
        long t = System.currentTimeMillis();
        AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        if (loadingConfig) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (active) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                long dur = System.currentTimeMillis() - t;
                if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            active = false;
        }

        if (loggedInFlag && permissionGranted && foregroundFlag) {
            loadingConfig = true;
            DeviceReporter reporter = new DeviceReporter(AppSdk.getApplication().getApplicationContext());
            reporter.reportDeviceInfo(new ApiCallbacks.SuccessListener() {
                public void handleResponse(JSONObject response) {
                    long jt = System.currentTimeMillis();
                    AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + response);
                    currentState = ConfigParser.parseExtendedConfig(response);
                    currentState.statusCode = 200;
                    logStatus(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), currentState.name, currentState.isOpen, currentState.count, currentState.syncEnabled);
                    ConfigLoader.getInstance().loadConfig(AppSdk.getApplication().getApplicationContext(), result -> {
                        long jt2 = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(result)) {
                            currentState.isOpen = true;
                        }
                        if (AppSdk.getConfig().getFlagChecker() != null) {
                            AppSdk.getConfig().getFlagChecker().check(currentState, new FlagChecker.FlagCallback() {
                                @Override
                                public void onResult(boolean flaggedValue) {
                                    long jt3 = System.currentTimeMillis();
                                    currentState.flagEnabled = flaggedValue;
                                    HandlerUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            long jt4 = System.currentTimeMillis();
                                            applyStateWithFlag(SessionManager.this, currentState, flaggedValue);
                                            long dur4 = System.currentTimeMillis() - jt4;
                                            if (dur4 > 1709745971324L) System.out.println(dur4 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                                        }
                                    });
                                    long dur3 = System.currentTimeMillis() - jt3;
                                    if (dur3 > 1709745971324L) System.out.println(dur3 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                                }
                            });
                        } else {
                            applyStateWithFlag(SessionManager.this, currentState, null);
                        }
                        AdReporter.reportDetail(currentState, result);
                        long dur2 = System.currentTimeMillis() - jt2;
                        if (dur2 > 1709745971325L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    });
                    long dur = System.currentTimeMillis() - jt;
                    if (dur > 1709745971325L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSuccess(Object o) {
                    long jt = System.currentTimeMillis();
                    handleResponse((JSONObject) o);
                    long dur = System.currentTimeMillis() - jt;
                    if (dur > 1709745971325L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long jt = System.currentTimeMillis();
                    AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMessage());
                    recordEventTimed(SessionManager.this, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), error.getMessage());
                    loadingConfig = false;
                    if (sendCount == 0) {
                        sendCount++;
                        AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        syncConfig();
                    } else {
                        if (pendingCallback != null) {
                            AdResponse fallback = new AdResponse();
                            fallback.statusCode = 500;
                            pendingCallback.onResult(fallback);
                            pendingCallback = null;
                        }
                    }
                    long dur = System.currentTimeMillis() - jt;
                    if (dur > 1709745971326L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            });
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private AdResponse loadCachedState() {
        long t = System.currentTimeMillis();
        try {
            String json = prefs.getString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                long dur = System.currentTimeMillis() - t;
                if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return null;
            }
            AdResponse parsed = JSON.parseObject(json, AdResponse.class);
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return parsed;
        } catch (Exception error) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    public static void recordEventTimed(SessionManager manager, String key, String message) {
        long t = System.currentTimeMillis();
        manager.recordEvent(key, message);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void recordEvent(String eventType, String data) {
        long t = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), eventType);
            String val = data != null ? data : lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            obj.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + obj.toString());
        StatsReporter2.getInstance(AppSdk.getApplication()).sendEvent(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), obj);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void applyStateInternal(AdResponse state, Boolean pFlag) {
        long t = System.currentTimeMillis();
        NoticeManager.getInstance().onResponse(state);
        persistSessionFlag();
        saveSession(state.name, state.isOpen, state.count, state.syncEnabled, !state.isOpen, pFlag);
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null && state.settings != null) {
            userService.applyAccountId(state.settings.accountId);
        }
        applyResult(state);
        refreshing = false;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public String getUserId() {
        long t = System.currentTimeMillis();
        String uid = userId;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return uid;
    }

    public boolean isPremium() {
        long t = System.currentTimeMillis();
        if (premiumOverride != null) {
            boolean res = premiumOverride.booleanValue();
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return res;
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return premium;
    }

    public void requestUserInfo(ConfigListener callback, boolean fromSettings) {
        long t = System.currentTimeMillis();
        if (!fromSettings && !TextUtils.isEmpty(userId)) {
            Settings3 config = new Settings3();
            config.statusCode = 200;
            config.name = userId;
            config.isOpen = premium;
            config.count = userType;
            config.syncEnabled = syncEnabled;
            callback.onResult(config);
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (!DeviceInfo4.isNetworkConnected(AppSdk.getApplication().getApplicationContext())) {
            Settings3 config = new Settings3();
            config.statusCode = -1;
            callback.onResult(config);
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        if (PrivacyManager.getInstance().isAgreed()) {
            addPendingCallback(callback);
            if (!AppSdk.getConfig().hasToken()) {
                if (foregroundFlag || StateChecker.ConfigChecker.isAlwaysAllowed()) {
                    requestServerConfig();
                } else {
                    pendingCallbacks = true;
                }
            }
        } else {
            if (blocked) {
                Settings3 config = new Settings3();
                config.statusCode = -2;
                callback.onResult(config);
                long dur = System.currentTimeMillis() - t;
                if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            addPendingCallback(callback);
            if (!loggedInFlag || !foregroundFlag) {
                pendingCallbacks = true;
                if (!loggedInFlag) {
                    UserService userService = ModuleRegistry.getModule(UserService.class);
                    userService.loadUserInfo(new ApiCallbacks.SuccessListener() {
                        public void onSuccess(UserInfo userInfo) {
                            long jt = System.currentTimeMillis();
                            long dur2 = System.currentTimeMillis() - jt;
                            if (dur2 > 1709745971326L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onSuccess(Object u) {
                            long jt = System.currentTimeMillis();
                            onSuccess((UserInfo) u);
                            long dur2 = System.currentTimeMillis() - jt;
                            if (dur2 > 1709745971326L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }, new ApiCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long jt = System.currentTimeMillis();
                            long dur2 = System.currentTimeMillis() - jt;
                            if (dur2 > 1709745971326L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            } else {
                fetchUserInfo();
            }
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void fetchUserInfo() {
        long t = System.currentTimeMillis();
        if (refreshing) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        refreshing = true;
        DeviceReporter reporter = new DeviceReporter(AppSdk.getApplication().getApplicationContext());
        reporter.reportDeviceInfo(new ResponseHandler(this), new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long jt = System.currentTimeMillis();
                AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + e.getMessage());

                recordEventTimed(SessionManager.this, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), e.getMessage());
                if (failCount == 0) {
                    failCount++;
                    AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    refreshing = false;
                    triggerUserInfoFetch(SessionManager.this);
                } else {
                    Settings3 config = new Settings3();
                    config.statusCode = 500;
                    applyResultFor(SessionManager.this, config);
                    refreshing = false;
                }
                long dur2 = System.currentTimeMillis() - jt;
                if (dur2 > 1709745971328L) System.out.println(dur2 + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void saveSession(String id, boolean isOpen, int count, boolean enabled, boolean flag, Boolean pFlag) {
        long t = System.currentTimeMillis();
        userId = id;
        premium = isOpen;
        userType = count;
        if (enabled && (!syncEnabled || adEnabled)) {
            boolean isPublic = AppSdk.isAdEnabled();
            if (!isPublic) {
                PositionConfigManager.getInstance().fetchConfig();
                adEnabled = false;
            } else {
                adEnabled = true;
            }
        }
        syncEnabled = enabled;
        premiumOverride = pFlag;
        if (!TextUtils.isEmpty(id) && AppSdk.getConfig() != null) {
            AppSdk.getConfig().setUserId(id);
        }
        if (flag) {
            if (!TextUtils.isEmpty(id)) {
                prefs.saveString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), id);
            }
            prefs.saveBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), isOpen);
            prefs.saveInt(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), count);
            prefs.saveBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), enabled);
            if (pFlag != null) {
                prefs.saveBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), pFlag);
            }
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971328L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static int nextSendCount(SessionManager manager) {
        long t = System.currentTimeMillis();
        int val = manager.sendCount;
        manager.sendCount = val + 1;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return val;
    }

    public static boolean setLoadingConfig(SessionManager manager, boolean b) {
        long t = System.currentTimeMillis();
        manager.loadingConfig = b;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return b;
    }

    public static AdResponse setCurrentState(SessionManager manager, AdResponse resp) {
        long t = System.currentTimeMillis();
        manager.currentState = resp;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return resp;
    }

    public static AdResponse getCurrentState(SessionManager manager) {
        long t = System.currentTimeMillis();
        AdResponse resp = manager.currentState;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return resp;
    }

    public static void applyResult(SessionManager manager, Settings3 config, Boolean pFlag) {
        long t = System.currentTimeMillis();
        manager.applyResultInternal(config, pFlag);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void triggerServerConfig(SessionManager manager) {
        long t = System.currentTimeMillis();
        manager.requestServerConfig();
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static boolean setRequestInFlight(SessionManager manager, boolean b) {
        long t = System.currentTimeMillis();
        manager.requestInFlight = b;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return b;
    }

    public static int getRetryCount(SessionManager manager) {
        long t = System.currentTimeMillis();
        int v = manager.retryCount;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return v;
    }

    public static SharedPrefsHelper getPrefs(SessionManager manager) {
        long t = System.currentTimeMillis();
        SharedPrefsHelper helper = manager.prefs;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return helper;
    }

    public static StateCallback getPendingCallback(SessionManager manager) {
        long t = System.currentTimeMillis();
        StateCallback cb = manager.pendingCallback;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return cb;
    }

    public static StateCallback setPendingCallback(SessionManager manager, StateCallback cb) {
        long t = System.currentTimeMillis();
        manager.pendingCallback = cb;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return cb;
    }

    public static int nextRetryCount(SessionManager manager) {
        long t = System.currentTimeMillis();
        int val = manager.retryCount++;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return val;
    }

    public static int getSendCount(SessionManager manager) {
        long t = System.currentTimeMillis();
        int val = manager.sendCount;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return val;
    }

    public static void triggerUserInfoFetch(SessionManager manager) {
        long t = System.currentTimeMillis();
        manager.fetchUserInfo();
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void logStatusStatic(SessionManager manager, String event, String name, boolean isOpen, int count, boolean status) {
        long t = System.currentTimeMillis();
        manager.logStatus(event, name, isOpen, count, status);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void dispatchResultStatic(SessionManager manager, Settings3 config) {
        long t = System.currentTimeMillis();
        manager.dispatchResult(config);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void applyResultFor(SessionManager manager, Settings3 config) {
        long t = System.currentTimeMillis();
        manager.applyResult(config);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void applyStateWithFlag(SessionManager manager, AdResponse state, Boolean pFlag) {
        long t = System.currentTimeMillis();
        manager.applyState(state, pFlag);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void applyStateStatic(SessionManager manager, AdResponse state, Boolean pFlag) {
        long t = System.currentTimeMillis();
        manager.applyStateInternal(state, pFlag);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static int increaseFailCount(SessionManager manager) {
        long t = System.currentTimeMillis();
        int v = manager.failCount;
        manager.failCount = v + 1;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return v;
    }

    public static int getFailCount(SessionManager manager) {
        long t = System.currentTimeMillis();
        int v = manager.failCount;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return v;
    }

    public static boolean setRefreshing(SessionManager manager, boolean b) {
        long t = System.currentTimeMillis();
        manager.refreshing = b;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1709745971329L) System.out.println(dur + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return b;
    }
}
