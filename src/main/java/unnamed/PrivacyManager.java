/*
 * Decides at startup whether to show a privacy consent dialog, keeps a persisted flag that ends
 * later checks early, and on revocation clears stored values and exits the process. A lazily
 * created singleton reads that flag and a policy URL from a preferences store when constructed.
 * checkPrivacyPolicy either hands off to NoticeManager, finishes at once when the flag is set, or
 * uses SessionManager user data and isAllowedRegion to choose between showing the dialog and
 * setting the flag. fetchPolicyConfig loads JSON from the stored URL, replaces that URL and may
 * show a change dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyManager {
    /**
     * volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile PrivacyManager instance;
    private SharedPrefsHelper prefStore;
    private boolean refused;
    private String policyUrl;
    private final SessionManager userManager;
    private String deviceId;
    private boolean agreed = false;

    private PrivacyManager() {
        userManager = SessionManager.getInstance();
        Application application = AppSdk.getApplication();
        // Construction needs AppSdk.getApplication() to be ready, so the first getInstance call
        // must come after the SDK has its application.
        prefStore = new SharedPrefsHelper(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is read only here; afterwards the field changes only through markRefused, which
        // sets it to true.
        refused = prefStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    /**
     * The in-memory URL is replaced whether or not a dialog is needed, and the new URL is
     * persisted after any change dialog has been shown.
     */
    private void handlePolicyResponse(Activity activity, JSONObject object) {
        boolean needDialog = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyUrl = url;
        if (needDialog) {
            PrivacyPolicyVChangeDialog.show(activity, content);
        }
        prefStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    /**
     * Stored values are reset first, then the logout tip, notice state and all activities are
     * handled; the process exits 100 ms later on the main thread, giving the finish calls time to
     * be posted.
     */
    private void performLogout(Activity activity) {
        prefStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        NoticeManager.getInstance().setNoticeShown(false);
        NoticeManager.getInstance().dismiss(false);
        ActivityUtils.finishAllActivities();
        HandlerUtils.postToMainDelayed(() -> System.exit(0), 100L);
    }

    public boolean isRefused() {
        return refused;
    }

    /**
     * Only a change from true to false flushes the collectors, and false is passed on; false to
     * false, or any change to true, only updates the field.
     */
    public void setAgreed(boolean value, boolean syncUser) {
        boolean origin = this.agreed;
        this.agreed = value;
        if (origin && !value) {
            DataCollector.getInstance().flushQueue(value);
            StatsReporter2.getInstance(AppSdk.getApplication()).flushPending(value);
            // A user info request with an empty callback is sent only when the caller asks for it
            // and SessionManager's flag is off.
            if (syncUser && !SessionManager.getInstance().isFlagEnabled()) {
                SessionManager.getInstance().requestUserInfo(new ConfigListener() {
                    @Override
                    public void onResult(Settings3 settings) {
                    }
                }, true);
            }
        }
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void fetchPolicyConfig(Activity activity) {
        // The stage is set before the request; fetch errors are ignored, and policyUrl may be null
        // if nothing was stored.
        BootHelper.setStage(1);
        EventReporter3.getInstance().fetchJson(policyUrl,
                object -> handlePolicyResponse(activity, object),
                e -> {});
    }

    public boolean shouldShowPolicy(Settings3 settings) {
        // Parsed as refused ? false : (!isAllowedRegion() || settings.isEnabled()); for example,
        // flag unset and region not allowed gives true whatever the settings say.
        return refused ? false : !isAllowedRegion() || settings.isEnabled();
    }

    public void showRevokeDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, () -> {}, new Runnable() {
            @Override
            public void run() {
                AdConfig4 config = AppSdk.getConfig();
                if (config != null && config.getRevokeCallback() != null) {
                    config.getRevokeCallback().onRevoke();
                }
                performLogout(activity);
            }
        });
    }

    public boolean isAllowedRegion() {
        AdConfig4 config = AppSdk.getConfig();
        // With no config, every user counts as allowed.
        if(config == null){
            return true;
        }
        // a user listed in the config is never treated as allowed
        if (config.getBlockedIds() != null && !TextUtils.isEmpty(userManager.getUserId())){
            for (String code : config.getBlockedIds()){
                if(userManager.getUserId().equals(code)){
                    return false;
                }
            }
        }

        // Without a blocked match, the region counts as allowed only when the retry count is 0; a
        // count of 3 gives false.
        return config.getRetryCount() == 0;
    }

    public String getDeviceId() {
        // The store is read on every call; a UUID is generated and saved only when the stored
        // value is empty, so later calls return the same id.
        deviceId = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.createUuid();
            prefStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        return deviceId;
    }

    public int getCode() {
        return 0;
    }

    public void checkPrivacyPolicy(Activity activity, AdListener3 listener) {
        // Checks run in order: a notice already shown, then the persisted flag, then the
        // skip-cache setting, then user data.
        if (NoticeManager.getInstance().isNoticeShown()) {
            NoticeManager.getInstance().register(activity, listener);
            return;
        }
        if (refused) {
            listener.onFinish();
            return;
        }
        // Skip-cache shows the dialog without looking at user data or region, and records a last
        // request time of 2000.
        if (AppSdk.getConfig().isSkipCache()){
            showPrivacyDialog(activity,listener);
            BlackBoxHelper.saveLastRequestTime(2000L);
            return;
        }
        // Without a user id, the decision waits for the asynchronous user info and uses
        // settings.isEnabled(); with an id, it uses isPremium() at once.
        if (TextUtils.isEmpty(userManager.getUserId())){
            userManager.requestUserInfo(new ConfigListener() {
                @Override
                public void onResult(Settings3 settings) {
                    if(isAllowedRegion()){
                        if(settings.isEnabled()){
                            showPrivacyDialog(activity,listener);
                        }else {
                            markRefused();
                            listener.onFinish();
                        }
                    }else {
                        // Users outside the allowed region always get the dialog.
                        showPrivacyDialog(activity,listener);
                    }

                }
            },false);
        }else {
            if(isAllowedRegion()){
                if(userManager.isPremium()){
                    showPrivacyDialog(activity,listener);
                }else {
                    markRefused();
                    listener.onFinish();
                }
            }else {
                showPrivacyDialog(activity,listener);
            }

        }
    }

    private void showPrivacyDialog(Activity activity, AdListener3 listener) {
        NoticeManager.getInstance().requestShow(new AdCallback() {
            @Override
            public void onResult(boolean shown) {
                // When the notice was shown, the listener is registered with NoticeManager instead
                // of showing this dialog.
                if (shown) {
                    NoticeManager.getInstance().register(activity, listener);
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                listener.onStatus(0);
                dialog.show(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The first action persists the flag, then reports status 1 and
                                // finishes; setAgreed(false, true) flushes only if agreed was true
                                // before.
                                markRefused();
                                PrivacyManager.this.setAgreed(false,true);
                                listener.onStatus(1);
                                listener.onFinish();
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                // The second action reports status 2 but does not call onFinish.
                                listener.onStatus(2);
                            }
                        }
                );
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void markRefused() {
        refused = true;
        // Persisting the flag makes the next process start read it as true in the constructor.
        prefStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
