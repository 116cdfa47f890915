/*
 * Builds small JSON payloads of integer codes, or a status plus the configured user ID, and sends
 * each one through ReportBuilder.sendJson under a target and keys produced by
 * StringDecoder.decode. The three report methods follow the same steps: note the start time, fill
 * a new JSONObject, send it, then print the elapsed milliseconds only when they exceed a fixed
 * constant. The nested interfaces hold named int codes and decoded string keys, and none of the
 * methods in this class reads them.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {
    /**
     * A JSONException from either put is only printed, and the send below still runs with whatever
     * entries were added before the failure.
     */
    public static void reportStatus(final int status, final int flag) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportBuilder.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        // The print runs only when the elapsed time exceeds this constant, so a call that takes 5
        // ms prints nothing.
        if (endTime - startTime > 1709745971396L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as reportStatus, with the event code placed where reportStatus puts the status.
     */
    public static void reportEvent(final int event, final int flag) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportBuilder.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971396L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserLogin(final int status) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // TextUtils.isEmpty treats null and an empty string alike, so when there is no user ID
            // the payload carries only the status.
            if (!TextUtils.isEmpty(AppSdk.getConfig().getUserId())) {
                // getUserId is called a second time here, so the value sent is whatever the config
                // returns on this second call.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfig().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportBuilder.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971396L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface StatusCodes {
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
    }

    public interface FlagCodes {
        int FLAG_1 = 1;
        int FLAG_2 = 2;
    }

    public interface ResultCodes {
        int RESULT_1 = 1;
        int RESULT_2 = 2;
        int RESULT_3 = 3;
        int RESULT_4 = 4;
    }

    public interface ParamKeys {
        /**
         * These keys are computed when the interface is first initialized, which happens on the
         * first access to one of these fields, not at compile time.
         */
        String PARAM_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface EventKeys {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
