/*
 * Each report method turns its bean into a JSONObject by serializing it with fastjson and parsing
 * the text again with org.json. It adds zero or more keys and passes the result to DataCollector
 * under the bean's simple class name. A null bean becomes an empty object under TAG, and a bean
 * that fails to serialize also becomes an empty object, so the event is still recorded without its
 * fields.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Reports of the ad system: a report bean (loader report, reporter info, error, timing or summary) is
 * turned into JSON, given its code, flag or price, and recorded as an event of the statistics collector.
 */
public class ReportBuilder {
    public static final String TAG = ReportBuilder.class.getSimpleName();

    /** A new id for a bid request or impression. */
    public static String getIdentifier() {
        // Random UUID without its dashes: 36 characters minus 4 gives 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void sendJson(String tag, JSONObject params) {
        DataCollector.getInstance().recordEventData(tag, params);
    }

    public static void uploadSerializedBean(Object bean) {
        // The event name is the bean's class name, so a bean of class Foo is recorded under "Foo".
        sendJson(nameOf(bean), toJson(bean));
    }

    public static void reportStatus(Object report, int status) {
        send(report, "status", status);
    }

    public static void buildReportWithCode(Object report, int code) {
        send(report, "code", code);
    }

    public static void reportError(Object report, int code, String message) {
        JSONObject json = toJson(report);
        put(json, "code", code);
        put(json, "message", message);
        sendJson(nameOf(report), json);
    }

    public static void reportWithCode(Object report, Object detail, int code, String positionId) {
        JSONObject json = toJson(report);
        put(json, "detail", detail);
        put(json, "code", code);
        put(json, "positionId", positionId);
        sendJson(nameOf(report), json);
    }

    public static void reportWithFlag(Object report, boolean win, Object price) {
        JSONObject json = toJson(report);
        put(json, "win", win);
        put(json, "price", price);
        sendJson(nameOf(report), json);
    }

    public static void reportSummary(Object summary) {
        uploadSerializedBean(summary);
    }

    public static void logTiming(Object timing) {
        // Logs the same fastjson text that the upload then serializes again.
        AppLogger2.debug(TAG, JSON.toJSONString(timing));
        uploadSerializedBean(timing);
    }

    public static void reportExtended2(Object settings) {
        uploadSerializedBean(settings);
    }

    private static void send(Object report, String key, int value) {
        JSONObject json = toJson(report);
        put(json, key, value);
        sendJson(nameOf(report), json);
    }

    private static String nameOf(Object bean) {
        // Uses the simple name only, so beans with equal simple names in different packages share
        // one event tag.
        return bean == null ? TAG : bean.getClass().getSimpleName();
    }

    /**
     * A serialization or parse failure gives an empty object instead of an exception.
     */
    private static JSONObject toJson(Object bean) {
        if (bean == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException | RuntimeException e) {
            return new JSONObject();
        }
    }

    /**
     * JSONObject.put replaces an existing key, so a bean field named code, status or price is
     * overwritten by the explicit value. A null value removes the key; for example, reportError
     * with a null message records no message field.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            // Thrown for NaN or infinite numbers, such as a NaN price; only that key is skipped.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
