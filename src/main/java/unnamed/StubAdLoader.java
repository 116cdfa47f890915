/*
 * A placeholder loader that is marked loaded from construction and loads nothing. It reports no
 * availability for any slot yet claims compatibility with every slot type.
 * AdSourceMap.resolveSourceType treats any StubAdLoader source as AdSourceType.OTHER, whatever SDK
 * key it reports.
 */
package unnamed;

import android.content.Context;

public class StubAdLoader extends BaseAdLoader2 {
    public StubAdLoader() {
        // The stub starts in the loaded state even though doLoad does nothing.
        markLoaded();
    }

    @Override
    public void doLoad(final Context context, final AdConfig4 params) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971265L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This returns false for every slot, while isCompatible returns true for every slot type; the
     * two answers are independent of each other.
     */
    @Override
    public boolean isAvailableFor(int adSlot) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971265L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getSdkKey() {
        long startTime = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971265L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public boolean isCompatible(int slotType) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971265L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
