/*
 * Keeps a process-wide table of TimingTracker objects keyed by a string and forwards named events
 * to the tracker registered under that key. register must run first for a key: it builds a fresh
 * tracker, parses an offset out of the key's tokens and stores it. Every other event method looks
 * the key up and calls one record method on the tracker, and an unknown key is silently ignored.
 * find exposes the stored tracker directly. All state lives in one static map shared by every
 * caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class AdTimerRegistry {

    /**
     * Keyed by the exact keyInfo string given to register, so later calls must pass an equal
     * string to reach the same tracker.
     */
    private static Map<String, TimingTracker> trackers;

    static {
        trackers = new HashMap<>();
    }

    /**
     * Calls recordStop on the tracker for this key; does nothing if the key was never registered.
     */
    public static void pause(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordStop();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordUnlock on the tracker for this key; an unregistered key is a no-op.
     */
    public static void resume(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordUnlock();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordStartedAt on the registered tracker, if any.
     */
    public static void stop(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordStartedAt();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordWaitStart on the registered tracker, if any.
     */
    public static void release(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordWaitStart();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordStartTime on the registered tracker, if any.
     */
    public static void dismiss(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordStartTime();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971811L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Same lookup as the other event methods, but the key parameter is named mark; calls
     * recordRelease when a tracker exists.
     */
    public static void releaseItem(String mark) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(mark);
        if (timingTracker != null) {
            timingTracker.recordRelease();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live tracker stored for the key, not a copy, or null when the key was never
     * registered; a null key also yields null because register cannot store one.
     */
    public static TimingTracker find(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971811L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return timingTracker;
    }

    /**
     * Calls recordUpdate on the registered tracker, if any.
     */
    public static void reset(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordUpdate();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordResume on the registered tracker, if any.
     */
    public static void destroyItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordResume();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordFinish on the registered tracker, if any.
     */
    public static void restartItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordFinish();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordFirstSeen on the registered tracker, if any.
     */
    public static void clearItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordFirstSeen();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordEndTime on the registered tracker, if any.
     */
    public static void finishItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordEndTime();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971811L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordEnd on the registered tracker, if any.
     */
    public static void suspendItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordEnd();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordMark on the registered tracker, if any.
     */
    public static void cancelItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordMark();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordPause on the registered tracker, if any.
     */
    public static void startItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordPause();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971811L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Registering a key that is already present replaces its tracker with a new one, discarding
     * whatever the old tracker recorded. A null key throws NullPointerException from the
     * StringTokenizer constructor before anything is stored.
     */
    public static void register(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = new TimingTracker();
        long offset = 0;
        // The offset comes from the first token carrying the marker prefix; 0 if none or malformed.
        StringTokenizer stringTokenizer = new StringTokenizer(keyInfo, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            if (nextToken != null && nextToken.startsWith(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the marker, not just the leading one, and
                    // the rest must be a plain long; a leading minus gives a negative offset,
                    // while extra text or a value past the long range throws and leaves the offset
                    // at 0.
                    offset = Long.parseLong(nextToken.replace(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), ""));
                } catch (Exception ignored) {
                }
                // The loop stops at the first marked token even when its parse failed, so a later
                // well-formed marked token is never tried.
                break;
            }
        }
        // The offset is set before the tracker is published in the map, so find never returns a
        // tracker without its offset.
        timingTracker.setOffset(offset);
        trackers.put(keyInfo, timingTracker);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971811L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void flushItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordBeginTime();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordLastSeen on the registered tracker, if any.
     */
    public static void waitItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordLastSeen();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls recordWake on the registered tracker, if any.
     */
    public static void resumeItem(String keyInfo) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = trackers.get(keyInfo);
        if (timingTracker != null) {
            timingTracker.recordWake();
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971812L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }


}
