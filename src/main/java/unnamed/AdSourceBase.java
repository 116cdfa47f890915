/*
 * Forms an abstract AdLoader base that adds pricing, reporting and error-delivery helpers shared
 * by concrete ad sources. A single price field carries state between calls: parsePrice writes it,
 * and getPriceStatus reads it together with the load status checked by isLoadSuccess.
 * buildRequestParameters and logAdInfo both feed the AdLoader report. The first uses a map from
 * BidRecordStore, and the second uses fields read by reflection from the object that fetchAdObject
 * returns, which is null unless a subclass overrides it. collectLoaderStats and dumpFields
 * describe other objects without touching this instance's state.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AdSourceBase extends AdLoader {

    /**
     * Sentinel prices: -1 means parsePrice got a null or empty string, and -2 means parsing threw.
     * Both are negative, so neither matches a price parsed from a non-negative string.
     */
    private final static double PRICE_NOT_SET = -1;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. It marks a
     * price that was never parsed, and getPriceStatus relies on exact equality with it.
     */
    private final static double PRICE_MIN = Double.MIN_VALUE;
    private final static double PRICE_PARSE_FAILED = -2;


    /**
     * Starts at PRICE_MIN so getPriceStatus can tell that parsePrice has not run yet; every
     * parsePrice call overwrites it.
     */
    private double price = PRICE_MIN;

    public AdSourceBase(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String positionId) {
        super(context, source, positionConfigItem, adListener, viewState, positionId);
    }

    /**
     * Returns an empty map when adLoader is null. Otherwise it holds the eCPM scaled by 100 and
     * truncated to an int, plus a numeric code for the loader's SDK key, which is tested against
     * six keys in order with 10 as the fallback.
     */
    public HashMap<String, Object> collectLoaderStats(AdLoader adLoader) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();

        HashMap<String, Object> hashMap = new HashMap<>();
        if (adLoader != null) {
            // The cast truncates toward zero: an eCPM of 1.239 gives 123.9 and is stored as 123.
            Integer valueOf = (int) (adLoader.getEcpm() * 100.0d);

            hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), valueOf);
            String sourceType = adLoader.getAdSource().getSdkKey();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 1);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 2);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 3);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 4);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 5);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 9);
            } else {
                // Any SDK key that matches none of the six comparisons, a null key included, ends
                // here with code 10.
                hashMap.put(StringDecoder.decode(new byte[0], new byte[0]), 10);
            }
        }
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hashMap;
    }

    public final boolean isLoadSuccess() {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        // Status 5 is the only value counted as success; every other loadStatus value from
        // AdLoader gives false.
        boolean success = loadStatus == 5;
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return success;
    }

    /**
     * Stores the result in the price field as well as returning it, so a later getPriceStatus
     * reflects the most recent call.
     */
    public final double parsePrice(@Nullable String priceStr) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if (priceStr == null || priceStr.isEmpty()) {
            price = PRICE_NOT_SET;
        } else {
            try {
                // The parsed value is divided by 100, so "1250" becomes 12.5. Text that
                // Double.parseDouble rejects, such as "abc", falls to the catch and gives
                // PRICE_PARSE_FAILED.
                price = Double.parseDouble(priceStr);
                price /= 100;
            } catch (Exception e) {
                price = PRICE_PARSE_FAILED;
            }

        }
        double price2 = price;
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return price2;
    }



    public final String getPriceStatus() {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        // There are three outcomes. A NOT_SET price picks one label, and a price still at
        // PRICE_MIN picks between two labels by load success. Anything else, PRICE_PARSE_FAILED
        // and real prices alike, shares the last label.
        String string = price == PRICE_NOT_SET ? StringDecoder.decode(new byte[0], new byte[0]) : price == PRICE_MIN ? (isLoadSuccess() ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])) : StringDecoder.decode(new byte[0], new byte[0]);
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return string;
    }

    public RequestParameters.Builder buildRequestParameters() {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The report map depends on adParams and the current load status. When it is null, no
        // custom extensions are added, the report is left unchanged and the caller gets an empty
        // builder.
        ArrayMap<String, String> buildReportMap = BidRecordStore.getInstance().buildReportMap(adParams, isLoadSuccess());
        Logger2.verbose(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adParams + StringDecoder.decode(new byte[0], new byte[0]) + isLoadSuccess() + StringDecoder.decode(new byte[0], new byte[0]) + extra + StringDecoder.decode(new byte[0], new byte[0]) + (buildReportMap != null ? buildReportMap.toString() : ""));
        if (buildReportMap != null) {
            // Four entries are copied from the map into the builder. A key absent from the
            // ArrayMap gives null, which is passed to addCustExt as it stands.
            builder.addCustExt(StringDecoder.decode(new byte[0], new byte[0]), buildReportMap.get(StringDecoder.decode(new byte[0], new byte[0])))
                    .addCustExt(StringDecoder.decode(new byte[0], new byte[0]), buildReportMap.get(StringDecoder.decode(new byte[0], new byte[0])))
                    .addCustExt(StringDecoder.decode(new byte[0], new byte[0]), buildReportMap.get(StringDecoder.decode(new byte[0], new byte[0])))
                    .addCustExt(StringDecoder.decode(new byte[0], new byte[0]), buildReportMap.get(StringDecoder.decode(new byte[0], new byte[0])));
            // The report keeps the whole map as text, including any entries not copied into the
            // builder.
            getReport().setCustExtInfo(buildReportMap.toString());
        }
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return builder;
    }

    /**
     * Does nothing when no listener is set. Only listeners that also implement AdErrorCallback
     * receive the code and message, wrapped in AdError3; plain listeners get onAdFailed with
     * neither.
     */
    public void notifyError(int i, String str) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.listener;
        if (adListener != null) {
            if (adListener instanceof AdErrorCallback) {
                ((AdErrorCallback) adListener).onAdError(new AdError3(i, str));
            } else {
                adListener.onAdFailed();
            }
        }
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void logAdInfo() {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        Object obj = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        Object adObj = null;
        try {
            // A throw from fetchAdObject is logged and handled like a null ad object rather than
            // passed to the caller.
            adObj = fetchAdObject();
        } catch (Throwable th) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (adObj != null) {
            // Six fields are read by name from the ad object. The first five are kept only when
            // they hold a String, so a field of any other type is reported as null.
            ReflectUtils reflect = ReflectUtils.reflect(adObj);
            Object obj2 = reflect.field(StringDecoder.decode(new byte[0], new byte[0])).get();
            Object obj3 = reflect.field(StringDecoder.decode(new byte[0], new byte[0])).get();
            Object obj4 = reflect.field(StringDecoder.decode(new byte[0], new byte[0])).get();
            Object obj5 = reflect.field(StringDecoder.decode(new byte[0], new byte[0])).get();
            Object obj6 = reflect.field(StringDecoder.decode(new byte[0], new byte[0])).get();
            // This sixth value appears only in the debug log and is never copied to the report.
            obj = reflect.field(StringDecoder.decode(new byte[0], new byte[0])).get();
            if (obj2 instanceof String) {
                str = (String) obj2;
            }
            if (obj3 instanceof String) {
                str2 = (String) obj3;
            }
            if (obj4 instanceof String) {
                str3 = (String) obj4;
            }
            if (obj5 instanceof String) {
                str4 = (String) obj5;
            }
            if (obj6 instanceof String) {
                str5 = (String) obj6;
            }
            Logger2.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]) + str2 + StringDecoder.decode(new byte[0], new byte[0]) + str3 + StringDecoder.decode(new byte[0], new byte[0]) + str4 + StringDecoder.decode(new byte[0], new byte[0]) + str5 + StringDecoder.decode(new byte[0], new byte[0]) + obj);
        }
        // The report setters run even when no ad object was found, in which case all five receive
        // null.
        getReport().setThirdAdField(str3);
        getReport().setFifthAdField(str5);
        getReport().setFourthAdField(str4);
        getReport().setSecondAdField(str2);
        getReport().setFirstAdField(str);
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Lists only fields declared on the object's own class, not inherited ones, each indented by
     * two spaces as name, separator and value. A null obj throws NullPointerException at getClass.
     */
    public String dumpFields(Object obj) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();

        Class<?> cls = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(cls.getName());
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(property);
        for (Field field : cls.getDeclaredFields()) {
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            Object obj2 = null;
            // If the read still fails with IllegalAccessException, the value stays null and
            // StringBuilder appends the text null.
            try {
                obj2 = field.get(obj);
            } catch (IllegalAccessException unused) {
            }
            sb.append(obj2);
            sb.append(property);
        }
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        String sb2 = sb.toString();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sb2;
    }

    /**
     * The base class always reports ready, so subclasses that need a real readiness check must
     * override this.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Returns null here. Subclasses override it to hand logAdInfo the object whose fields are
     * reported, and they may throw, which logAdInfo catches.
     */
    public Object fetchAdObject() throws Throwable{
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971738L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }
}
