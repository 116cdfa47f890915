/*
 * Keeps a timeout in milliseconds and a separate integer setting on one shared instance, both
 * backed by an MMKV store opened once in the constructor. updateFromJson parses a JSON array of
 * FallbackAdController.AdConfig, derives the timeout from it and saves the raw JSON on a
 * background executor. getTimeoutMs falls back to reparsing that saved JSON only while no timeout
 * has been derived yet. The integer setting is read from the store once and then served from
 * memory.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PollingConfig {
    private static final int DEFAULT_TIMEOUT_MS = 12000;
    private static final String KEY_CACHE_PREFIX = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ITEMS = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String KEY_INTERVAL = StringCipher.decode(new byte[]{}, new byte[]{});
    public final String keyPrefix = StringCipher.decode(new byte[]{}, new byte[]{});
    private final MMKV store;
    /**
     * -1 means no timeout has been derived yet. Nothing here resets it to -1, so a later list with
     * no matching group keeps the old value.
     */
    private int timeoutMs = -1;
    // Loaded lazily from the store on first access.
    private Integer storedValue = null;

    private PollingConfig() {
        this.store = MmkvManager.getInstance().getMmkv(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    private void saveJson(String json) {
        try {
            this.store.encode(KEY_ITEMS, json);
        } catch (Exception ignored) {
        }
    }

    public static PollingConfig getInstance() {
        return Holder.getInstance();
    }

    // Takes the timeout (seconds) of a config whose user groups contain a valid entry.
    private void applyItems(List<FallbackAdController.AdConfig> items) {
        // Every item is scanned, and the break only leaves the inner group loop, so the last
        // matching item wins: timeouts 5 and then 8, both matching, give 8000 ms.
        for (FallbackAdController.AdConfig item : items) {
            for (String s : item.getUserGroups()) {
                if (CheckCode.isValid(s)) {
                    this.timeoutMs = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    // Falls back to the cached JSON when no timeout is known yet, then to 12 seconds.
    public int getTimeoutMs() {
        // A failed or unmatched parse leaves the field at -1, so the cache is reparsed on every
        // call until a match appears.
        if (this.timeoutMs == -1) {
            String json = this.store.decodeString(KEY_ITEMS, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<FallbackAdController.AdConfig> items = JSON.parseArray(json, FallbackAdController.AdConfig.class);
                    if (items != null) {
                        applyItems(items);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (this.timeoutMs == -1) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        }
        String str = StringCipher.decode(new byte[]{}, new byte[]{}) + this.timeoutMs + StringCipher.decode(new byte[]{}, new byte[]{});
        return this.timeoutMs;
    }

    public int getStoredValue() {
        if (this.storedValue == null) {
            // If nothing has been stored, -1 comes back, and that default is then cached like a
            // real value.
            this.storedValue = Integer.valueOf(this.store.decodeInt(KEY_INTERVAL, -1));
        }
        return this.storedValue.intValue();
    }

    public void updateFromJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<FallbackAdController.AdConfig> items = JSON.parseArray(json, FallbackAdController.AdConfig.class);
                if (items != null) {
                    applyItems(items);
                }
            } catch (Exception ignored) {
            }
            // This sits outside the try block, so the raw string is saved even when parsing throws
            // or nothing matches. The write happens later, after the in-memory timeout has already
            // changed.
            TaskExecutor3.getInstance().execute(() -> {
                saveJson(json);
            });
        }
    }

    public void setStoredValue(int value) {
        this.storedValue = Integer.valueOf(value);
        // The field is set before the store write, so getStoredValue returns the new value right
        // away.
        this.store.encode(KEY_INTERVAL, value);
    }

    public static final class Holder {
        /**
         * Built when Holder is first initialized, on the first getInstance call. The JVM runs
         * class initialization only once, even with concurrent callers.
         */
        private static final PollingConfig INSTANCE = new PollingConfig();

        private Holder() {
        }

        public static PollingConfig getInstance() {
            return INSTANCE;
        }
    }
}
