package unnamed;

import android.content.Context;

/**
 * Takes the messages that no handler took: they are noted in the ad log.
 */
public final class AdRequestChecker {

    private AdRequestChecker() {
    }

    public static void check(Context context, String message) {
        AdLog.debug("AdRequestChecker", message);
    }
}
