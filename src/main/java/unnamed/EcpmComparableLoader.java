/*
 * Wraps an AdLoader so loaders can be sorted by ecpm with the highest first, and gives a one-line
 * summary of the wrapped loader through toString.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmComparableLoader implements Comparable {

    /**
     * Fixed at construction; both comparison and toString read through it.
     */
    public final AdLoader loader;

    public EcpmComparableLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object that) {
        long elapsed = System.currentTimeMillis();
        // The argument is cast without a check, so comparing with any other type throws
        // ClassCastException.
        int ret = compareEcpm((EcpmComparableLoader) that);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971253L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int compareEcpm(EcpmComparableLoader that) {
        long elapsed = System.currentTimeMillis();
        // Only the same loader instance counts as equal.
        if (this.loader == that.loader) {
            long elapsed2 = System.currentTimeMillis() - elapsed;
            if (elapsed2 > 1709745971253L) {
                System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compareResult;
        double thisEcpm = loader.getEcpm();
        double thatEcpm = that.loader.getEcpm();
        // Descending order: a loader at ecpm 3.0 compared with one at 2.0 gets -1 and sorts ahead
        // of it.
        if (thisEcpm > thatEcpm) {
            compareResult = -1;
        } else if (thisEcpm < thatEcpm) {
            compareResult = 1;
        } else {
            // Distinct loaders with the same ecpm also get 1, so this method returns 0 only for
            // the same loader; for such a pair, a.compareEcpm(b) and b.compareEcpm(a) both return
            // 1.
            compareResult = 1;
        }
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971253L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return compareResult;
    }

    @Override
    public String toString() {
        long elapsed = System.currentTimeMillis();
        String ret = UtilsProxy.decode(new byte[]{}, new byte[]{}) + 
                loader.getPositionId() + UtilsProxy.decode(new byte[]{}, new byte[]{}) + 
                loader.getSourceId() + UtilsProxy.decode(new byte[]{}, new byte[]{}) + 
                loader.getAdType() + UtilsProxy.decode(new byte[]{}, new byte[]{}) + 
                loader.getSegment().getRank() + UtilsProxy.decode(new byte[]{}, new byte[]{}) + 
                loader.getLoadState() + '}';
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971253L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
