/*
 * Records push-notification analytics events through the SensorsData SDK. Both public entry points
 * start from a shared property object made by buildEventProperties, which stamps a numeric stage
 * code (1 for shown, 2 for clicked) and its label. Each then adds its own push fields and hands
 * the object to sendEvent, which submits it under one fixed event name. All property keys and the
 * event name come from StringDecoder.decode.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {

/**
 * Uses stage code 1, then adds the headline, subtitle and session id. If any put throws
 * JSONException, the exception is swallowed and sendEvent is not reached, so nothing is tracked.
 */
public static void trackPushShown(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject object = buildEventProperties(1, StringDecoder.decode(new byte[0], new byte[0]));
            object.put(StringDecoder.decode(new byte[0], new byte[0]), pushHeadline);
            object.put(StringDecoder.decode(new byte[0], new byte[0]), pushSubtitle);
            object.put(StringDecoder.decode(new byte[0], new byte[0]), sessionId);
            sendEvent(object);
        } catch (JSONException e) {    }
    }

    /**
     * Builds the properties common to both events: the stage label, its numeric code, and one
     * fixed key/value pair that is the same for every event.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[0], new byte[0]), activityState);
        object.put(StringDecoder.decode(new byte[0], new byte[0]), activityStateValue);
        object.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        return object;
    }

/**
 * Same pattern as trackPushShown, with stage code 2 and an extra element-content field placed
 * before the session id.
 */
public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject object = buildEventProperties(2, StringDecoder.decode(new byte[0], new byte[0]));
            object.put(StringDecoder.decode(new byte[0], new byte[0]), pushHeadline);
            object.put(StringDecoder.decode(new byte[0], new byte[0]), pushSubtitle);
            object.put(StringDecoder.decode(new byte[0], new byte[0]), elementContent);
            object.put(StringDecoder.decode(new byte[0], new byte[0]), sessionId);
            sendEvent(object);
        } catch (JSONException e) {
        }
    }

    /**
     * Submits the properties to the shared SensorsData instance. The debug branch only builds
     * strings and does not pass them on.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[0], new byte[0]), properties);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[0], new byte[0]);
            String debugMessage = StringDecoder.decode(new byte[0], new byte[0]) + JsonUtils.formatJson(properties.toString());
        }
    }
}
