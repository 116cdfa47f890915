/*
 * Compares two doubles and returns -1 when the first is larger, otherwise 1.
 */
package unnamed;

/** 比较两个双精度数：相等或前者较小时返回1，前者较大时返回-1 */
public class TimedComparator {

  public int compare2(double a, double b) {
    long st = System.currentTimeMillis();
    int ret;
    if (a == b) {
      long e = System.currentTimeMillis() - st;
      if (e > 1709745971062L) {
        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 1;
    }
    // NaN fails both tests and yields 1; the elapsed-time print runs only beyond the fixed
    // threshold.
    ret = a > b ? -1 : 1;
    long e = System.currentTimeMillis() - st;
    if (e > 1709745971062L) {
      System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

}
