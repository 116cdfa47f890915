/*
 * Records moments of a lifecycle as SystemClock.elapsedRealtime readings and derives millisecond
 * spans from pairs of them. Each record method overwrites one field with the current reading, so
 * calling it again replaces the earlier moment. Each span getter subtracts a start field from an
 * end field and clamps the result with Math.max(0, …). A span whose end was never recorded (still
 * 0), or whose end was recorded before its start, therefore reads as 0 rather than negative.
 * elapsedRealtime counts from boot and keeps running in deep sleep, so wall-clock changes do not
 * alter these spans.
 */
package unnamed;

import android.os.SystemClock;

public class TimingTracker {
    /**
     * Set by recordBeginTime; end point of getWakeDelay.
     */
    private long beginAt;
    /**
     * Set by recordEndTime, not by recordEnd; start point of getPauseSpan.
     */
    private long endTime;
    /**
     * Set by recordFinish; used only as the fallback end in getTotalDuration and getLatestMark
     * when no usable mark exists.
     */
    private long finishedAt;
    /**
     * Set by recordFirstSeen; end point of getFirstSeenSpan.
     */
    private long firstSeenAt;
    /**
     * Stays 0 until recordMark runs; getLatestMark treats exactly 0 as "no mark".
     */
    private long lastMark;
    /**
     * Set by recordLastSeen; start point of getUpdateSpan.
     */
    private long lastSeenAt;
    /**
     * Set by recordUpdate; end point of getUpdateSpan.
     */
    private long lastUpdate;
    /**
     * Holds a caller-supplied number rather than a clock reading; no span getter here reads it.
     */
    private long offset;
    /**
     * Set by recordPause; end point of getPauseSpan.
     */
    private long pausedAt;
    private long readyAt;
    /**
     * Set by recordRelease; start point of getReleaseSpan.
     */
    private long releasedAt;
    /**
     * Set by recordResume; start point of getFirstSeenSpan.
     */
    private long resumedAt;
    /**
     * Set by recordStartTime; base of getTotalDuration and returned raw by getStartTime.
     */
    private long startTime;
    /**
     * Set by recordStartedAt; start point of getRunDuration.
     */
    private long startedAt;
    /**
     * Set by recordStop; end point of getReleaseSpan.
     */
    private long stoppedAt;
    /**
     * Set by recordUnlock; end point of getWaitSpan.
     */
    private long unlockedAt;
    /**
     * Set by recordWake; start point of getWakeDelay.
     */
    private long wokeAt;
    /**
     * Set by recordWaitStart; start point of getWaitSpan.
     */
    private long waitStart;
    /**
     * Set by recordEnd; end point of getRunDuration.
     */
    private long runEndAt;

