/*
 * Builds small JSON payloads and passes them to AppSdk.reportEventData, and also logs through
 * AppLogger2. reportSession and logState are entry points that reduce their inputs to one value
 * and hand it to reportTimed or reportBoolean. Those two methods each put a code or result plus
 * one value under two keys and send the object as one event. Every key name, code and event name
 * comes from StringDecoder.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {
    /**
     * Sends reportTimed a fixed result code together with duration. The other two arguments do not
     * reach the event.
     */
    public static void reportSession(boolean success, long duration, int error) {
        long startTime = System.currentTimeMillis();
        reportTimed(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If put throws, the exception is printed and the event is still sent with whatever keys were
     * already added.
     */
    public static void reportTimed(String result, long duration) {
        long startTime = System.currentTimeMillis();
        JSONObject check = new JSONObject();
        try {
            check.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            check.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), check);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs result, status and duration in one message, but only result reaches the reported event,
     * through reportBoolean under a fixed code.
     */
    public static void logState(boolean result, int status, long duration) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + result +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        status +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        duration
        );
        reportBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportTimed: code and result go under two fixed keys and are sent as one
     * event. A failed put still leads to the send.
     */
    public static void reportBoolean(String code, boolean result) {
        long startTime = System.currentTimeMillis();
        JSONObject check = new JSONObject();
        try {
            check.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            check.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), check);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two-way mapping: 1 yields the first label, and every other value, including 0 and negatives,
     * yields the second.
     */
    public static String statusName(int state) {
        long startTime = System.currentTimeMillis();
        String name = state == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
