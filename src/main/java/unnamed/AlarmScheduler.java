/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager and routes each firing to
 * a callback chosen by an integer alarm id. The constructor registers an AlarmReceiver for the
 * given action. Each schedule call builds a broadcast intent carrying the id, wraps it in a
 * PendingIntent keyed by that id, hands it to AlarmManager and records an AlarmEntry in a
 * SparseArray under the same id. When the broadcast arrives, the receiver looks the id up, drops
 * one-shot entries or re-arms repeating ones, then calls the callback. cancelAlarm, isScheduled
 * and cancelAll all work from that shared map.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Extra key under which the alarm id travels inside the broadcast intent.
     */
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same value as the default the receiver falls back to when the id extra is absent.
     */
    public static final int INVALID_ID = -1;

    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private String action;

    /**
     * One entry per alarm id, because put replaces. Scheduling an id again overwrites its entry,
     * and the matching PendingIntent also replaces the earlier system alarm.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<AlarmEntry>();

    /**
     * Registration happens at the end of construction, so broadcasts for the action can be
     * delivered as soon as the object exists.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * The filter matches only this instance's action, so separate schedulers built with different
     * actions do not see each other's alarms.
     */
    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            context.registerReceiver(receiver, intentFilter);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            // Elapsed time is printed only when it exceeds this fixed threshold; the same check
            // closes every timed method in the file.
            if (1709745971337L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null callback throws IllegalArgumentException before anything is scheduled, and it escapes
     * because the throw sits outside the inner catch. Any later exception is printed and
     * swallowed, and no entry is recorded. For example, delay 5000 and interval 60000 means the
     * first firing comes at now plus 5 s, and on API 23 and up each later one comes 60 s after the
     * previous one was received.
     */
    public void scheduleRepeating(int alramId, long delay, long interval, boolean isWakeup, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        try {

            if (callback == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            try {
                Intent alarmIntent = new Intent(action);
                alarmIntent.putExtra(EXTRA_ID, alramId);

                // The tracking helper calls wrap getBroadcast. The alarm id doubles as the request
                // code, so FLAG_UPDATE_CURRENT reuses the PendingIntent for a repeated id and
                // refreshes its extras.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, alramId, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                        alramId,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alramId, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                long triggerTime = System.currentTimeMillis() + delay;

                int alarmType;
                if (isWakeup) {
                    alarmType = AlarmManager.RTC_WAKEUP;
                } else {
                    alarmType = AlarmManager.RTC;
                }
                // API 23 and up get a single exact alarm that may fire in idle mode, so the
                // receiver must re-arm it. On API 19 to 22, setWindow uses interval as the
                // delivery window length, not as a repeat period. Only below API 19 does
                // setRepeating make the system repeat the alarm.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        alarmManager.setWindow(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                interval,
                                pendingIntent);
                    } else {
                        alarmManager.setRepeating(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                interval,
                                pendingIntent);
                    }
                }

                // exact = true is the flag the receiver reads to keep this entry and re-arm it
                // after each firing.
                entries.put(alramId, new AlarmEntry(pendingIntent, callback, true, alarmType, interval));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971337L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Validation and error handling match scheduleRepeating: a null callback throws, while
     * failures during scheduling are printed and leave no entry.
     */
    public void scheduleOneShot(int alramId, long delay, boolean isWakeup, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        try {

            if (callback == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            try {
                Intent alarmIntent = new Intent(action);
                alarmIntent.putExtra(EXTRA_ID, alramId);

                PushAutoTrackHelper.hookIntentGetBroadcast(context, alramId, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                        alramId,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alramId, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                long triggerTime = System.currentTimeMillis() + delay;

                int alarmType;
                if (isWakeup) {
                    alarmType = AlarmManager.RTC_WAKEUP;
                } else {
                    alarmType = AlarmManager.RTC;
                }

                // The caller's alarm type is passed through here, with the same wall-clock trigger
                // as the repeating path.
                alarmManager.set(
                        alarmType,
                        triggerTime,
                        pendingIntent);

                // exact = false makes the receiver remove the entry on its first firing; type and
                // interval are unused for one-shots, so they are zero.
                entries.put(alramId, new AlarmEntry(pendingIntent, callback, false, 0, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971337L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An unknown id is a no-op. Removing the entry after cancelling makes isScheduled report false
     * and makes a late broadcast for this id be ignored.
     */
    public void cancelAlarm(int alarmId) {
        long startTime = System.currentTimeMillis();
        try {

            AlarmEntry entry = entries.get(alarmId);

            if (entry != null) {
                alarmManager.cancel(entry.pendingIntent);
                entries.remove(alarmId);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971337L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reflects only the map. A one-shot alarm counts as scheduled until its broadcast has been
     * received.
     */
    public boolean isScheduled(int alarmId) {
        long startTime = System.currentTimeMillis();
        try {

            return entries.get(alarmId) != null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971337L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Cancels the system alarm behind every stored entry by walking the SparseArray by index; the
     * map itself is not changed here.
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        try {

            for (int i = 0; i < entries.size(); i++) {
                AlarmEntry entry = entries.valueAt(i);
                alarmManager.cancel(entry.pendingIntent);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971337L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called from AlarmReceiver with the id of the alarm that fired.
     */
    public interface AlarmCallback {
        void onAlarm(int alramId);
    }

    /**
     * Inner record per alarm. pendingIntent is needed for cancelling and re-arming, exact picks
     * between re-arming and removal, and interval is the re-arm delay in milliseconds.
     */
    public class AlarmEntry {

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean exact, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.exact = exact;
            this.type = type;
            this.interval = interval;
        }

        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean exact;
        public int type;
        public long interval;
    }

    /**
     * Registered dynamically by the constructor. It is an inner class because it reads the
     * enclosing scheduler's action, entries and alarmManager.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            try {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (AlarmScheduler.this.action.equals(action)) {
                    int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    AlarmEntry entry = entries.get(alarmId);
                    if (entry != null) {
                        // remove consumed entry
                        if (!entry.exact) {
                            entries.remove(alarmId);
                        } else {
                            // reschedule exact alarm
                            try {
                                // The next firing is counted from the moment of receipt, so with
                                // interval 60000 a broadcast handled at time T re-arms for T +
                                // 60000. Below API 19 there is no branch, because setRepeating
                                // already repeats. Failures are swallowed so the callback still
                                // runs.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    alarmManager.setExactAndAllowWhileIdle(
                                            AlarmManager.RTC_WAKEUP,
                                            System.currentTimeMillis() + entry.interval,
                                            entry.pendingIntent);
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    alarmManager.setWindow(
                                            AlarmManager.RTC_WAKEUP,
                                            System.currentTimeMillis() + entry.interval,
                                            entry.interval,
                                            entry.pendingIntent);
                                }
                            } catch (Throwable ignore) {
                            }
                        }

                        // notify the callback
                        entry.callback.onAlarm(alarmId);
                    }
                }
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (1709745971337L < elapsed) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
