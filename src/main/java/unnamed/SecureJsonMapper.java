/*
 * Decrypts the values of a flat JSON object, where each value is an encrypted string, using
 * ConvertR.decryptByPrivate with one static key built when the class loads. parseToMap turns each
 * key into a list of four fields read from its decrypted JSON. storeDecryptedJson, which runs only
 * when AppSdk reports a test environment, swaps each value for its decrypted object and logs the
 * result. Both paths decrypt through decryptPayload, and every method prints its elapsed time only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureJsonMapper {


    /**
     * Set once in the static block and shared by every decryptPayload call, so all payloads are
     * decrypted with the same key.
     */
    private static final String decryptionKey;

    static {

        String combined = StringDecoder.decode(new byte[]{}, new byte[]{});
        decryptionKey = combined;


    }

    /**
     * 将 JSON 字符串解析为 Map<String, List<String>>
     * <p>
     * 处理逻辑：
     * 1. 遍历 JSON 对象的每个键
     * 2. 对每个键的值使用 ConvertR.decryptByPrivate 解密
     * 3. 从解密结果中提取四个字段，依次添加到 List
     *
     * @param globalJson 全局 JSON 字符串
     * @return 键到字段列表的映射
     */
    public static Map<String, List<String>> parseToMap(String globalJson) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();

        // Null or empty input gives an empty map, never null.
        if (TextUtils.isEmpty(globalJson)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971188L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }

        try {
            JSONObject jsonObject = new JSONObject(globalJson);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String mKey = keys.next();
                // optString turns a non-string value into its text form, so a number such as 12 is
                // passed on as "12".
                String encryptedValue = jsonObject.optString(mKey);

                // A new list for each key means every key appears in the result, mapped to an
                // empty list when its value or its decryption is empty.
                List<String> fieldList = new ArrayList<>();

                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 解密单个 value
                    String decryptedValue = decryptPayload(encryptedValue);

                    if (!TextUtils.isEmpty(decryptedValue)) {
                        // 提取四个字段
                        List<String> extractedFields = parseFourFields(decryptedValue);
                        // Adds four entries, or none if the decrypted text is not a JSON object.
                        fieldList.addAll(extractedFields);
                    }
                }

                resultMap.put(mKey, fieldList);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971188L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    /**
     * 解密 JSON 中的每个值并将结果写入日志
     */
    public static void storeDecryptedJson(String json) {
        long startTime = System.currentTimeMillis();
        // Outside the test environment nothing is decrypted or logged.
        if(!AppSdk.isTestEnvironment()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971188L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(json)) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971188L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);

            // 遍历 JSONObject 的键，替换 value 为解密后的真实 JSON 值
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String mKey = keys.next();
                String encryptedValue = jsonObject.optString(mKey);

                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 解密 value
                    String decryptedValueStr = decryptPayload(encryptedValue);
                    // 解析为对象并作为嵌套 JSON 写入（而不是字符串）
                    JSONObject valueJson = new JSONObject(decryptedValueStr);
                    // This replaces the value of a key that already exists, so the key set does
                    // not grow while it is being iterated.
                    jsonObject.put(mKey, valueJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If any decrypted value is not a JSON object, the whole result is dropped and "{}" is
            // logged instead.
            jsonObject = new JSONObject();
        }

        String finalJsonString = jsonObject.toString();
        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalJsonString);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971188L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads four fields in a fixed order, with "" for any that are missing. A valid object
     * therefore always gives exactly four entries, for example "{}" gives four empty strings,
     * while invalid JSON gives an empty list.
     */
    private static List<String> parseFourFields(String decryptedValue) {
        long startTime = System.currentTimeMillis();
        List<String> fields = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(decryptedValue);

            String f1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f4 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            fields.add(f1);
            fields.add(f2);
            fields.add(f3);
            fields.add(f4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971188L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * Passes the Base64 payload and the shared decryptionKey to ConvertR and returns its result
     * unchanged. Callers check for an empty result themselves.
     */
    public static String decryptPayload(String payloadBase64) {
        long startTime = System.currentTimeMillis();
        String decrypted = ConvertR.decryptByPrivate(payloadBase64, decryptionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971188L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }
}
