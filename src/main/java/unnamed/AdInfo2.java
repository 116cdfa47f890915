/*
 * Holds one ad's price, id, source, category and priority. It is built either from an AdLoader or
 * from an AdConfig plus a category and index passed in by the caller. The category is an int drawn
 * from the TYPE_ constants. The isType methods compare against it, and getTypeName maps it to a
 * decoded label by checking one, two, three and none in that order. Price, id, source and priority
 * are final, but type can still be reassigned after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdInfo2 {
    /**
     * Category codes stored in type. The AdLoader constructor produces only these four values, but
     * the AdConfig constructor copies whatever int it is given.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_NONE = 0;

    public final double price;
    public final String adId;
    public final String adSource;
    /**
     * Not final, so it can change after construction, and every isType check reads its value at
     * call time.
     */
    public int type;
    public final int priority;


    public AdInfo2(AdLoader adLoader) {
        price = adLoader.getPrice();
        adId = adLoader.getAdId();
        adSource = adLoader.getSourceKey();
        // The checks run in order, so a loader reporting both primary and secondary becomes
        // TYPE_ONE. A loader reporting both secondary and cache becomes TYPE_TWO, and only a
        // loader matching none becomes TYPE_NONE.
        if (adLoader.isPrimaryType()) {
            type = TYPE_ONE;
        } else if (adLoader.isSecondaryType()) {
            type = TYPE_TWO;
        } else if (adLoader.isFromCache()) {
            type = TYPE_THREE;
        } else {
            type = TYPE_NONE;
        }
        priority = adLoader.getPriority();
    }

    public boolean isTypeOne() {
        // The comparison is timed with System.currentTimeMillis. The elapsed time is printed only
        // when it exceeds the fixed threshold, and the comparison result is returned either way.
        long l1Millis = System.currentTimeMillis();
        boolean isTypeOne =  type == TYPE_ONE;
        long takenMillis = System.currentTimeMillis() - l1Millis;
        if (takenMillis > 1709745971062L) {
            System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTypeOne;
    }

    public boolean isTypeThree() {
        long l1Millis = System.currentTimeMillis();
        boolean isTypeThree =  type == TYPE_THREE;
        long takenMillis = System.currentTimeMillis() - l1Millis;
        if (takenMillis > 1709745971062L) {
            System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTypeThree;
    }

    public boolean isTypeNone() {
        long l1Millis = System.currentTimeMillis();
        boolean isTypeNone = type == TYPE_NONE;
        long takenMillis = System.currentTimeMillis() - l1Millis;
        if (takenMillis > 1709745971062L) {
            System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTypeNone;
    }

    public boolean isTypeTwo() {
        long l1Millis = System.currentTimeMillis();
        boolean isTypeTwo = type == TYPE_TWO;
        long takenMillis = System.currentTimeMillis() - l1Millis;
        if (takenMillis > 1709745971062L) {
            System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTypeTwo;
    }

    /**
     * Tries the categories in the order one, two, three, none and returns the first matching
     * decoded label. A type outside 0..3, possible through the AdConfig constructor, falls through
     * to the last branch. Example: type 2 fails isTypeOne, passes isTypeTwo and returns the second
     * label.
     */
    public String getTypeName() {
        long l1Millis = System.currentTimeMillis();
        if (isTypeOne()) {
            String typeOne = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenMillis = System.currentTimeMillis() - l1Millis;
            if (takenMillis > 1709745971062L) {
                System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeOne;
        } else if (isTypeTwo()) {
            String typeTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenMillis = System.currentTimeMillis() - l1Millis;
            if (takenMillis > 1709745971062L) {
                System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeTwo;
        } else if (isTypeThree()) {
            String typeThree = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenMillis = System.currentTimeMillis() - l1Millis;
            if (takenMillis > 1709745971062L) {
                System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeThree;
        } else if (isTypeNone()) {
            String typeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenMillis = System.currentTimeMillis() - l1Millis;
            if (takenMillis > 1709745971062L) {
                System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeNone;
        } else {
            String typeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenMillis = System.currentTimeMillis() - l1Millis;
            if (takenMillis > 1709745971062L) {
                System.out.println(takenMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeUnknown;
        }
    }

    /**
     * Copies location into type without checking it against the TYPE_ constants and uses index as
     * the priority. Price comes from the config's ecpm.
     */
    public AdInfo2(AdConfig adConfig, int location, int index) {
        price = adConfig.getEcpm();
        adId = adConfig.getAdUnitId();
        adSource = adConfig.getSourceName();
        type = location;
        priority = index;
    }
}
