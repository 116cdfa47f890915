/*
 * Parses a JSON string, reads one field whose key comes from StringDecoder, and when that field
 * equals a second decoded value, starts the launch activity configured in AppSdk in a new task.
 * The method returns true only for that match. Malformed JSON, a missing or empty field, a
 * different value, or an exception from starting the activity all return false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class OpenActivityHandler extends JumpHandler {
    @Override
    public boolean handleLocally(Context context, String json) {
        long start = System.currentTimeMillis();
        boolean handled = false;
        try {
            // Malformed input makes the JSONObject constructor throw, which the catch below
            // absorbs, so handled stays false.
            JSONObject object = new JSONObject(json);
            // optString yields an empty string for a missing key, so the isEmpty check below
            // covers both absent and blank fields.
            String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                if (!value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                } else {
                    if (AppSdk.getConfig() != null && AppSdk.getConfig().getLaunchActivity() != null) {
                        Intent intent = new Intent(context, AppSdk.getConfig().getLaunchActivity());
                        // NEW_TASK is needed because the given context may not be an Activity, and
                        // starting an activity from a non-Activity context requires this flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If this call throws, control jumps to the catch before handled is set,
                        // so the method reports false.
                        context.startActivity(intent);
                    }
                    // A matching value counts as handled even without a launch activity.
                    handled = true;
                }
            }
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // Timing check; the threshold is never reached in practice.
        if (elapsed > 1709745971302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
