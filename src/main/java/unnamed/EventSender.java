/*
 * Moves a channel value and optional user data between Intents, JSON payloads and message
 * handlers. putExtras and putExtraFromJson copy values into Intent extras, and buildPayload wraps
 * them in a JSON string. dispatch parses an incoming message, stores an id and a pending source,
 * may start the configured login activity, and then hands the raw message to the first handler
 * that accepts it. The two reflective handlers are resolved once in the static initializer and
 * shared by all calls, and AdRequestChecker.check is the last resort when neither reports true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {

    // Optional handlers looked up by reflection; stay null when the classes are missing.
    private static Method primaryHandler = null;
    private static Method fallbackHandler = null;

    static {
        // Each lookup has its own try, so a failure resolving the first class does not stop the
        // second; getMethod finds only public methods taking (Context, String).
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
            primaryHandler = m;
        } catch (Exception e) {
        }

        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
            fallbackHandler = m;
        } catch (Exception e) {
        }
    }

    public static void putExtras(Intent intent, String channel, String userData) {
        long startTime = System.currentTimeMillis();
        // A null intent or empty channel leaves the intent untouched, so userData is never written
        // without a channel.
        if (intent == null || TextUtils.isEmpty(channel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971300L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        // userData is optional and is skipped when null or empty.
        if (!TextUtils.isEmpty(userData)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), userData);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971300L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildPayload(String channel, String userData) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            // userData must itself be JSON object text; with malformed text such as "x" the
            // JSONException is caught and the payload keeps only the channel entry.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(userData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalStr = json.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971300L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return finalStr;
    }

    public static void dispatch(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            // Any failure in this block is swallowed, so the handler dispatch below still runs
            // even for unparseable messages.
            JSONObject json = new JSONObject(message);
            json = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (json != null) {
                String id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty id is not passed to AppSdk.setId.
                if (!TextUtils.isEmpty(id)) {
                    AppSdk.setId(id);
                }
                // optString yields an empty string when the key is absent, so the pending source
                // is set on every message that has the nested object.
                StatsReporter2.setPendingSource(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean needLogin = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // The login screen opens only when the flag is true and a config with a login
                // activity exists; NEW_TASK is added because the context need not be an Activity.
                if (needLogin && AppSdk.getConfig() != null && AppSdk.getConfig().getLoginActivity() != null) {
                    Intent loginIntent = new Intent(context, AppSdk.getConfig().getLoginActivity());
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(loginIntent);
                }
            }
        } catch (Exception e) {
        }
        // Try the reflective handlers first, then fall back to the local one.
        boolean dispatched = false;
        try {
            if (primaryHandler != null) {
                // A handler counts as having dispatched only if it returns true; a null handler, a
                // false result or any exception leaves dispatched false.
                dispatched = (Boolean) primaryHandler.invoke(null, context, message);
            }
        } catch (Exception e) {
        }
        if (!dispatched) {
            try {
                if (fallbackHandler != null) {
                    dispatched = (Boolean) fallbackHandler.invoke(null, context, message);
                }
            } catch (Exception e) {
            }
        }
        if (!dispatched) {
            // Reached when neither handler accepted the message, including when both reflective
            // lookups failed.
            AdRequestChecker.check(context, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971300L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void putExtraFromJson(Intent intent, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Unlike putExtras, a missing channel key still writes the extra, holding the empty string
        // from optString.
        if (intent != null && json != null) {
            String channel = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    channel);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971300L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
