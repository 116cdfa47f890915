/*
 * Sends analytics events for a goods page to SensorsDataAPI under one fixed event name. Each
 * public method starts from buildEventProperties, adds the page entry string and one more fixed
 * pair, then hands the object to sendEvent. A JSONException at any step drops the event without
 * any report.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingHelper {
    private static JSONObject buildEventProperties(UserInfo2.MemberInfo.MemberGoods goodConfig) throws JSONException {
        // Starts from the base properties that AnalyticsTracker2 builds from the same goods
        // object, then always adds one fixed pair.
        JSONObject jsonObject = AnalyticsTracker2.buildBaseProperties(goodConfig);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // With a null goods object, the config string and commodityId are left out, but the event
        // is still sent.
        if (goodConfig != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppConstants6.configString42);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), goodConfig.commodityId);
        }
        return jsonObject;
    }

    public static void trackPageEntry(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildEventProperties(goodConfig);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(jsonObject);
        } catch (JSONException e) {
            // Returning here means that one failed put drops the whole event.
            return;
        }
    }

    public static void trackPageExit(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildEventProperties(goodConfig);
            // Puts the fixed pair before the entry string, unlike the other two methods. Order
            // does not matter in a JSONObject, except that if both keys were equal, the later put
            // would win.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendEvent(jsonObject);
        } catch (JSONException e) {
            return;
        }
    }

    public static void trackPageView(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildEventProperties(goodConfig);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendEvent(jsonObject);
        } catch (JSONException e) {
            return;
        }
    }

    private static void sendEvent(final JSONObject properties) {
        // Every event from this class goes out under the same decoded event name; only the
        // properties differ between calls.
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }
}
