/*
 * Turns a numeric position type into a Sensors Data tracking event. reportPosition maps types 0, 1
 * and 2 to decoded event values and adds the cached count from DataCenter when it is positive. It
 * then passes the JSON to sendEvent, which calls SensorsDataAPI track under a decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports position events to Sensors Data.
 */
public class PositionTracker {

    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                properties
        );

        // In debug builds a pretty-printed copy of the properties is built. Tracking happens in
        // every build.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void reportPosition(int positionType) {
        // Any other type leaves event empty, so the isEmpty check below sends nothing.
        String event = "";
        switch (positionType) {
            case 0:
                event = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                event = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 2:
                event = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), event);
                int rewardVideoFinishCount = DataCenter.Companion.getInstance().readCachedInt();
                // Zero or negative cached counts are left out of the event properties.
                if (rewardVideoFinishCount > 0) {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), rewardVideoFinishCount);
                }
                sendEvent(json);
            } catch (JSONException e) {
                // ignore
            }
        }
    }


}
