package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {


    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ALT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int PERIOD_MS = 180000;

    private static final int INACTIVITY_LIMIT_MS = 60000;

    public static final String[] EXCLUDED_ACTIVITIES = new String[0];

    private final String activityClassName;

    private final Runnable tickTask;

    private long sessionStartMs;

    private long elapsedMs;

    private int dailyCount;

    private int lastDay;

    private TimedTaskScheduler timer;

    private SharedPrefsHelper prefs;

    private boolean pendingReset;

    public SessionTracker(String activityClassName) {
        this.activityClassName = activityClassName;
        tickTask = () -> onTimerTick();
        sessionStartMs = 0;
        elapsedMs = 0;
        pendingReset = false;
        loadCounters();
    }

    private void onTimerTick() {
        long __t0 = System.currentTimeMillis();
        AppLogger2.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private void persistCounters() {
        long __t0 = System.currentTimeMillis();
        prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.saveInt(StringDecoder.decode(new byte[]{},new byte[]{}), lastDay);
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private int elapsedSeconds() {
        long __t0 = System.currentTimeMillis();
        int sec = (int) (elapsedMs / 1000);
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return sec;
    }

    private void sendReport() {
        long __t0 = System.currentTimeMillis();
        elapsedMs = computeElapsed();
        updateDailyCount(false);
        persistCounters();
        TaskExecutor.post(new EventReporterTask(elapsedMs, dailyCount));
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static Runnable getTickTask(SessionTracker tracker) {
        long __t0 = System.currentTimeMillis();
        Runnable task = tracker.tickTask;
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1709745971059L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void loadCounters() {
        long __t0 = System.currentTimeMillis();
        prefs = new SharedPrefsHelper(AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        lastDay = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A new day starts the daily count over
        if (lastDay != today) {
            dailyCount = 0;
            lastDay = today;
        }
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private long computeElapsed() {
        long __t0 = System.currentTimeMillis();
        long elapsed = sessionStartMs == 0 ? 0 : System.currentTimeMillis() - sessionStartMs;
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1709745971059L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    private boolean hasTimer() {
        long __t0 = System.currentTimeMillis();
        boolean active = timer != null;
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return active;
    }

    private void resetSession() {
        long __t0 = System.currentTimeMillis();
        if (pendingReset) {
            pendingReset = false;
            sessionStartMs = 0;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        elapsedMs = 0;
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private void updateDailyCount(boolean increment) {
        long __t0 = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == today) {
            if (increment) dailyCount++;
        } else {
            dailyCount = 1;
            lastDay = today;
        }
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private boolean isTargetActivity(Activity activity) {
        long __t0 = System.currentTimeMillis();
        boolean match = activity.getClass().getCanonicalName().equals(activityClassName);
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return match;
    }

    public static void flush(SessionTracker tracker) {
        long __t0 = System.currentTimeMillis();
        tracker.sendReport();
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private boolean isExcluded(String name) {
        long __t0 = System.currentTimeMillis();
        for (String excluded : EXCLUDED_ACTIVITIES) {
            if (name.contains(excluded)) {
                long __cost = System.currentTimeMillis() - __t0;
                if (__cost > 1709745971059L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long __cost = System.currentTimeMillis()-__t0;if (__cost>1709745971059L){System.out.println(__cost+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return false;
    }

    public void onActivityStarted(Activity activity, int refCount) {
        long __t0 = System.currentTimeMillis();
        if (!hasTimer()) {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1709745971059L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        elapsedMs = computeElapsed();

        if (refCount == 0) {
            String cls = activity.getClass().getSimpleName();
            if (isExcluded(cls)) {
                AppLogger2.warn(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cls);
                long __cost = System.currentTimeMillis() - __t0;
                if (__cost > 1709745971059L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger2.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingReset = true;
            timer.runTask();
        }
        AppLogger2.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1709745971059L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStopped(Activity activity, int refCount) {
        long __t0 = System.currentTimeMillis();

        if (timer == null && isTargetActivity(activity)) {
            timer = new TimedTaskScheduler();
            timer.schedule(new TickTask(),
                    INACTIVITY_LIMIT_MS,
                    PERIOD_MS);
            AppLogger2.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (hasTimer()) {
            AppLogger2.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sessionStartMs != 0) {
                elapsedMs = computeElapsed();
                AppLogger2.info(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String cls = activity.getClass().getSimpleName();
                if (!isExcluded(cls)) {
                    sessionStartMs = System.currentTimeMillis();
                    TimedTaskScheduler t = timer;
                    if (t != null) {
                        t.sendNext();
                    }
                    AppLogger2.info(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.warn(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cls);
                }
            }
        }

        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1709745971059L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityLaunched(Activity activity) {
        long __t0 = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1709745971059L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        persistCounters();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1709745971059L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Sends a report, then resets the session on the main thread
    public class TickTask implements Runnable {
        private TickTask() {}

        @Override
        public void run() {
            long __t0 = System.currentTimeMillis();
            SessionTracker.flush(SessionTracker.this);
            HandlerUtils.runOnMainThread(SessionTracker.getTickTask(SessionTracker.this));
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1709745971058L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
