/*
 * Pushes single profile properties to AnalyticsTracker.setProfile, each wrapped in a one-entry
 * JSONObject whose key comes from StringDecoder.decode. reportStatus chooses its value from one of
 * three branches, based on a device-profile match and prompt eligibility. The other methods
 * forward the caller's value unchanged, except that reportIfPresent skips empty ids. Failures are
 * swallowed, so callers never learn whether a property was sent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter3 {


    public static void reportStatus() {
        try {
            String pref;
            // The device-profile match is tested first, so it wins over prompt eligibility when
            // both would hold.
            if (ChannelChecker.matchesDeviceProfile(AppSystemUtils.getApplication())) {
                pref = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppSettings.getInstance().isEligibleForPrompt()) {
                pref = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                pref = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pref);
            // The same false flag is passed to setProfile by every method in this class.
            AnalyticsTracker.setProfile(properties, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportString(final String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            AnalyticsTracker.setProfile(properties, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportMessage(String message) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // Only JSONException is caught here and in reportFlag, so a runtime exception from
            // decode or setProfile reaches the caller, unlike in reportString.
            AnalyticsTracker.setProfile(properties, false);
        } catch (JSONException ignored) {
        }
    }

    public static void reportFlag(boolean value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            AnalyticsTracker.setProfile(properties, false);
        } catch (JSONException ignored) {
        }
    }

    public static void reportIfPresent(final String id) {
        // TextUtils.isEmpty is true for both null and "", so neither case sends a property.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            AnalyticsTracker.setProfile(properties, false);
        } catch (Exception ignored) {
        }
    }
}
