/*
 * Holds one bottom-pool config item, fixed at construction, and returns that same reference from
 * getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdSlot {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdSlot(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        // Times the read and prints the duration only past the fixed threshold; the returned item
        // is unaffected.
        final long methodStartTime = System.currentTimeMillis();
        final BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = item;
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971295L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bottomAdPoolConfigItem;
    }
}
