/*
 * Turns org.json objects into Settings3, AdResponse and ConfigLists values. parseMainConfig and
 * parseExtendedConfig both run populateConfig for the shared fields. parseExtendedConfig then
 * reads its extra fields into the same AdResponse, which it can pass to populateConfig because
 * AdResponse is usable as a Settings3. parseSwitchConfig and parseStringList handle nested objects
 * and arrays, and parseConfigLists starts from a raw string. In a test environment each public
 * parser logs its result serialized with fastjson, and every method prints its elapsed time only
 * past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置解析工具类
 * 负责将 JSON 配置解析为配置对象
 */
public class ConfigParser {

    /**
     * 解析基础配置字段
     */
    private static void populateConfig(Settings3 dest, JSONObject src) {
        // Fills dest in place using opt lookups, so missing or mistyped keys fall back to defaults
        // instead of throwing. The defaults are an empty string for text, true for isOpen, 0 for
        // count and lastUpdated, 1 for pageIndex and false for the other flags.
        long currentTimeMillis = System.currentTimeMillis();
        try {



            // Returning early keeps every field at its constructor value; parseMainConfig relies
            // on this to return an unpopulated object for null input.
            if (src == null) return;

            dest.name = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dest.isOpen = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            dest.count = src.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            dest.pageIndex = src.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // settings becomes null when the key is missing or not an object, because
            // parseSwitchConfig returns null for a null argument.
            dest.settings = parseSwitchConfig(src.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
            dest.debug = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            dest.title = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dest.cancelled = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // tags is never null here, since parseStringList returns an empty list when the array
            // is missing.
            dest.tags = parseStringList(src.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            dest.lastUpdated = src.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971321L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解析扩展配置（包含基础字段）
     */
    public static AdResponse parseExtendedConfig(JSONObject src) {
        // Always returns a new AdResponse, never null; for a null src every field keeps its
        // constructor value, but the test-environment log still runs.
        long currentTimeMillis = System.currentTimeMillis();
        try {



            AdResponse dest = new AdResponse();
            if (src != null) {
                populateConfig(dest, src);  // 复用基础解析逻辑
                dest.showBanner = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dest.headline = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.subtitle = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.iconUrl = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.landingUrl = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.autoPlay = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dest.muted = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // 过期时间：仅在字段存在时覆盖
                if (src.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Guarded by has() so that when the key is absent expireTime keeps its
                    // constructor value instead of being reset to optLong's default of 0; a
                    // present but non-numeric value still yields 0.
                    dest.expireTime = src.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
                dest.verified = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dest.token = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.signature = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.extraTags = parseStringList(src.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
                dest.remark = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dest.footer = src.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The log is produced only in a test environment, after all fields are set, so it
            // shows the final object.
            if (AppSdk.isTestEnvironment()) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(dest));
            }
            return dest;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971321L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解析开关配置对象
     */
    private static ExtraInfo parseSwitchConfig(JSONObject src) {
        long currentTimeMillis = System.currentTimeMillis();
        try {



            // A missing nested object yields null rather than an empty ExtraInfo, so readers of
            // settings must check for null.
            if (src == null) return null;

            ExtraInfo dest = new ExtraInfo();
            dest.enabled = src.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            dest.duration = src.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            return dest;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971321L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解析基础配置对象（仅 Settings）
     */
    public static Settings3 parseMainConfig(JSONObject src) {
        long currentTimeMillis = System.currentTimeMillis();
        try {



            Settings3 dest = new Settings3();
            populateConfig(dest, src);  // 复用基础解析逻辑

            if (AppSdk.isTestEnvironment()){
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(dest));
            }
            return dest;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971321L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解析 String 列表，跳过空字符串
     */
    private static List<String> parseStringList(JSONArray src) {
        long currentTimeMillis = System.currentTimeMillis();
        try {



            // A fresh list is built on each call; for example, the array ["a", "", 5] yields ["a",
            // "5"].
            List<String> dest = new ArrayList<>();
            // An absent or empty array returns the empty list at once, so callers never receive
            // null.
            if (src == null || src.length() <= 0) return dest;

            for (int i = 0; i < src.length(); i++) {
                // optString turns non-string elements into their string form, and
                // TextUtils.isEmpty then drops empty results, so blank entries never reach dest.
                String tag = src.optString(i);
                if (!TextUtils.isEmpty(tag)) {
                    dest.add(tag);
                }
            }
            return dest;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971321L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解析列表配置
     * @param jsonStr JSON 字符串
     * @return ConfigLists 解析结果，输入为空时返回 null
     */
    public static ConfigLists parseConfigLists(String jsonStr) {
        // Returns null only for null or empty input. Malformed JSON still yields a ConfigLists
        // whose lists keep their constructor values, because the catch below only prints the stack
        // trace.
        long currentTimeMillis = System.currentTimeMillis();
        try {



            // 空值/空字符串直接返回null
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }

            ConfigLists configLists = new ConfigLists();
            try {
                // 将字符串转为JSONObject
                JSONObject jsonObject = new JSONObject(jsonStr);

                // 复用已有的parseStringList方法解析各个列表
                configLists.selectList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Each list key that is missing or not an array yields an empty list, not null.
                configLists.requestList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
                configLists.hostList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

            } catch (JSONException e) {
                // The exception is not rethrown, so execution falls through to logging and
                // returning the partly filled object.
                e.printStackTrace();
            }
            // This runs whether or not parsing succeeded, so in a test environment a failed parse
            // is also logged.
            if (AppSdk.isTestEnvironment()){
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configLists));
            }
            return configLists;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971321L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
