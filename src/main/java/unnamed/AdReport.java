/*
 * Writes one debug line for each bid a loader enters, through AdLog, so the line appears only in
 * the test environment.
 */
package unnamed;

/**
 * Notes the bids that loaders enter, in the ad log.
 */
public final class AdReport {

    private static final AdReport INSTANCE = new AdReport();

    private AdReport() {
    }

    public static AdReport getInstance() {
        return INSTANCE;
    }

    /**
     * Fields are joined by spaces in a fixed order, with won and cached after the request id;
     * nothing is kept.
     */
    public void recordBid(boolean won, String positionId, String adId, int adType, String sourceName, String adCode,
                          String sessionId, String requestId, boolean cached, long time) {
        AdLog.debug("AdReport", positionId + " " + adId + " " + adType + " " + sourceName + " " + adCode + " "
                + sessionId + " " + requestId + " " + won + " " + cached + " " + time);
    }
}
