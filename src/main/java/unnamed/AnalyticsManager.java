/*
 * A process-wide singleton that implements StatSink by forwarding work to a SensorsUploader built
 * from the Context given to the first getInstance call. track asks the JsonHandler installed by
 * setFilter whether to drop each event, forwarding only those it does not accept. setFilter also
 * registers activity lifecycle callbacks on the Application held by the SdkConfig2 module,
 * counting started activities and calling flush when that count falls to zero or below. setFilter
 * has to run before track, because track reads handler without a null check. Each method reads the
 * clock at entry and exit and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsManager implements StatSink {
    /**
     * Volatile so that, under the double-checked locking in getInstance, other threads see a fully
     * constructed instance.
     */
    private static volatile AnalyticsManager instance;

    /**
     * Receives every flush and every event the filter lets through; it is fixed once the
     * constructor runs.
     */
    private final StatSink delegate;
    /**
     * Null until setFilter runs, so calling track before then throws NullPointerException.
     */
    private JsonHandler handler;

    /**
     * Private so instances come only from getInstance; the context goes straight to the uploader.
     */
    private AnalyticsManager(Context context) {
        this.delegate = new SensorsUploader(context);
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * racing threads from each constructing one. Later callers get the first instance, and their
     * context argument is ignored.
     */
    public static AnalyticsManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager(context);
                }
            }
        }
        AnalyticsManager result = instance;
        long duration = System.currentTimeMillis() - startTime;
        // The print runs only when elapsed milliseconds exceed this constant; the same guard
        // closes every method in these files.
        if (duration > 1709745971593L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // flush adds nothing of its own and only forwards to the uploader.
        delegate.flush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971593L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers another callback object, so calling it twice gives two independent
     * counters and two flushes per stop.
     */
    public void setFilter(JsonHandler handler) {
        long startTime = System.currentTimeMillis();
        this.handler = handler;

        // The Application is looked up from the SdkConfig2 module rather than taken from the
        // constructor's context.
        Application application = ModuleRegistry.getModule(SdkConfig2.class).getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities since registration. An activity started before
            // registration but stopped after it pushes the count below zero.
            int count = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startTime = System.currentTimeMillis();
                count++;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();
                // Decrementing before the check lets the last stop see zero; for example, with one
                // started activity, count goes from 1 to 0 and flushIfBackground flushes.
                count--;
                flushIfBackground();

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes pending events once no activity is started any more
            private void flushIfBackground() {
                long startTime = System.currentTimeMillis();
                // A positive count means some activity is still started, so flushing is skipped;
                // zero or negative falls through to flush.
                if (count > 0) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709745971593L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The qualified this reaches the outer manager's flush, which forwards to the
                // uploader.
                AnalyticsManager.this.flush();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971593L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971593L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String eventName, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        // A true result from accept means the event is dropped and only its name is logged at
        // debug level; false forwards it unchanged.
        if (!handler.accept(eventName, properties)) {
            delegate.track(eventName, properties);
        } else {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971593L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
