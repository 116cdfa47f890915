package unnamed;

/**
 * What the SDK's ad parts ask of the one that runs a position's loading: whether it is closed to bids
 * below a price, and when a source has finished.
 */
public interface AdManager {

    default void markFinished(String sourceId) {
    }

    default boolean isClosed() {
        return false;
    }

    default Double getBidLimitEcpm() {
        return null;
    }
}
