/*
 * Initializes the TTAdSdk ad SDK and passes the outcome to every caller that asked while an
 * attempt was running. loadAd claims the initStarted flag with a compare-and-set; the winner
 * builds a TTAdConfig and starts the SDK, while other callers either get an immediate success when
 * isLoaded() holds or are parked in listeners. The SDK's fail or success callback ends in
 * dispatchResult, which clears initStarted, answers the winning callback and then drains the
 * parked ones. reportResult pushes a consent flag into the running SDK, and onActivityAttached
 * asks the activity for missing runtime permissions only while the inherited enabled flag is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds on BaseAdLoader2, whose isLoaded, markLoaded and enabled state this class reads and sets.
 */
public class AdSdkInitializer2 extends BaseAdLoader2 {
    /**
     * Callbacks from loadAd calls made while an attempt was running and the SDK was not yet
     * loaded; guarded by its own monitor and emptied by dispatchResult. Being a HashSet, the same
     * callback added twice is queued and answered once.
     */
    public final Set<LoadCallback> listeners = new HashSet<>();
    /**
     * True from the moment a loadAd call claims initialization until dispatchResult runs;
     * compareAndSet lets only one concurrent caller start the SDK.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Sends the consent choice to the SDK as a one-element JSON array passed through
     * TTAdConfig.Builder.data and applied with updateAdConfig, then logs the flag.
     */
    @Override
    public void reportResult(boolean consent) {
        final long enter = System.currentTimeMillis();
        try {
            JSONArray json = new JSONArray();
            try {
                JSONObject obj = new JSONObject();
                obj.put(Base64Decoder.decode(new byte[] {}, new byte[] {}),
                        Base64Decoder.decode(new byte[] {}, new byte[] {}));
                // Only the value under the consent key differs between the two branches, chosen by
                // the consent flag.
                if (consent) {
                    obj.put(Base64Decoder.decode(new byte[] {}, new byte[] {}),
                            Base64Decoder.decode(new byte[] {0}, new byte[] {}));
                } else {
                    obj.put(Base64Decoder.decode(new byte[] {}, new byte[] {}),
                            Base64Decoder.decode(new byte[] {1}, new byte[] {}));
                }
                json.put(obj);
            } catch (Exception e) {
                // A JSON error leaves the array empty, yet the config update below still runs with
                // that empty array.
                e.printStackTrace();
            }
            String data = json.toString();
            TTAdConfig.Builder builder = new TTAdConfig.Builder().data(data);
            TTAdSdk.updateAdConfig(builder.build());

            AppLogger2.warn(null, Base64Decoder.decode(new byte[] {}, new byte[] {}) +
                    Base64Decoder.decode(new byte[] {}, new byte[] {}) + consent);
        } finally {
            // Every method here times itself in a finally block and prints the elapsed
            // milliseconds with a label only when they exceed the fixed threshold, so the timing
            // never changes a return value or hides an exception.
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Collects the checked permissions the activity still lacks into a single request with code
     * 0x401, and only on API 23 or later, where checkSelfPermission and requestPermissions exist.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        final long enter = System.currentTimeMillis();
        try {
        super.onActivityAttached(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(Base64Decoder.decode(new byte[] {}, new byte[] {}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
            if (activity.checkSelfPermission(Base64Decoder.decode(new byte[] {}, new byte[] {}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
            if (activity.checkSelfPermission(Base64Decoder.decode(new byte[] {}, new byte[] {}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
            if (activity.checkSelfPermission(Base64Decoder.decode(new byte[] {}, new byte[] {}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
            // Skips the request when every checked permission is already granted.
            if (permissions.size() > 0) {
                String[] ps = new String[permissions.size()];
                permissions.toArray(ps);
                activity.requestPermissions(ps, 0x401);
            }
        }
        // Cleared even when nothing was requested or the API level is below 23, so later
        // attachments skip the checks.
        enabled = false;
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Starts initialization with no callback of its own; the outcome reaches only callbacks parked
     * in listeners, and nothing happens if an attempt is already running.
     */
    @Override
    public void doLoad(final Context context, final AdConfig4 config) {
        final long enter = System.currentTimeMillis();
        try {
        AppLogger2.debug(null, Base64Decoder.decode(new byte[] {}, new byte[] {}));
        loadAd(context, config, null);
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Resets initStarted before notifying, so a callback may call loadAd and start a fresh
     * attempt; the direct callback is answered before the queued ones.
     */
    public final void dispatchResult(boolean result, String message, LoadCallback callback) {
        final long enter = System.currentTimeMillis();
        try {
        initStarted.set(false);
        if (callback != null) callback.onResult(result, message);
        synchronized (listeners) { // 通知初始化期间排队等待的回调
            if (listeners.size() > 0) {
                for (LoadCallback listener: listeners) {
                    listener.onResult(result, message);
                }
                // Clearing under the same lock that loadAd adds under means each queued callback
                // hears one result per attempt.
                listeners.clear();
            }
        }
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Resolves the SDK app id from config and starts TTAdSdk asynchronously; the result arrives
     * later through dispatchResult from the start callback, or at once when no app id is found.
     */
    @Override
    public void loadAd(final Context context, final AdConfig4 config, final LoadCallback callback) {
        final long enter = System.currentTimeMillis();
        try {
        // Only the caller that flips initStarted from false to true configures the SDK; every
        // other caller returns from this branch.
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                // While an attempt runs and the SDK is not loaded the callback is queued; if
                // isLoaded already holds it gets success with a null message straight away. A null
                // callback is dropped.
                if (!isLoaded()) {
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                    AppLogger2.debug(null, Base64Decoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    callback.onResult(true, null);
                    AppLogger2.debug(null, Base64Decoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            return;
        }
        AppLogger2.debug(null, Base64Decoder.decode(new byte[] {}, new byte[] {}));
        String appId = Base64Decoder.decode(new byte[] {}, new byte[] {});
        // The description is used as app id when present; otherwise the first config value under
        // the decoded key, so no description and values [a, b] gives a.
        String description = config.getDescription();
        if (TextUtils.isEmpty(description)) {
            List<String> ids = config.getValues(appId);
            if (ids != null && ids.size() > 0) {
                description = ids.get(0);
            }
        }
        // With no id the attempt fails through dispatchResult, which also resets initStarted and
        // fails every parked callback.
        if (TextUtils.isEmpty(description)) {
            AppLogger2.error(null, Base64Decoder.decode(new byte[] {}, new byte[] {}));
            dispatchResult(false, Base64Decoder.decode(new byte[] {}, new byte[] {}), callback);
            return;
        }
        // appName and debug come from config; the remaining settings are the same on every run.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(description)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        builder.customController(new AdCustomController(context));
        // init registers the built config before start is called; start reports through the
        // callback below, so loadAd returns before the outcome is known.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                final long enter = System.currentTimeMillis();
                try {
                // The SDK's error code and message are formatted into one string that is both
                // logged and handed to every callback.
                String message = String.format(Locale.CHINA,
                        Base64Decoder.decode(new byte[] {}, new byte[] {}),
                        code, msg);
                AppLogger2.error(null, message);
                dispatchResult(false, message, callback);
                } finally {
                    final long exit = System.currentTimeMillis();
                    final long cost = exit - enter;
                    if (cost > 1709745971672L) {
                        System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }

            @Override
            public void success() {
                final long enter = System.currentTimeMillis();
                try {
                // markLoaded runs before dispatch so callbacks already see isLoaded() as true.
                markLoaded();
                AppLogger2.debug(null, Base64Decoder.decode(new byte[] {}, new byte[] {}));
                dispatchResult(true, null, callback);
                } finally {
                    final long exit = System.currentTimeMillis();
                    final long cost = exit - enter;
                    if (cost > 1709745971672L) {
                        System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }
        });
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public boolean isAvailableFor(int mediaType) {
        final long enter = System.currentTimeMillis();
        try {
        // Only media types 2 and 5 match; every other value returns false.
        return mediaType == 2 || mediaType == 5;
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public boolean isReady() {
        final long enter = System.currentTimeMillis();
        try {
        // Reports ready regardless of whether initialization has run or succeeded.
        return true;
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public String getSdkKey() {
        final long enter = System.currentTimeMillis();
        try {
        return Base64Decoder.decode(new byte[] {}, new byte[] {});
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public boolean isCompatible(int type) {
        final long enter = System.currentTimeMillis();
        try {
        // Only the five listed type codes match; any other value returns false.
        return type == 2
                || type == 4
                || type == 6
                || type == 8
                || type == 12;
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971681L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Answers the SDK's device-data questions: phone state access is refused, the IMEI comes from
     * DeviceInfo4 and the OAID from the AppSdk store, and alist returns false.
     */
    public static final class AdCustomController extends TTCustomController {
        public Context context;

        public AdCustomController(Context context) {
            // Holds the application context rather than the passed one, so the controller does not
            // keep an activity alive for as long as the SDK keeps it.
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            final long enter = System.currentTimeMillis();
            try {
            return false;
            } finally {
                final long exit = System.currentTimeMillis();
                final long cost = exit - enter;
                if (cost > 1709745971680L) {
                    System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        @Override
        public String getDevImei() {
            final long enter = System.currentTimeMillis();
            try {
            return DeviceInfo4.getImei(context);
            } finally {
                final long exit = System.currentTimeMillis();
                final long cost = exit - enter;
                if (cost > 1709745971680L) {
                    System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        @Override
        public boolean alist() {
            final long enter = System.currentTimeMillis();
            try {
            return false;
            } finally {
                final long exit = System.currentTimeMillis();
                final long cost = exit - enter;
                if (cost > 1709745971680L) {
                    System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        @Override
        public String getDevOaid() {
            final long enter = System.currentTimeMillis();
            try {
            // Reads the OAID from the shared AppSdk store on each call rather than caching it
            // here.
            return AppSdk.getStore().getOaid();
            } finally {
                final long exit = System.currentTimeMillis();
                final long cost = exit - enter;
                if (cost > 1709745971680L) {
                    System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    }
}
