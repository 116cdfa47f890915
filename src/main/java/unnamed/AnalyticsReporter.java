/*
 * Builds and sends analytics events through the Sensors Data SDK. Each public report method starts
 * from buildPayload with a numeric state and its label, adds its own fields, and hands the object
 * to reportEvent. reportEvent tracks it under one fixed event name. Common fields come from
 * DataCenter's cached user index and a cached integer, and are added only when present. If a
 * JSONException is thrown while building, the event is dropped without being tracked.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    private static void reportEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        // 调试模式下格式化属性
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void reportWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State value 4 is sent with its label, and the three withdrawal figures follow as
            // separate properties.
            JSONObject properties = buildPayload(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }


    public static void reportSimple() {
        try {
            // Sends state value 1 with its label and no extra fields.
            reportEvent(buildPayload(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {

        }
    }

    /**
     * 组装事件公共属性
     */
    private static JSONObject buildPayload(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion companion = DataCenter.Companion;
        // The cached index may be absent, so user fields are added only when it and each nested
        // object are non-null.
        UserInfo2 userInfo2 = companion.getInstance().getCachedDramaIndex();
        if (userInfo2 != null) {
            if (userInfo2.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo2.userStatisticalData.value);
            }
            if (userInfo2.balanceInfo != null) {
                if (userInfo2.balanceInfo.userWithdrawInfo != null) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo2.balanceInfo.userWithdrawInfo.value);
                }
            }
        }
        int sign = companion.getInstance().readCachedInt();
        // Zero or negative values leave the property out entirely; for example 0 adds nothing,
        // while 3 adds 3.
        if (sign > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        }
        return properties;
    }
}
