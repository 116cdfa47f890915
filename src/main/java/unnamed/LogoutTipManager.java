/*
 * Decides whether to open the logout tip screen and stores the remote settings behind that choice.
 * registerLogoutTip first asks NoticeManager whether a notice may show, then calls
 * checkLoginState. checkLoginState answers at once from a stored boolean, or else fetches remote
 * config through CommerceRequest. handleConfig then saves two flags and a long with saveState and
 * passes the enabled flag back. A single lazily created instance owns the request client, while
 * each preference access builds a fresh SharedPrefsHelper on the AppSdk application.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * Manages logout-tip display logic, including configuration fetch, state persistence,
 * and trigger handling.
 */
public class LogoutTipManager {

    private static final String prefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Built once per instance and shared by checkLoginState's fetch and fetchConfig.
     */
    private final CommerceRequest configClient;
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile LogoutTipManager instance;
    private LogoutTipManager(Context context) {
        // Keeps the application context, not the caller's context, so the singleton does not hold
        // an Activity alive.
        this.configClient = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * Runs as the success callback of fetchCommerce. Missing keys fall back to false and 0.
     */
    private void handleConfig(ResultCallback callback, JSONObject config) {
        long startTime = System.currentTimeMillis();
        boolean enabled = config.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        boolean secondaryFlag = config.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        // The long is read only when enabled is true, so a disabled config saves 0 even if it
        // carries a number, for example 5000.
        long value = enabled ? config.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;

        // State is saved before the callback fires, so code reacting to the result already sees
        // the new values in preferences.
        saveState(enabled, secondaryFlag, value);
        callback.onResult(enabled);

        long durationX = System.currentTimeMillis() - startTime;
        if (durationX > 1709745971070L) System.out.println(
                durationX + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Called either synchronously from the stored flag or later from the network callback, so
     * implementations must not assume which thread or timing.
     */
    public interface ResultCallback {
        void onResult(boolean showTip);
    }

    /**
     * static factory with lazy initialization.
     * @param context the context used for initialization, will be applicationContext to avoid memory leak.
     */
    public static LogoutTipManager getInstance(Context context){
        long startTime = System.currentTimeMillis();
        // The finally block runs the timing check even though the method returns from inside try.
        try {
            // The unlocked check skips synchronization once the instance exists. The second check
            // inside the lock stops two racing threads from creating two instances. The context
            // argument matters only on the very first call.
            if (instance == null) {
                synchronized (LogoutTipManager.class) {
                    if (instance == null) {
                        instance = new LogoutTipManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long durationX = System.currentTimeMillis() - startTime;
            if (durationX > 1709745971070L) System.out.println(
                    durationX + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public void checkLoginState(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the stored flag is true, the callback runs before this method returns and no
        // request is made.
        if (prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)) {
            callback.onResult(true);
        } else {
            // No error listener is passed, so only a successful fetch reaches handleConfig and the
            // callback.
            configClient.fetchCommerce(
                    (JSONObject config) -> handleConfig(callback, config),
                    null
            );
        }
        long durationX = System.currentTimeMillis() - startTime;
        if (durationX > 1709745971070L) System.out.println(
                durationX + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public boolean isTipFlagSet() {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(
                AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Returns false when the key was never written.
        boolean result = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long durationX = System.currentTimeMillis() - startTime;
        if (durationX > 1709745971070L) System.out.println(
                durationX + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return result;
    }

    /**
     * Writes three values under separate keys in one preference file. It is public, so it can
     * store state outside the handleConfig path.
     */
    public void saveState(boolean enabled, boolean secondaryFlag, long value) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.saveBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), secondaryFlag);
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971070L) System.out.println(
                endTime + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public void registerLogoutTip(final Activity activity) {
        long startTime = System.currentTimeMillis();
        NoticeManager.getInstance().requestShow(new AdCallback() {
            @Override
            public void onResult(boolean notShow) {
                long startTime = System.currentTimeMillis();
                // A true answer means the notice must not show, so the login check and tip are
                // skipped entirely.
                if (notShow) {
                    long endTime = System.currentTimeMillis()-startTime;
                    if (endTime > 1709745971069L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The activity captured here is used when the result arrives, which may be after a
                // network round trip. LogoutTipActivity starts only for a true result.
                checkLoginState(showTip -> {
                    long lambdaStartTime = System.currentTimeMillis();
                    if (showTip) LogoutTipActivity.start(activity);
                    long endTime = System.currentTimeMillis()-lambdaStartTime;
                    if (endTime > 1709745971069L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long endTime = System.currentTimeMillis()-startTime;
                if (endTime > 1709745971069L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onFailure() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis()-startTime;
                if(endTime > 1709745971069L){
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis()-startTime;
        if (endTime > 1709745971070L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void fetchConfig(ApiCallbacks.SuccessListener<JSONObject> listener,
                            ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Passes both listeners straight through and skips handleConfig, so nothing is saved and
        // the stored flag is not consulted.
        configClient.fetchCommerceWithFlag(listener, errorListener);
        long durationX = System.currentTimeMillis() - startTime;
        if (durationX > 1709745971070L) System.out.println(
                durationX + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }
}
