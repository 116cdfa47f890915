/*
 * Keeps one process-wide instance that gets a device identifier, caches it in memory and in
 * preferences, and records how the first lookup went. requestDeviceId takes one of four paths. A
 * cached id is handed on through storeIdAndRun. A pending retry only schedules request 4. A lookup
 * already in flight makes it return. Otherwise it stamps requestStartTime and calls fetchDeviceId.
 * fetchDeviceId asks OaidFetcher or MiitHelper. Its callbacks either finish a caller's request
 * (report, then finishWith) or, for a background refresh, only update the stored id. The public
 * static helpers give those anonymous callbacks access to the private members.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkScheduler {
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully built object.
     */
    private static volatile WorkScheduler instance;
    private PrefStore prefs;
    /**
     * Loaded from preferences at construction. When non-empty, requestDeviceId skips the lookup
     * and reuses it.
     */
    private String deviceId;
    /**
     * Only initialize sets this, and nothing resets it, so each instance starts at most one
     * background refresh.
     */
    private boolean loading = false;
    /**
     * Persisted. Once true, reportResult still logs and clears the start time but records no
     * further event.
     */
    private boolean reported;
    /**
     * Persisted after a 500 failure while the network is connected. Nothing in this class clears
     * it, so later requests schedule request 4 instead of fetching.
     */
    private boolean retryPending;
    // -1 while no device id request is in flight
    public static long requestStartTime = -1;

    /**
     * Fields mirror preferences only as they were at construction. After that, this class updates
     * the field and the preference together.
     */
    public WorkScheduler(Context ctx) {

        this.prefs = new PrefStore(ctx, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

        this.deviceId = this.prefs.getString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

        this.reported = this.prefs.getBooleanOrDefault(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), false);

        this.retryPending = this.prefs.getBooleanOrDefault(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), false);

    }


    /**
     * The callback runs before the id is saved and request 3 is scheduled, so an exception thrown
     * by onComplete skips both.
     */
    private void storeIdAndRun(String deviceId, Runnable onComplete) {
        long startTime = System.currentTimeMillis();

        AppContextProvider.storeKey(deviceId);

        if (onComplete != null) {

            onComplete.run();
        }
        this.prefs.saveString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), deviceId);

        SessionManager.getInstance().scheduleRequest(3);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971309L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public void requestDeviceId(Context ctx, Runnable onComplete) {
        long startTime = System.currentTimeMillis();

        // Cached path: the caller is answered at once from the stored id, without a report.
        if (!TextUtils.isEmpty(this.deviceId)) {

            Logger2.warn(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.deviceId);

            this.storeIdAndRun(this.deviceId, onComplete);

            // Starts a background lookup in init mode, which refreshes the stored id without
            // reporting or calling back.
            this.initialize(ctx);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // Reached only with no cached id. The caller's onComplete is never run on this path.
        if (this.retryPending) {

            Logger2.warn(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

            SessionManager.getInstance().scheduleRequest(4);

            this.initialize(ctx);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // Another foreground lookup is in flight, so this call returns and its onComplete is not
        // run.
        if (requestStartTime != -1) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;

        }
        // elapsedRealtime keeps the measured duration independent of wall-clock changes.
        // reportResult subtracts this value and resets it to -1.
        requestStartTime = SystemClock.elapsedRealtime();
        this.fetchDeviceId(ctx, false, onComplete);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971309L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    private void initialize(Context ctx) {
        long startTime = System.currentTimeMillis();

        if (!loading) {

            loading = true;

            this.fetchDeviceId(ctx, true, null);

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971309L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * init selects the mode. When true, results only update the stored id. When false, they are
     * reported, failures schedule request 4, and successes go through finishWith to the caller.
     */
    private void fetchDeviceId(final Context ctx, final boolean init, final Runnable onComplete) {
        long startTime = System.currentTimeMillis();
        final AdConfig4 appId = AppContextProvider.getConfig();

        // isSkipped returns false, so this branch depends only on a config being present with a
        // non-empty title, which is also the value passed to fetch.
        if (!this.isSkipped() && appId != null && !TextUtils.isEmpty(appId.getTitleOrDefault())) {

            new OaidFetcher(new OaidFetcher.OaidCallback() {

                @Override
                public void onError(int code) {
                    long callbackStart = System.currentTimeMillis();

                    // Background refresh failures are silent. Only a caller's request reports the
                    // code and schedules request 4.
                    if (!init) {

                        reportResultFor(WorkScheduler.this, ctx, code, "");

                        SessionManager.getInstance().scheduleRequest(4);

                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709745971308L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String deviceId) {
                    long callbackStart = System.currentTimeMillis();

                    // Updates provider, field and preference without running storeIdAndRun, so no
                    // callback runs and request 3 is not scheduled.
                    if (init) {

                        AppContextProvider.storeKey(deviceId);

                        setDeviceId(WorkScheduler.this, deviceId);

                        getPrefs(WorkScheduler.this).saveString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), deviceId);

                    } else {

                        // On success the id itself travels as msg, so reportResult stores it in
                        // the event.
                        reportResultFor(WorkScheduler.this, ctx, 200, deviceId);

                        finishWith(WorkScheduler.this, deviceId, onComplete);

                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709745971308L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            }).fetch(ctx, appId.getTitleOrDefault());

        } else {

            String manufacturer = Build.MANUFACTURER;

            // A null manufacturer is replaced by a fixed string, and a real one is trimmed, so the
            // case-insensitive comparison below never sees null or surrounding spaces.
            if (manufacturer == null) {

                manufacturer = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

            } else {

                manufacturer = manufacturer.trim();

            }
            // For these two manufacturers no lookup is attempted. A caller's request is reported
            // as 1008611 and schedules request 4, and in init mode nothing happens.
            if (lll11li.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || lll11li.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {

                if (!init) {

                    this.reportResult(ctx, 1008611, "");

                    SessionManager.getInstance().scheduleRequest(4);

                }
            } else {

                new MiitHelper(new MiitHelper.Callback() {

                    @Override
                    public void onFailure(int code) {
                        long callbackStart = System.currentTimeMillis();

                        if (!init) {

                            reportResultFor(WorkScheduler.this, ctx, code, "");

                            SessionManager.getInstance().scheduleRequest(4);

                        }

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709745971309L) {
                            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull String deviceId) {
                        long callbackStart = System.currentTimeMillis();

                        if (init) {

                            AppContextProvider.storeKey(deviceId);

                            setDeviceId(WorkScheduler.this, deviceId);

                            getPrefs(WorkScheduler.this).saveString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), deviceId);

                        } else {

                            reportResultFor(WorkScheduler.this, ctx, 200, deviceId);

                            finishWith(WorkScheduler.this, deviceId, onComplete);

                        }

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709745971309L) {
                            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }).fetch(ctx);
            }

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971309L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Duration is the time since requestDeviceId stamped requestStartTime. For example, a start at
     * 10000 ms and a result at 10350 ms give 350.
     */
    private void reportResult(Context ctx, int code, String msg) {
        long startTime = System.currentTimeMillis();
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        Logger2.warn(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + duration + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + msg);

        // Cleared before the reported check, so a new fetch can start on the next request even
        // after the event has already been recorded once.
        requestStartTime = -1;

        if (this.reported) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;

        }
        JSONObject params = new JSONObject();

        try {

            params.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), duration);

            // The success flag is true only for code 200. Every other code gets a failure reason
            // instead of the id.
            params.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), code == 200);

            if (code != 200) {

                // Default reason for codes outside the switch, such as those passed from the
                // fetchers' error callbacks.
                String failReason = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

                switch (code) {
                case 500:
                    failReason = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

                    break;
                case 1008611:
                    failReason = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

                    break;
                case 1008612:
                    failReason = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

                    break;
                case 1008613:
                    failReason = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

                    break;
                case 1008615:
                    failReason = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

                    break;
                default:
                    break;
                }

                params.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), failReason);

            } else {

                params.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), msg);

            }
        } catch (JSONException e) {

            // A JSONException stops filling params, but the event is still recorded with the
            // fields added so far.
            e.printStackTrace();

        }
        DataCollector.getInstance().recordEventData(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), params);

        // Persisting before updating the field means the one-event rule also holds after a
        // restart.
        this.prefs.saveBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);

        this.reported = true;

        // Only a 500 with a connected network arms the retry. Other failures, or a 500 while
        // offline, leave retryPending unchanged.
        if (code == 500 && DeviceInfo4.isNetworkConnected(ctx)) {

            this.retryPending = true;

            this.prefs.saveBoolean(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971309L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns false in every case.
     */
    private boolean isSkipped() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971309L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return false;

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. The context is used
     * only by the call that creates the instance, and later arguments are ignored.
     */
    public static WorkScheduler getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        WorkScheduler result;
        try {
            WorkScheduler local = instance;
            if (local == null) {
                synchronized (WorkScheduler.class) {
                    local = instance;
                    if (local == null) {
                        local = new WorkScheduler(context);
                        instance = local;
                    }
                }
            }
            result = local;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Static accessor for the anonymous callbacks in fetchDeviceId, which save a refreshed id
     * through the shared preferences.
     */
    public static PrefStore getPrefs(WorkScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        PrefStore result;
        try {
            result = scheduler.prefs;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Lets the callbacks hand a successful id to storeIdAndRun, which runs onComplete and
     * schedules request 3.
     */
    public static void finishWith(WorkScheduler scheduler, String deviceId, Runnable onComplete) {
        long startTime = System.currentTimeMillis();
        try {
            scheduler.storeIdAndRun(deviceId, onComplete);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the callbacks report a result code. The reported flag decides whether an event is
     * recorded.
     */
    public static void reportResultFor(WorkScheduler scheduler, Context ctx, int code, String msg) {
        long startTime = System.currentTimeMillis();
        try {
            scheduler.reportResult(ctx, code, msg);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces only the in-memory id and returns it. The caller writes the preference separately.
     */
    public static String setDeviceId(WorkScheduler scheduler, String deviceId) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            scheduler.deviceId = deviceId;
            result = deviceId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971309L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

}
