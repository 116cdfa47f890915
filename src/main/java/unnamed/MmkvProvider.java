/*
 * Wraps MmkvFactory.getStore as a static openStore, returning the MMKV instance for the given file
 * name directly to callers.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    public static MMKV openStore(String fileName) {
        final long start = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.getStore(fileName);
        if (System.currentTimeMillis() - start > 1709745971313L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
