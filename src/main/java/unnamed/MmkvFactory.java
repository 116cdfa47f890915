/*
 * Hands out MMKV stores whose IDs are namespaced by the current process. getStore computes a
 * process prefix once, caches it in a static field, and prepends it to the requested ID. When the
 * process name lacks a marker substring the prefix is empty and bare IDs are used; otherwise a
 * prefix is derived from the process name.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvFactory {

    /**
     * Null until the first getStore call; afterwards it holds the cached prefix, possibly the
     * empty string.
     */
    private static String processPrefix;

    public static MMKV getStore(String id) {
        long startTime = System.currentTimeMillis();
        initProcessPrefix();
        MMKV mmkv = MMKV.mmkvWithID(processPrefix + id);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745971823L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return mmkv;
    }

    private static void initProcessPrefix() {
        long startTime = System.currentTimeMillis();
        if (processPrefix != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971823L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached once per process; later calls return early on the cached value, so the process
        // name is not queried again.
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971823L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        // replaceAll treats its first argument as a regular expression, and a fixed suffix is
        // appended after the rewrite.
        processPrefix = currentProcessName.replaceAll(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{})) + lll11li.li1llI1ll(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971823L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }
}
