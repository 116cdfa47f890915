/*
 * Caches per-platform credential records (app key, secure key, partner, app id) for the whole
 * process. They are loaded once from an MMKV store as JSON and written back on update. Each getter
 * returns one field for a platform/type pair, or the caller's default when the record or field is
 * missing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PlatformKeyStore instance;
    private final MMKV store;
    /**
     * Null when the stored JSON parses to null; every getter treats that as no record.
     */
    private Map<String, ContentPlatformKey> keyMap;

    private PlatformKeyStore() {
        this.store = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.keyMap = JSON.parseObject(this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public static PlatformKeyStore getInstance() {
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        return instance;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        // The lookup key joins platform and type with no separator, so platform "a" and type "b"
        // read entry "ab".
        ContentPlatformKey opt = keyMap == null ? null : keyMap.get(platform + type);
        // A null or empty appKey falls back to defKey, the same as a missing record.
        return opt != null && !TextUtils.isEmpty(opt.appKey) ? opt.appKey : defKey;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        ContentPlatformKey opt = keyMap == null ? null : keyMap.get(platform + type);
        return opt != null && !TextUtils.isEmpty(opt.appSecureKey) ? opt.appSecureKey : defKey;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        ContentPlatformKey opt = keyMap == null ? null : keyMap.get(platform + type);
        return opt != null && !TextUtils.isEmpty(opt.appPartner) ? opt.appPartner : defKey;
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        ContentPlatformKey opt = keyMap == null ? null : keyMap.get(platform + type);
        return opt != null && !TextUtils.isEmpty(opt.appId) ? opt.appId : defKey;
    }

    /**
     * Replaces the in-memory map before persisting it as JSON, so the next process start reloads
     * the same keys.
     */
    public void update(Map<String, ContentPlatformKey> data) {
        this.keyMap = data;
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(data));
    }
}
