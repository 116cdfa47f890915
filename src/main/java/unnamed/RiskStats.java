/*
 * Keeps process-wide counts of fetches and successes and logs one debug line per fetch; the
 * first-result report only logs.
 */
package unnamed;

/** Counts the device-risk token fetches and logs how each one went. */
public class RiskStats {
    private static int fetchCount;
    private static int successCount;

    /**
     * Synchronized so both counters and the logged ratio stay consistent; after three fetches with
     * two successes it logs "fetch 2/3".
     */
    public static synchronized void reportFetch(boolean success, int source, long costMs) {
        fetchCount++;
        if (success) {
            successCount++;
        }
        AppLogger2.debug(BlackBoxHelper.TAG, "fetch " + successCount + "/" + fetchCount + " source=" + source
                + " cost=" + costMs);
    }

    public static void reportFirstResult(boolean success, long costMs, int source) {
        AppLogger2.debug(BlackBoxHelper.TAG, "first result success=" + success + " source=" + source + " cost=" + costMs);
    }
}
