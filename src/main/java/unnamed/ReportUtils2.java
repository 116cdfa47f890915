/*
 * Static helpers for report JSON: copying and merging JSONObjects, choosing between two ints by a
 * mode value, normalising the device manufacturer, and building app and device payloads for
 * DataCollector. reportAppInfo sends its payload through reportData, while reportDeviceInfo and
 * sendReport go through saveData. The merge helpers swallow every exception, and the payload
 * builders print JSONException stack traces.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils2 {
    /**
     * Shallow-copies every top-level key of from into to, overwriting keys that are already
     * present. A null from returns with to unchanged.
     */
    public static void copyJson(JSONObject from, JSONObject to) {
        long startTime = System.currentTimeMillis();
        if (from == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971402L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An exception, for example from a null to, stops the loop, and keys already copied stay
        // in to.
        try {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (Exception ignored) {

        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns strict when i is 0 or 2 and normal otherwise; (2, 10, 20) gives 20 and (1, 10, 20)
     * gives 10.
     */
    public static int chooseIfZeroOrTwo(int i, int normal, int strict) {
        long startTime = System.currentTimeMillis();
        int result = (i == 0 || i == 2) ? strict : normal;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * For each src key, the first dst key that matches it ignoring case is removed, and then src's
     * key and value are put, so src's spelling wins. For example, dst {"Name":1} merged with src
     * {"name":2} becomes {"name":2}.
     */
    public static void mergeJsonIgnoreCase(JSONObject src, JSONObject dst) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> dstKeys = dst.keys();
                while (dstKeys.hasNext()) {
                    String dstKey = dstKeys.next();
                    // Empty src keys skip the case-insensitive search and are put directly.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(dstKey.toLowerCase())) {
                        dst.remove(dstKey);
                        // Breaking right after remove means the dst iterator is not advanced after
                        // the object changed, and at most one matching key is removed per src key.
                        break;
                    }
                }
                dst.put(key, src.get(key));
            }
        } catch (Exception ignored) {

        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh three-field object and passes it to reportData. A JSONException prints its
     * trace, and nothing is reported because the call sits inside the try.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getSecretKey());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            DataCollector.getInstance().reportData(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the same 0-or-2 test as chooseIfZeroOrTwo with the parameters in the other order; (0,
     * 10, 20) gives 10 and (3, 10, 20) gives 20.
     */
    public static int chooseIfNotZeroOrTwo(int i, int strict, int normal) {
        long startTime = System.currentTimeMillis();
        int result = (i == 0 || i == 2) ? strict : normal;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands data straight to DataCollector.saveData without copying or checking it.
     */
    public static void sendReport(JSONObject data) {
        long startTime = System.currentTimeMillis();
        DataCollector.getInstance().saveData(data);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceBrand() {
        long startTime = System.currentTimeMillis();
        // A null manufacturer is replaced by a decoded default, and any other value is trimmed.
        String brand = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        try {
            // A non-empty brand is compared, ignoring case, against three decoded names in order;
            // the first match swaps in its decoded replacement. Any other brand is returned as it
            // was trimmed.
            if (!TextUtils.isEmpty(brand)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {

        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    /**
     * Unlike reportAppInfo, saveData runs after the try as well, so a JSONException can still lead
     * to a partly filled object being saved.
     */
    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            // The secret key and the device identifier are each put under two keys.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getSecretKey());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getSecretKey());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataCollector.getInstance().saveData(obj);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
