/*
 * Builds analytics events for a numbered sequence of app stages, hands each one to
 * AnalyticsTracker.trackEvent, and records the latest stage in currentStage. Every event starts
 * from buildEvent, which puts a name, a step number and a cached settings flag; helpers then add
 * elapsed times, a type string, extra info or copied fields. Static AtomicBooleans, set with
 * compareAndSet, let many reports send only once while their flag stays set. Four timestamps are
 * each set from zero once and later subtracted from the current time. An end requested before
 * startup is held in startPending and sent right after the startup event.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so every caller reads and writes the same stage, flag and timestamp
 * fields.
 */
public class UsageReporter {

    /**
     * Set by markStepTime when startup is sent; reportEnd puts now minus this value, and only when
     * it is positive.
     */
    public static long startTimeAlt;

    /**
     * Set when the end event is sent; while it is zero, addEndTime adds nothing.
     */
    public static long stepStartTime;

    /**
     * Set by markResumeTime from reportBooleanEvent; until then addElapsedTimes adds only the
     * session duration.
     */
    public static long resumeTime;

    /**
     * The stage reportInit records; message reports ignore calls while currentStage, which starts
     * at 0, is below it.
     */
    public static final float MIN_LEVEL = 1f;

    /**
     * reportMessageB sends only below this stage, so it stops once reportEnd sets stage 7.
     */
    public static final float THRESHOLD_7 = 7f;

    /**
     * reportShortMessage sends only below this stage, so it can still send after the end event's
     * stage 7.
     */
    public static final float THRESHOLD_8 = 8f;

    public static final float THRESHOLD_9 = 9f;

    public static final float THRESHOLD_10 = 10f;

    /**
     * Shared by reportShortMessage and reportMessageB, so only the first of the two that passes
     * its stage check sends.
     */
    public static final AtomicBoolean warnSentA = new AtomicBoolean(false);

    /**
     * Shared by reportDetailA, reportPrevious and reportDetailB; only the first of them sends the
     * step-4 event, and that one sets stage 4.3, 4.2 or 4.1.
     */
    public static final AtomicBoolean sentFlagA = new AtomicBoolean(false);

    /**
     * Shared by reportFlagC and reportFlagB; only the first sends the step-5 event.
     */
    public static final AtomicBoolean sentFlagB = new AtomicBoolean(false);

    public static final AtomicBoolean sentFlagC = new AtomicBoolean(false);

    /**
     * Set by reportStartup; reportEnd defers itself while this is false.
     */
    public static final AtomicBoolean startedFlag = new AtomicBoolean(false);

    public static final AtomicBoolean endedFlag = new AtomicBoolean(false);

    public static final AtomicBoolean sentFlagD = new AtomicBoolean(false);

    /**
     * Set once by markStartTime; it is the base of the first duration in addElapsedTimes.
     */
    public static long sessionStartTime;

    /**
     * Set by reportEnd when called before startup; reportStartup puts it in its event and then
     * sends the deferred end.
     */
    public static final AtomicBoolean startPending = new AtomicBoolean(false);

    public static final String eventNameFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String eventNameSecond = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final float STAGE_6 = 6f;

    /**
     * Null means settings not yet read; isCachedFlag fills it on the first event.
     */
    public static Boolean cachedFlag = null;

    /**
     * A float so sub-stages order between whole ones, for example 2.21 falls between 2.2 and 2.3.
     * Each report overwrites it, so it can go down, as when reportIdleA sets 2.1 after stage 3.
     */
    public static float currentStage;

    /**
     * Set by reportFlagC and reportFlagB.
     */
    public static final float STAGE_5_1 = 5.1f;
    public static final float STAGE_5_2 = 5.2f;
    /**
     * 4.3, 4.2 and 4.1 are set by reportDetailA, reportPrevious and reportDetailB.
     */
    public static final float STAGE_4_3 = 4.3f;
    public static final float STAGE_4_2 = 4.2f;

    public static final float STAGE_4_1 = 4.1f;

    public static final float STAGE_3 = 3f;

