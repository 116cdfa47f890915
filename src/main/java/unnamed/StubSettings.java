/*
 * Supplies an ad loader that never loads or serves anything. Loading is a no-op and the loaded
 * check always reports true. Both slot checks always refuse whatever number is passed. Only the
 * SDK key carries data: a decoded string that is returned on each call.
 */
package unnamed;

import android.content.Context;

public class StubSettings extends BaseAdLoader2 {
    /**
     * Reports loaded even though doLoad never fetches anything, so a caller that tests only this
     * flag sees the loader as ready.
     */
    @Override
    public boolean isLoaded() {
        final long start = System.currentTimeMillis();
        final long threshold = 1709745971265L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }
    
    /**
     * Ignores both the context and the configuration; apart from the timing check, nothing happens
     * here.
     */
    @Override
    public void doLoad(final Context context, final AdConfig4 adConfig4) {
        final long start = System.currentTimeMillis();
        final long threshold = 1709745971265L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * The slot number is never read, so every slot is refused.
     */
    @Override
    public boolean isAvailableFor(final int adSlot) {
        final long start = System.currentTimeMillis();
        final long threshold = 1709745971265L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }
    
    @Override
    public String getSdkKey() {
        final long start = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[0], new byte[0]);
        final long threshold = 1709745971265L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }
    
    /**
     * Like isAvailableFor, this refuses every slot type regardless of its value.
     */
    @Override
    public boolean isCompatible(final int slotType) {
        final long start = System.currentTimeMillis();
        final long threshold = 1709745971265L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }
}