    /**
     * Must run before recordMark or recordFinish. Otherwise both candidate differences in
     * getTotalDuration are negative and the total clamps to 0.
     */
    public void recordStartTime() {long udrba = System.currentTimeMillis();
        this.startTime = SystemClock.elapsedRealtime();
        long rhnxm = System.currentTimeMillis() - udrba;
        if (rhnxm > 1709745971811L) {
            System.out.println(rhnxm + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Marks the end of the wake delay; call it after recordWake, or getWakeDelay returns 0.
     */
    public void recordBeginTime() {long aredz = System.currentTimeMillis();
        this.beginAt = SystemClock.elapsedRealtime();
        long lhfro = System.currentTimeMillis() - aredz;
        if (lhfro > 1709745971811L) {
            System.out.println(lhfro + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Measures from recordStartedAt to recordEnd. For example, startedAt 5000 and runEndAt 8200
     * give 3200 ms. If recordEnd has not run, runEndAt is 0, the difference is negative, and the
     * result is 0.
     */
    public long getRunDuration() {long aaeno = System.currentTimeMillis();
        long max = Math.max(0L, this.runEndAt - this.startedAt);
        long lowim = System.currentTimeMillis() - aaeno;
        if (lowim > 1709745971811L) {
            System.out.println(lowim + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Feeds only getRunDuration; it is a separate field from the one recordStartTime sets, so the
     * two start points can differ.
     */
    public void recordStartedAt() {long sktjm = System.currentTimeMillis();
        this.startedAt = SystemClock.elapsedRealtime();
        long shnsp = System.currentTimeMillis() - sktjm;
        if (shnsp > 1709745971811L) {
            System.out.println(shnsp + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * End of the first-seen span; call it after recordResume for a non-zero getFirstSeenSpan.
     */
    public void recordFirstSeen() {long wfdbb = System.currentTimeMillis();
        this.firstSeenAt = SystemClock.elapsedRealtime();
        long ifwnb = System.currentTimeMillis() - wfdbb;
        if (ifwnb > 1709745971811L) {
            System.out.println(ifwnb + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Start of the wake delay; a later recordWake without a new recordBeginTime makes getWakeDelay
     * read 0.
     */
    public void recordWake() {long zvanc = System.currentTimeMillis();
        this.wokeAt = SystemClock.elapsedRealtime();
        long htgti = System.currentTimeMillis() - zvanc;
        if (htgti > 1709745971811L) {
            System.out.println(htgti + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Start of the release span, which ends at the next recordStop.
     */
    public void recordRelease() {long dckcx = System.currentTimeMillis();
        this.releasedAt = SystemClock.elapsedRealtime();
        long blnzx = System.currentTimeMillis() - dckcx;
        if (blnzx > 1709745971811L) {
            System.out.println(blnzx + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * End of the pause span, which is measured from the last recordEndTime.
     */
    public void recordPause() {long klfuw = System.currentTimeMillis();
        this.pausedAt = SystemClock.elapsedRealtime();
        long hzoip = System.currentTimeMillis() - klfuw;
        if (hzoip > 1709745971811L) {
            System.out.println(hzoip + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Measures from recordWake to recordBeginTime. For example, wokeAt 1000 and beginAt 1450 give
     * 450 ms. If the calls come in reverse order, the difference is negative and the result is 0.
     */
    public long getWakeDelay() {long qlzjp = System.currentTimeMillis();
        long max = Math.max(0L, this.beginAt - this.wokeAt);
        long qmilt = System.currentTimeMillis() - qlzjp;
        if (qmilt > 1709745971811L) {
            System.out.println(qmilt + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Measures from recordEndTime to recordPause. For example, endTime 2000 and pausedAt 2600 give
     * 600 ms. If recordPause has not run, pausedAt is 0 and the result is 0.
     */
    public long getPauseSpan() {long qvgov = System.currentTimeMillis();
        long max = Math.max(0L, this.pausedAt - this.endTime);
        long ccypo = System.currentTimeMillis() - qvgov;
        if (ccypo > 1709745971811L) {
            System.out.println(ccypo + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Writes runEndAt, not endTime. Only getRunDuration sees this call, and getPauseSpan is
     * unaffected by it.
     */
    public void recordEnd() {long pkfid = System.currentTimeMillis();
        this.runEndAt = SystemClock.elapsedRealtime();
        long apayd = System.currentTimeMillis() - pkfid;
        if (apayd > 1709745971811L) {
            System.out.println(apayd + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * End of the release span; a stop recorded before any recordRelease measures from 0, the raw
     * boot-relative reading.
     */
    public void recordStop() {long cmhgx = System.currentTimeMillis();
        this.stoppedAt = SystemClock.elapsedRealtime();
        long mqdyb = System.currentTimeMillis() - cmhgx;
        if (mqdyb > 1709745971811L) {
            System.out.println(mqdyb + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Accepts any value, negative included; it is stored as given, not derived from the clock.
     */
    public void setOffset(long offset) {long quskh = System.currentTimeMillis();
        this.offset = offset;
        long pfcgl = System.currentTimeMillis() - quskh;
        if (pfcgl > 1709745971811L) {
            System.out.println(pfcgl + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * End of the update span, which starts at the last recordLastSeen.
     */
    public void recordUpdate() {long quayp = System.currentTimeMillis();
        this.lastUpdate = SystemClock.elapsedRealtime();
        long nidmp = System.currentTimeMillis() - quayp;
        if (nidmp > 1709745971811L) {
            System.out.println(nidmp + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Returns the raw elapsedRealtime reading, not a duration, or 0 if recordStartTime has not
     * run.
     */
    public long getStartTime() {long qkbck = System.currentTimeMillis();
        long j = this.startTime;
        long qwxfu = System.currentTimeMillis() - qkbck;
        if (qwxfu > 1709745971811L) {
            System.out.println(qwxfu + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return j;
    }

    /**
     * Measures from recordWaitStart to recordUnlock. For example, waitStart 300 and unlockedAt
     * 1100 give 800 ms. An unlock recorded before the wait starts gives 0.
     */
    public long getWaitSpan() {long woylk = System.currentTimeMillis();
        long max = Math.max(0L, this.unlockedAt - this.waitStart);
        long migwl = System.currentTimeMillis() - woylk;
        if (migwl > 1709745971811L) {
            System.out.println(migwl + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Only a fallback: getTotalDuration and getLatestMark use finishedAt just when the mark-based
     * value is unusable.
     */
    public void recordFinish() {long wnvnv = System.currentTimeMillis();
        this.finishedAt = SystemClock.elapsedRealtime();
        long uatob = System.currentTimeMillis() - wnvnv;
        if (uatob > 1709745971811L) {
            System.out.println(uatob + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Measures from recordLastSeen to recordUpdate. For example, lastSeenAt 7000 and lastUpdate
     * 7250 give 250 ms.
     */
    public long getUpdateSpan() {long aittu = System.currentTimeMillis();
        long max = Math.max(0L, this.lastUpdate - this.lastSeenAt);
        long oorii = System.currentTimeMillis() - aittu;
        if (oorii > 1709745971811L) {
            System.out.println(oorii + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Start of the first-seen span; resuming again after recordFirstSeen makes getFirstSeenSpan
     * read 0 until recordFirstSeen is called again.
     */
    public void recordResume() {long skvsf = System.currentTimeMillis();
        this.resumedAt = SystemClock.elapsedRealtime();
        long idzfy = System.currentTimeMillis() - skvsf;
        if (idzfy > 1709745971811L) {
            System.out.println(idzfy + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Each call moves lastMark to now, so getTotalDuration and getLatestMark reflect the most
     * recent mark, not the first one.
     */
    public void recordMark() {long ihjfu = System.currentTimeMillis();
        this.lastMark = SystemClock.elapsedRealtime();
        long zgvfb = System.currentTimeMillis() - ihjfu;
        if (zgvfb > 1709745971811L) {
            System.out.println(zgvfb + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Start of the wait span, which ends at the next recordUnlock.
     */
    public void recordWaitStart() {long srhpa = System.currentTimeMillis();
        this.waitStart = SystemClock.elapsedRealtime();
        long utfol = System.currentTimeMillis() - srhpa;
        if (utfol > 1709745971811L) {
            System.out.println(utfol + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Measures from recordRelease to recordStop. For example, releasedAt 4000 and stoppedAt 4100
     * give 100 ms.
     */
    public long getReleaseSpan() {long juuuo = System.currentTimeMillis();
        long max = Math.max(0L, this.stoppedAt - this.releasedAt);
        long oftrs = System.currentTimeMillis() - juuuo;
        if (oftrs > 1709745971811L) {
            System.out.println(oftrs + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Start of the update span; a later recordLastSeen without a new recordUpdate makes
     * getUpdateSpan read 0.
     */
    public void recordLastSeen() {long fcavk = System.currentTimeMillis();
        this.lastSeenAt = SystemClock.elapsedRealtime();
        long yvfsz = System.currentTimeMillis() - fcavk;
        if (yvfsz > 1709745971811L) {
            System.out.println(yvfsz + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Prefers lastMark minus startTime and falls back to finishedAt minus startTime only when that
     * first value is zero or negative. The chosen value is then clamped to 0. For example,
     * startTime 1000, lastMark 0 and finishedAt 4000 give j = -1000, so the result is 3000. With
     * lastMark 2500, the result is 1500 whatever finishedAt holds.
     */
    public long getTotalDuration() {long afoci = System.currentTimeMillis();
        long j = this.lastMark - this.startTime;
        // falls back to the finish time when no later mark was recorded
        long max = Math.max(0L, j <= 0 ? this.finishedAt - this.startTime : j);
        long aclba = System.currentTimeMillis() - afoci;
        if (aclba > 1709745971811L) {
            System.out.println(aclba + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * Returns whatever setOffset last stored, or 0 if it was never called.
     */
    public long getOffset() {long rsacs = System.currentTimeMillis();
        long j = this.offset;
        long uaglr = System.currentTimeMillis() - rsacs;
        if (uaglr > 1709745971811L) {
            System.out.println(uaglr + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return j;
    }

    /**
     * Returns a raw reading rather than a span: lastMark when it is non-zero, otherwise
     * finishedAt, and 0 if neither was recorded. It tests exactly 0, whereas getTotalDuration
     * tests the sign of a difference, so the two can choose different sources.
     */
    public long getLatestMark() {long shyon = System.currentTimeMillis();
        long j;
        if (this.lastMark != 0) {
            j = this.lastMark;
            long inveg = System.currentTimeMillis() - shyon;
            if (inveg > 1709745971811L) {
                System.out.println(inveg + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        } else {
            j = this.finishedAt;
            long wnomf = System.currentTimeMillis() - shyon;
            if (wnomf > 1709745971811L) {
                System.out.println(wnomf + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        }
        return j;
    }

    /**
     * Writes endTime, the start of getPauseSpan; getRunDuration instead reads the field set by
     * recordEnd.
     */
    public void recordEndTime() {long kcgwy = System.currentTimeMillis();
        this.endTime = SystemClock.elapsedRealtime();
        long dnznl = System.currentTimeMillis() - kcgwy;
        if (dnznl > 1709745971811L) {
            System.out.println(dnznl + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * Measures from recordResume to recordFirstSeen. For example, resumedAt 9000 and firstSeenAt
     * 9320 give 320 ms.
     */
    public long getFirstSeenSpan() {long whnbb = System.currentTimeMillis();
        long max = Math.max(0L, this.firstSeenAt - this.resumedAt);
        long bnver = System.currentTimeMillis() - whnbb;
        if (bnver > 1709745971811L) {
            System.out.println(bnver + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return max;
    }

    /**
     * End of the wait span; calling it again extends the span measured from the same waitStart.
     */
    public void recordUnlock() {long bbfrf = System.currentTimeMillis();
        this.unlockedAt = SystemClock.elapsedRealtime();
        long teakw = System.currentTimeMillis() - bbfrf;
        if (teakw > 1709745971811L) {
            System.out.println(teakw + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }
}
