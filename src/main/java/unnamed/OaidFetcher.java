/*
 * Fetches one device identifier on request and reports it once through OaidCallback. fetch arms a
 * 3000 ms timeout on the main looper, initializes the Main SDK, then after a 200 ms delay on a
 * background handler asks it for the OAID, and also for the HMS ID when
 * DeviceInfo4.isManufacturerMatchTwo() holds. Each SDK listener stores its value and calls
 * dispatchResult, which returns early while a requested ID still equals SENTINEL, then cancels the
 * timeout and reports a non-empty HMS ID in preference to the OAID. If the timeout fires first,
 * clearCallback reports CODE_TIMEOUT and drops the callback so later results are discarded.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidFetcher {
    /**
     * Passed to onError when the chosen ID is empty or matches one of the rejected strings in
     * dispatchResult.
     */
    public static final int CODE_FAILED = -1;
    /**
     * Passed to onError by clearCallback when no result has been dispatched within TIMEOUT_MS.
     */
    public static final int CODE_TIMEOUT = 500;
    /**
     * Marks an ID whose value has not arrived yet; dispatchResult waits while oaid equals it and,
     * when hmsAvailable is set, while hmsId equals it.
     */
    private static final String SENTINEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Delay in ms before the background requests start; the timeout is counted from fetch, so the
     * SDK calls get about 2800 ms of the 3000.
     */
    public static final int START_DELAY = 200;
    /**
     * Set by fetch and cleared by dispatchResult together with timeoutTask, so a later dispatch
     * does not cancel the timeout a second time.
     */
    private Handler handler;
    private Runnable timeoutTask;
    /**
     * Cleared only by clearCallback, after which dispatchResult has no one to notify.
     */
    private OaidCallback callback;
    private String oaid;
    private String hmsId;
    /**
     * True when an HMS ID was requested, which makes dispatchResult wait for it as well as for the
     * OAID.
     */
    private boolean hmsAvailable;

    public interface OaidCallback {
        void onSuccess(@NonNull String str);

        void onError(int i);
    }

    public OaidFetcher(OaidCallback callback) {
        this.hmsAvailable = false;
        this.oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.callback = callback;
    }

    /**
     * Static setters that return the stored value; the anonymous listener classes inside fetch use
     * them to write the shared fields.
     */
    public static String setHmsId(OaidFetcher fetcher, String hmsId) {
        long startTime = System.currentTimeMillis();
        fetcher.hmsId = hmsId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsId;
    }

    // Waits until the needed IDs have arrived, then reports the HMS ID if usable, else the OAID.
    private void dispatchResult() {
        long startTime = System.currentTimeMillis();
        if (SENTINEL.equals(this.oaid)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971310L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When an HMS ID was requested, the OAID alone is not enough, so dispatch waits until the
        // HMS listener has stored a value.
        if (this.hmsAvailable && SENTINEL.equals(this.hmsId)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971310L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Falls back to the OAID when hmsId still equals SENTINEL or is empty; for example, an HMS
        // listener that delivers an empty string leaves the OAID as the reported value.
        String selected = SENTINEL.equals(this.hmsId) || TextUtils.isEmpty(this.hmsId) ? this.oaid : this.hmsId;
        // Removing the timeout task here stops a CODE_TIMEOUT report from following a real result.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
            this.handler = null;
        }
        // An empty ID, or one equal to any of three fixed strings, is treated as a failure and
        // reported as onError(CODE_FAILED) rather than onSuccess.
        if (TextUtils.isEmpty(selected) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(selected) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(selected) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(selected)) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + selected);
            if (this.callback != null) {
                this.callback.onError(CODE_FAILED);
            }
        } else {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + selected);
            if (this.callback != null) {
                this.callback.onSuccess(selected);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by both SDK listeners after they store their value; whichever listener completes the
     * set of requested IDs is the one that dispatches.
     */
    public static void onFetchComplete(OaidFetcher fetcher) {
        long startTime = System.currentTimeMillis();
        fetcher.dispatchResult();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setHmsAvailable(OaidFetcher fetcher, boolean hmsAvailable) {
        long startTime = System.currentTimeMillis();
        fetcher.hmsAvailable = hmsAvailable;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsAvailable;
    }

    public static String setOaid(OaidFetcher fetcher, String oaid) {
        long startTime = System.currentTimeMillis();
        fetcher.oaid = oaid;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * Runs on the main looper after TIMEOUT_MS unless dispatchResult removed it first, and returns
     * at once when no callback is set.
     */
    private void clearCallback() {
        long startTime = System.currentTimeMillis();
        if (this.callback == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971310L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.callback.onError(CODE_TIMEOUT);
        AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Dropping the callback means a result arriving after the timeout is logged but reaches no
        // caller.
        this.callback = null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetch(Context context, String appKey) {
        long startTime = System.currentTimeMillis();
        // The timeout is posted to the main looper whatever thread calls fetch, so clearCallback
        // and therefore onError(CODE_TIMEOUT) run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = () -> this.clearCallback();
        this.handler.postDelayed(this.timeoutTask, TIMEOUT_MS);
        // The SDK is initialized and configured here, before the delayed background task requests
        // any ID from it.
        Main.init(context, appKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.postToBackground(new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                // Both IDs are reset before any request is made, so a value left from an earlier
                // fetch cannot be taken for a fresh result.
                OaidFetcher.this.setOaid(OaidFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                OaidFetcher.this.setHmsId(OaidFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hmsAvailable is set before either request so that the OAID listener's dispatch
                // knows whether it must also wait for the HMS ID.
                if (DeviceInfo4.isManufacturerMatchTwo()) {
                    OaidFetcher.this.setHmsAvailable(OaidFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String value) {
                            long callbackStartTime = System.currentTimeMillis();
                            OaidFetcher.this.setHmsId(OaidFetcher.this, value);
                            OaidFetcher.this.onFetchComplete(OaidFetcher.this);
                            long callbackEndTime = System.currentTimeMillis();
                            long callbackCost = callbackEndTime - callbackStartTime;
                            if (callbackCost > 1709745971309L) {
                                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    OaidFetcher.this.setHmsAvailable(OaidFetcher.this, false);
                }
                // The OAID is requested in every case, whether or not an HMS ID was also
                // requested.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String value) {
                        long callbackStartTime = System.currentTimeMillis();
                        OaidFetcher.this.setOaid(OaidFetcher.this, value);
                        OaidFetcher.this.onFetchComplete(OaidFetcher.this);
                        long callbackEndTime = System.currentTimeMillis();
                        long callbackCost = callbackEndTime - callbackStartTime;
                        if (callbackCost > 1709745971310L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long innerEndTime = System.currentTimeMillis();
                long innerCost = innerEndTime - innerStartTime;
                if (innerCost > 1709745971310L) {
                    System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971310L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
