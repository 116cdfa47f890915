/*
 * Builds analytics event properties and sends them through the SensorsDataAPI shared instance.
 * Each public track method starts from buildBaseProperties, with goods or null, then puts a
 * numeric event code and a second string under keys from lll11li.li1llI1ll, adds the page entry
 * and any extra fields, and hands the object to sendTrack. buildBaseProperties adds a count from
 * AppPrefsStore in every case; when goods are given it also adds parsed price fields, the pay
 * count from DataCenter's balance info, the commodity name and the non-empty merchant fields. A
 * JSONException in any track method drops that event unsent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {

    /**
     * Key under which putPageEntry stores the page entry; it is computed once when the class loads
     * and shared by every event.
     */
    public static final String pageEntryKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

    public static void trackPageVisit(String pageEntry) {

        try {
            // Passing null skips all goods fields, so the object holds only the AppPrefsStore
            // count before the event fields go in.
            JSONObject json = buildBaseProperties(null);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 1);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);

            // Reached only if every put succeeded; on a JSONException the catch below discards the
            // event without sending it.
            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    /**
     * Returns a new JSONObject each call. Price-like strings are parsed as BigDecimal so the exact
     * decimal text is kept; a string that fails to parse is printed and left out while the
     * remaining fields are still added. JSONException from put propagates to the caller.
     */
    public static JSONObject buildBaseProperties(UserInfo2.MemberInfo.MemberGoods goods) throws JSONException {
        JSONObject json = new JSONObject();
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.firstPrice)) {
                try {
                    // A firstPrice of "19.90" is stored as the BigDecimal 19.90; "abc" throws
                    // NumberFormatException and the key is simply not added.
                    BigDecimal firstPrice = new BigDecimal(goods.firstPrice);
                    json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), firstPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            // 周期类型为 2 时价格除以 24（保留两位小数），其余直接使用
            double basePrice = 0;
            // Worked example for type 2: a basePrice of 48 gives 48 / 24 = 2.00, and 59.9 gives
            // 2.4958 rounded HALF_UP to 2.50. If the conversion throws, basePrice stays 0 and 0 is
            // what gets stored.
            if (goods.firstPeriodType == 2) {
                try {
                    basePrice = new BigDecimal(goods.basePrice).divide(new BigDecimal("24"), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other period type stores the price unchanged, so this key is put whenever
                // goods is non-null, even when the value is 0.
                basePrice = goods.basePrice;
            }
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), basePrice);
            if (!TextUtils.isEmpty(goods.unitPrice)) {
                try {
                    BigDecimal unitPrice = new BigDecimal(goods.unitPrice);
                    json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), unitPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goods.timeliness)) {
                try {
                    BigDecimal timeliness = new BigDecimal(goods.timeliness);
                    json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // When DataCenter holds no balance info, the pay-count key is left out rather than
            // written as a default.
            UserInfo2.MemberInfo.MemberUserInfo memberUserInfo = DataCenter.Companion.getInstance().getBalanceInfo();
            if (memberUserInfo != null) {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), memberUserInfo.payTimes);
            }
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), goods.commodityName);

            // Both merchant fields are written only when non-empty, so blank values never appear
            // in the properties.
            if (!TextUtils.isEmpty(goods.mchid)) {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), goods.mchid);
            }

            if (!TextUtils.isEmpty(goods.merchantSubjectName)) {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), goods.merchantSubjectName);
            }
        }

        // Runs for null goods too, so every event sent by this class carries this count.
        json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), AppPrefsStore.INSTANCE.getLegacyCount());

        return json;
    }

    public static void trackPageEntry(String pageEntry) {

        try {
            JSONObject json = buildBaseProperties(null);
            // Same flow as trackPageVisit, differing only in event code 55 and the string value.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 55);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    public static void trackPageAction51(String pageEntry) {

        try {
            JSONObject json = buildBaseProperties(null);
            // Event code 51; still built without goods fields.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 51);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    public static void trackPageGoods(String pageEntry, UserInfo2.MemberInfo.MemberGoods goods) {

        try {
            // Unlike the page-level events, the goods are passed in, so price, pay-count and
            // merchant fields are included; event code 2.
            JSONObject json = buildBaseProperties(goods);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 2);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    public static void trackPayResult(String pageEntry, UserInfo2.MemberInfo.MemberGoods goods, String supplierReturnDetail) {

        try {
            JSONObject json = buildBaseProperties(goods);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 4);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            // The supplier detail is added last and only when non-empty, on top of the goods
            // fields; event code 4.
            putSupplierDetail(json, supplierReturnDetail);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    public static void trackPageGoodsPay(String pageEntry, UserInfo2.MemberInfo.MemberGoods goods) {

        try {
            JSONObject json = buildBaseProperties(goods);
            // Event code 3 with the same goods fields as trackPageGoods.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 3);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    private static void putSupplierDetail(JSONObject json, String supplierReturnDetail) throws JSONException {
        // Skips silently on a null object or an empty detail, so callers may pass null.
        if (json != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), supplierReturnDetail);
        }
    }

    public static void trackPopupShow(String pageEntry, String popName) {

        try {
            JSONObject json = buildBaseProperties(null);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 53);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // Event code 53 adds the popup name; a null popName makes JSONObject.put remove that
            // key rather than store null.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            putPageEntry(json, pageEntry);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    public static void trackPopButtonClick(String pageEntry, String popName, String popButton) {

        try {
            JSONObject json = buildBaseProperties(null);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 54);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            // Event code 54 carries both the popup name and the clicked button alongside the page
            // entry.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), popButton);
            putPageEntry(json, pageEntry);

            sendTrack(json);
        } catch (JSONException e) {
        }

    }

    private static void sendTrack(final JSONObject json) {

        // Every event is tracked under the same event name from lll11li.li1llI1ll; the per-method
        // code and string travel only inside the properties.
        SensorsDataAPI.sharedInstance().track(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), json);
        if (DebugConfig.isDebug()) {
            lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            String content = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            content = content + JsonUtils.formatJson(json.toString());
        }

    }


    private static void putPageEntry(JSONObject json, String pageEntry) throws JSONException {
        // An empty or null page entry leaves pageEntryKey absent instead of storing an empty
        // string.
        if (json != null && !TextUtils.isEmpty(pageEntry)) {
            json.put(pageEntryKey, pageEntry);
        }
    }
}
