package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * What the SDK's ad parts ask of the one that runs a position's loading: whether it is closed to bids
 * below a price, and when a source has finished; and, as the SDK's event handler, what it does with the
 * SDK's events.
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

    default void onAdEvent(Context context, String event, JSONObject data) {
    }
}