    public static final float STAGE_2_0 = 2.0f;

    /**
     * In each group the idle report sets the base, and its state change adds 0.01 for true or 0.02
     * for false; reportStateChangeE(true), for example, sets 2.11.
     */
    public static final float STAGE_2_1 = 2.1f;
    public static final float STAGE_2_11 = 2.11f;
    public static final float STAGE_2_12 = 2.12f;

    public static final float STAGE_2_2 = 2.2f;
    public static final float STAGE_2_21 = 2.21f;
    public static final float STAGE_2_22 = 2.22f;

    public static final float STAGE_2_3 = 2.3f;
    public static final float STAGE_2_31 = 2.31f;
    public static final float STAGE_2_32 = 2.32f;

    public static final float STAGE_2_4 = 2.4f;
    public static final float STAGE_2_41 = 2.41f;
    public static final float STAGE_2_42 = 2.42f;

    public static final float STAGE_2_5 = 2.5f;
    public static final float STAGE_2_51 = 2.51f;
    public static final float STAGE_2_52 = 2.52f;

    /**
     * reportStartup and both public wrappers reach reportEnd through here, so all of them get its
     * deferral check.
     */
    private static void callReportEnd() {
        reportEnd();
    }

    /**
     * Puts tag and content under two fixed keys and skips any that are null or empty; the idle
     * reports pass "", so they get only the tag key. On an exception the object keeps whatever was
     * already put.
     */
    public static void addStrings(@NonNull JSONObject object, @NonNull String tag, String content) {
        if (object == null) return;
        try {
            if (!TextUtils.isEmpty(tag)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            }
            if (!TextUtils.isEmpty(content)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyAll(JSONObject target, JSONObject source) {
        // Null on either side copies nothing, so callers may pass a null info.
        if (target == null || source == null) return;
        try {
            for (Iterator<String> it = source.keys(); it.hasNext(); ) {
                String k = it.next();
                // put replaces an existing key, so fields from source can overwrite the name, step
                // or flag that buildEvent set.
                target.put(k, source.get(k));
            }
        } catch (Exception ex) {
            // Copying stops at the first key that fails
        }
    }
    public static void markStepTime() {
        // Zero means unset, so only the first call records a time.
        if (startTimeAlt == 0L) {
            startTimeAlt = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + startTimeAlt;
        }
    }
    /**
     * Records the session start only if it is still zero.
     */
    public static void markStartTime() {
        if (sessionStartTime == 0L) {
            sessionStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartTime;
        }
    }
    /**
     * Reads the clock once so both durations share one instant. For example, a start at 1000,
     * resume at 4000 and now at 9000 give 8000 and 5000.
     */
    public static void addElapsedTimes(@NonNull JSONObject data) {
        if (data == null) return;
        try {
            long now = System.currentTimeMillis();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - sessionStartTime);
            // The second duration is added only after reportBooleanEvent has started the resume
            // clock.
            if (resumeTime > 0L) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - resumeTime);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void markResumeTime() {
        if (resumeTime == 0L) {
            resumeTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeTime;
        }
    }

        /**
         * The first non-empty value wins; later calls, and null or empty input, leave it
         * unchanged.
         */
        public static void setExtraInfo(String data) {
        if (TextUtils.isEmpty(extraInfo) && !TextUtils.isEmpty(data)) {
            extraInfo = data;
        }
    }

    /**
     * Starts empty so the first setExtraInfo call with text fills it.
     */
    public static String extraInfo = "";

    /**
     * Sends step 1 and sets stage 1, which lets message reports through from then on.
     */
    public static void reportInit() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = MIN_LEVEL;
    }

    /**
     * Adds extraInfo only when it is non-empty, so events sent before setExtraInfo lack the key.
     */
    public static void addExtraInfo(@NonNull JSONObject evt) {
        if (evt == null) return;
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each event starts here. It never returns null; after a JSONException the partly filled
     * object is still returned. The first call also triggers the settings read in isCachedFlag.
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String name, int step) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCachedFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Has no once-only guard, so each call sends step 2 and resets the stage to 2.0.
     */
    public static void reportLaunch() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = STAGE_2_0;
    }

    /**
     * Checks in order and takes the first match: the device profile, then prompt eligibility, then
     * a default. A profile match wins even when the prompt check would also pass.
     */
    public static void addNetworkType(@NonNull JSONObject evt) {
        if (evt == null) return;
        final String type;
        if (DeviceUtils.matchesDeviceProfile(AppProvider.getApplication())) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings.getInstance().isEligibleForPrompt()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportStartup() {
        // compareAndSet makes only the first caller send startup, even when threads race.
        if (startedFlag.compareAndSet(false, true)) {
            // Read before sending, so the event records whether an end was requested earlier.
            final boolean pending = startPending.get();
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkType(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_6;
            // Runs before the deferred end below, so reportEnd finds startTimeAlt positive and can
            // add the startup-to-end duration.
            markStepTime();
            if (pending) {
                // startedFlag is already true here, so the deferred reportEnd goes through instead
                // of deferring again.
                callReportEnd();
            }
        }
    }

    public static void reportDetailA(JSONObject info) {
        if (sentFlagA.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // info is copied first, so the elapsed-time keys added next replace any matching keys
            // in info.
            copyAll(evt, info);
            addElapsedTimes(evt);
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_4_3;
        }
    }
    /**
     * Unguarded step-50 event with only the tag; it sets the group's base stage 2.1.
     */
    public static void reportIdleA() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStrings(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = STAGE_2_1;
    }
    public static void reportStateChangeA(boolean val) {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The choice between the two strings follows val; the same pair is used by every
        // state-change report.
        String content = val ? StringDecoder.decode(new byte[]{-44,-96,-65,-47,-78,-68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41,-69,-95,-48,-115,-82}, new byte[]{});
        addStrings(evt, tag, content);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = val ? STAGE_2_21 : STAGE_2_22;
    }
    /**
     * Sends once through sentFlagC, then starts the resume clock so later elapsed times carry a
     * second duration.
     */
    public static void reportBooleanEvent(boolean val) {
        if (sentFlagC.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_3;
            markResumeTime();
        }
    }
    public static void reportShortMessage(@NonNull String msg) {
        // Calls before reportInit are dropped.
        if (currentStage < MIN_LEVEL) return;
        // With &&, compareAndSet runs only when the stage is below 8, so a call at stage 8 or
        // above leaves warnSentA unset for a later call.
        if (currentStage < THRESHOLD_8 && warnSentA.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            addElapsedTimes(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addExtraInfo(evt);
            // Adds time since the end event only once reportEnd has run.
            addEndTime(evt);
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        }
    }

    /**
     * Idle report for group 2.5; apart from the name keys and stage, it matches the other idle
     * reports.
     */
    public static void reportIdleB() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStrings(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = STAGE_2_5;
    }
    /**
     * Sets 2.51 for true and 2.52 for false.
     */
    public static void reportStateChangeB(boolean val) {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = val ? StringDecoder.decode(new byte[]{-44,-96,-65,-47,-78,-68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41,-69,-95,-48,-115,-82}, new byte[]{});
        addStrings(evt, tag, content);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = val ? STAGE_2_51 : STAGE_2_52;
    }
    /**
     * Idle report for group 2.4.
     */
    public static void reportIdleC() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStrings(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = STAGE_2_4;
    }
    /**
     * Sets 2.41 for true and 2.42 for false.
     */
    public static void reportStateChangeC(boolean val) {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = val ? StringDecoder.decode(new byte[]{-44,-96,-65,-47,-78,-68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41,-69,-95,-48,-115,-82}, new byte[]{});
        addStrings(evt, tag, content);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = val ? STAGE_2_41 : STAGE_2_42;
    }
    /**
     * Idle report for group 2.3.
     */
    public static void reportIdleD() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStrings(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = STAGE_2_3;
    }
    /**
     * Sets 2.31 for true and 2.32 for false.
     */
    public static void reportStateChangeD(boolean val) {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = val ? StringDecoder.decode(new byte[]{-44,-96,-65,-47,-78,-68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41,-69,-95,-48,-115,-82}, new byte[]{});
        addStrings(evt, tag, content);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = val ? STAGE_2_31 : STAGE_2_32;
    }
    /**
     * Idle report for group 2.2.
     */
    public static void reportIdleE() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStrings(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = STAGE_2_2;
    }
    /**
     * Sets 2.11 for true and 2.12 for false, the sub-stages of group 2.1.
     */
    public static void reportStateChangeE(boolean val) {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = val ? StringDecoder.decode(new byte[]{-44,-96,-65,-47,-78,-68}, new byte[]{}) : StringDecoder.decode(new byte[]{-41,-69,-95,-48,-115,-82}, new byte[]{});
        addStrings(evt, tag, content);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        currentStage = val ? STAGE_2_11 : STAGE_2_12;
    }
    /**
     * Same step-4 event as reportDetailA but sets stage 4.2; it sends nothing if either of the
     * others already took sentFlagA.
     */
    public static void reportPrevious(JSONObject info) {
        if (sentFlagA.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAll(evt, info);
            addElapsedTimes(evt);
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_4_2;
        }
    }
    /**
     * First of the sentFlagB pair to run sends step 5 with val, and sets 5.1.
     */
    public static void reportFlagC(boolean val) {
        if (sentFlagB.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTimes(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_5_1;
        }
    }
    /**
     * Step-4 variant that sets stage 4.1.
     */
    public static void reportDetailB(JSONObject info) {
        if (sentFlagA.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAll(evt, info);
            addElapsedTimes(evt);
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_4_1;
        }
    }
    /**
     * Sends only before the end event's stage 7. Because it shares warnSentA, sending here
     * suppresses any later reportShortMessage.
     */
    public static void reportMessageB(@NonNull String msg) {
        if (currentStage < MIN_LEVEL) return;
        if (currentStage < THRESHOLD_7 && warnSentA.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            addElapsedTimes(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addExtraInfo(evt);
            addEndTime(evt);
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        }
    }
    /**
     * Step-5 variant that sets 5.2.
     */
    public static void reportFlagB(boolean val) {
        if (sentFlagB.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTimes(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            currentStage = STAGE_5_2;
        }
    }

    /**
     * If startup is not sent yet, it only marks the end pending and returns. For example,
     * reportEnd then reportStartup sends startup with pending true, then this event.
     */
    public static void reportEnd() {
        if (!startedFlag.get()) {
            startPending.set(true);
            return;
        }
        if (endedFlag.compareAndSet(false, true)) {
            // Set before the event is built, so addEndTime in later message reports counts from
            // this moment.
            stepStartTime = System.currentTimeMillis();
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addNetworkType(evt);
            try {
                // Skips the duration if startup has not recorded its time yet.
                if (startTimeAlt > 0L) {
                    evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - startTimeAlt);
                }
                addExtraInfo(evt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            // Stage 7 stops reportMessageB (below 7) but still lets reportShortMessage (below 8)
            // send.
            currentStage = 7f;
        }
    }

    /**
     * A no-op until the end event has set stepStartTime.
     */
    public static void addEndTime(@NonNull JSONObject evt) {
        if (evt == null) return;
        try {
            if (stepStartTime > 0L) {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - stepStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads settings only while the cache is null; later calls return the cached value.
     */
    public static boolean isCachedFlag() {
        if (cachedFlag == null) {
            AppSettings settings = AppSettings.getInstance();
            cachedFlag = settings.isFirstLaunchState();
        }

        return cachedFlag;
    }

    /**
     * Sets false rather than null, so later events report false without reading settings again.
     */
    public static void resetCachedFlag() {
        cachedFlag = false;
    }

    /**
     * Goes through callReportEnd, so it defers in the same way when startup has not been sent.
     */
    public static void callReportEndAlt() {
        callReportEnd();
    }

    /**
     * Same path as callReportEndAlt, including the deferral before startup.
     */
    public static void delegateEnd() {
        callReportEnd();
    }
}
