/*
 * Builds analytics properties and sends each set as one tracked event through SensorsDataAPI. Each
 * public method starts from buildBaseProperties, which reads the cached drama index from
 * DataCenter. It then adds its own numeric type code (page view 1, action 2, search 3, search
 * result 4), a fixed string and any caller arguments, and hands the object to track. A
 * JSONException from any step, including the base properties, ends the method with nothing sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker3 {

    /**
     * Search-result event, type code 4. The count is stored as given, so a count of 0 is still
     * sent. A null keywords or source value leaves that key out, because org.json's put removes
     * the mapping for a null value.
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            track(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Page-view event, type code 1, carrying only the base properties plus the fixed string.
     */
    public static void trackPageView() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Returns an empty object when no drama index is cached, so events still go out without user
     * fields. Otherwise the ticket count is always added, while balance and statistic value are
     * added only when their nested objects exist. A NaN or infinite balance makes put throw, and
     * the calling method then drops the whole event.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        UserInfo2 dramaIndexData = DataCenter.Companion.getInstance().getCachedDramaIndex();
        if (dramaIndexData != null) {
            int todayNum = dramaIndexData.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), todayNum);

            UserInfo2.BalanceInfo balanceInfo = dramaIndexData.balanceInfo;
            if (balanceInfo != null) {
                double money = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), money);
            }
            if (dramaIndexData.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexData.userStatisticalData.statisticValue);
            }
        }
        return properties;
    }

    /**
     * Search event, type code 3; same as trackSearchResult but without the result count.
     */
    public static void trackSearch(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            track(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Action event, type code 2, shaped like trackPageView.
     */
    public static void trackAction() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * All four event kinds pass through this one call, so the numeric type code inside the
     * properties is what separates them.
     */
    private static void track(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
