package unnamed;

import com.tencent.mmkv.MMKV;

/** Starts MMKV once at app start and opens its named stores. */
public class MmkvManager {
    private static final MmkvManager INSTANCE = new MmkvManager();

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        MMKV.initialize(AppSystemUtils.getApplication());
    }

    public MMKV getMmkv(String id) {
        return MmkvFactory.getStore(id);
    }
}
