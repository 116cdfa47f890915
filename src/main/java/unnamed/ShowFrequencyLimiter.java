/*
 * Counts requests of one request type, selected by comparing against a fixed decoded string. It
 * tells the caller to stop when shown plus pending requests reach a limit within a sliding time
 * window. configure must first be called with a positive window and count; until then every
 * callback does nothing and onShouldRetry returns 0. onRequestStart records a key as pending,
 * onRequestResult moves it to a timestamp queue, and onShouldRetry prunes expired timestamps
 * before comparing both counts with maxCount.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Limits how many requests of one type may be shown or pending within a time window.
 */
public class ShowFrequencyLimiter implements ReportCallback {

    /**
     * Both stay 0 until configure runs; a zero or negative value in either keeps the limiter
     * switched off.
     */
    private int windowSeconds = 0;

    private int maxCount = 0;

    /**
     * Holds keys from buildKey for requests that started but have not yet reported a result; being
     * a set, the same placement and request id started twice counts once.
     */
    private Set pendingKeys = new HashSet<>();

    /**
     * Holds elapsedRealtime values in insertion order; that clock only moves forward, so the
     * oldest entry is at the head, which pruneExpired relies on.
     */
    private LinkedList<Long> showTimestamps = new LinkedList<>();

    private boolean configured = false;

    /**
     * Joins placement id and request id with a decoded separator so that the start and result
     * callbacks for one request produce equal keys; a null id is concatenated as the text null.
     */
    private String buildKey(String placementId, String requestId) {

        
        
        long lu_st = System.currentTimeMillis();
        
        String key = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971192L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
        return key;

    }

    // Drops timestamps that have left the time window.
    private void pruneExpired() {

        
        
        long lu_st = System.currentTimeMillis();
        
        
        Long oldest = showTimestamps.peekFirst();
        // The loop stops at the first entry still inside the window, since later entries are
        // newer. Example: window 60 s, entries at 10000 and 50000 ms, now 75000 ms: 65000 >= 60000
        // removes the first entry, and 25000 keeps the second and ends the loop.
        while ((oldest != null) && ((SystemClock.elapsedRealtime() - oldest.longValue()) >= (windowSeconds * 1000))) {
            showTimestamps.poll();
            oldest = showTimestamps.peekFirst();
        }
        
        
        
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971192L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onRequestResult(String placementId, String requestId, String requestType, int errorCode, String message) {

        
        
        long lu_st = System.currentTimeMillis();
        
        // Results arriving while unconfigured are dropped, so a request started before configure
        // never enters the queue.
        if (!configured) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestType)) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = buildKey(placementId, requestId);
        // Only a key that was pending adds a timestamp, so results for unknown or already finished
        // requests are ignored. errorCode is not checked, so any result of a started request
        // counts against the limit.
        if (pendingKeys.remove(key)) {
            showTimestamps.offer(SystemClock.elapsedRealtime());
        }
        
        
        
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971192L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void configure(int windowSeconds, int maxCount) {

        
        
        long lu_st = System.currentTimeMillis();
        
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Both values are stored even when this is false, and existing pending keys and timestamps
        // are kept, so a later configure with positive values resumes counting from them.
        configured = (windowSeconds > 0) && (maxCount > 0);
        
StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (configured ? StringDecoder.decode(new byte[]{-44, -116, -77, -46, -90, -100}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -75, -128, -34, -95, -98}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})));

    
        
        
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971192L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    

    }

    @Override
    public void onRequestStart(String placementId, String requestId, String requestType) {

        
        
        long lu_st = System.currentTimeMillis();
        
        if (!configured) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestType)) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request holds a slot from its start, not only after its result arrives.
        pendingKeys.add(buildKey(placementId, requestId));
        
        
        
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971192L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Returns 6 when shown plus pending requests reach the limit, else 0.
    @Override
    public int onShouldRetry(String placementId, String requestType, String sourceName, boolean isRetry, boolean canRetry) {

        
        
        long lu_st = System.currentTimeMillis();
        
        if (!configured) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestType)) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Requests flagged as retries are never limited here; only first attempts go through the
        // count.
        if (isRetry) {
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        pruneExpired();
        // Example: maxCount 3, with two timestamps left after pruning and one pending key, gives
        // total 3, so the limit is reached and 6 is returned; with one timestamp the total is 2
        // and 0 is returned.
        int total = showTimestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(placementId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(showTimestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (total >= maxCount) {
            // Only the limited case appends an extra decoded marker before the same log text is
            // sent.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            
            long lu_et = System.currentTimeMillis();
            if ((lu_et - lu_st) > 1709745971192L) {
                System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        
StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        
        
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971192L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;

    }

}
