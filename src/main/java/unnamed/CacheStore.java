/*
 * Keeps a list of AdInfoHolder records as one JSON string in an MMKV store, newest first. add
 * hands each insert to TaskExecutor3, which loads the whole list, prepends the holder and writes
 * the list back. The instance is a lazily created singleton held in the nested Holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class CacheStore {
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static CacheStore getInstance() {
        return Holder.getInstance();
    }

    private static void saveList(final List<AdInfoHolder> list) {
        final MMKV storeKV = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (null == storeKV) {
            return;
        }
        storeKV.encode(KEY_LIST, JSON.toJSONString(list));
    }


    /**
     * Returns null when the store is missing, the saved string is empty or parsing throws, and
     * addItem treats null as an empty list.
     */
    private static List<AdInfoHolder> loadList() {
        final MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (null != mmkv) {
            try {
                String valueStr = mmkv.decodeString(KEY_LIST, "");
                if (!TextUtils.isEmpty(valueStr)) {

                    // 列表
                    return JSON.parseArray(valueStr, AdInfoHolder.class);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }


    /**
     * Each call reads, prepends to and rewrites the full list, so the cost grows with the stored
     * length. Nothing here removes old entries.
     */
    private static void addItem(AdInfoHolder holder) {
        List<AdInfoHolder> list = loadList();
        if (null == list) {
            list = new ArrayList<>();
        }
        // 新的加到最前
        list.add(0, holder);
        saveList(list);
    }

    public void add(final AdInfoHolder holder) {
        TaskExecutor3.getInstance().execute(() -> {
            addItem(holder);
        });
    }

    /**
     * Requests a store from MmkvManager when the singleton is created and discards the returned
     * instance.
     */
    private CacheStore() {
        // 创建初始化数据库
        MmkvManager.getInstance()
                .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The JVM initialises Holder, and with it INSTANCE, only on the first call to
     * Holder.getInstance, so creation is lazy and happens once even across threads.
     */
    public static class Holder {
        private static final CacheStore INSTANCE = new CacheStore();

        private Holder() {}

        public static CacheStore getInstance() {
            return CacheStore.Holder.INSTANCE;
        }
    }
}
