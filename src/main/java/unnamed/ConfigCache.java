/*
 * Keeps one raw JSON string in an MMKV store and parses it into AdDailyStats on demand. saveRaw
 * and loadRaw use the same store name and key, so getConfig reads back whatever saveRaw last
 * wrote.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigCache {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdDailyStats getConfig() {
        String configStr = loadRaw();
        try {
            return JSON.parseObject(configStr, AdDailyStats.class);
        } catch (Exception e) {
        }
        return null;
    }

    public static void saveRaw(String value) {
        // If the store cannot be opened the value is silently not saved.
        MMKV mv = MmkvManager.getInstance().getMmkv(storeName);
        if (mv != null) {
            mv.encode(valueKey, value);
        }
    }

    public static String loadRaw() {
        MMKV mv = MmkvManager.getInstance().getMmkv(storeName);
        if (mv != null) {
            return mv.decodeString(valueKey, "");
        }
        // Returns empty text, not null, when the store cannot be opened.
        return "";
    }
}
