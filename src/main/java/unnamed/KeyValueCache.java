/*
 * Stores and reads string values in a named MMKV store, keyed by a fixed prefix plus an id taken
 * from a JSON object. Writes and removals go only to MMKV; reads weigh the value carried in the
 * JSON against MMKV and a PreferenceStore fallback. When the store is unavailable, writes return
 * false and removals do nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class KeyValueCache {

    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 删除指定键值对
     */
    public static void removeValue(JSONObject jsonObject) {
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        }
    }

    /**
     * 写入键值对
     */
    public static boolean putValue(JSONObject jsonObject) {
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (mmkv != null) {
            // Returns MMKV's own success result for the write.
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, value2);
        }

        return false;
    }

    /**
     * 获取有效数据
     */
    public static String getValue(JSONObject jsonObject) {
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String remoteValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        String localValue = "";
        if (mmkv != null) {
            // The remote value is the default, so a missing MMKV entry compares equal to it below.
            localValue = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, remoteValue);
        }

        // An MMKV value that differs from the remote one is returned as is; otherwise preferences
        // are consulted, again defaulting to the remote value. Example: remote "a" with MMKV
        // holding "b" returns "b"; with no MMKV entry, it returns the stored preference or "a". If
        // the store is unavailable and remote is "a", the result is "".
        if (remoteValue.equals(localValue)) {
            PreferenceStore prefs = PreferenceStore.getInstance(AppSystemUtils.getApplication());
            localValue = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, remoteValue);
        }

        return localValue;
    }
}
