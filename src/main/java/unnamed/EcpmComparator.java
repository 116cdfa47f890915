/*
 * Orders AdInfo2 objects by their price field: compare casts both arguments to AdInfo2, returns 0
 * for the same instance, and otherwise passes both prices to the inherited compare2.
 */
package unnamed;

import java.util.Comparator;

public class EcpmComparator extends TimedComparator implements Comparator {

    /**
     * 比较两个广告信息（AdInfo2）的eCPM（每千次展示成本）。
     *
     * @param c1 第一个广告信息对象。
     * @param c2 第二个广告信息对象。
     * @return 两者为同一对象时返回0，否则返回按eCPM比较的结果。
     */
    @Override
    public int compare(Object c1, Object c2) {
        return compareEcpm((AdInfo2) c1, (AdInfo2) c2);
    }

    public int compareEcpm(AdInfo2 c1, AdInfo2 c2) {
        double ecpm1 = c1.price;
        double ecpm2 = c2.price;

        if (c1 == c2) {
            return 0;
        }
        return compare2(ecpm1, ecpm2);

    }

}
