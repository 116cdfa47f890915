/*
 * Orders ad loaders by eCPM, treating a null loader as eCPM -1 and the same reference as equal.
 * Each comparison is timed, and the elapsed milliseconds are printed when they pass a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends TimedComparator implements Comparator
{

  @Override
  public int compare(Object o1, Object o2)
  {
    long now = System.currentTimeMillis();
    int res = compareLoaders((AdLoader) o1, (AdLoader) o2);
    long duration = System.currentTimeMillis() - now;
    if (duration > 1709745971062L)
    {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }

  public int compareLoaders(AdLoader adLoader1, AdLoader adLoader2)
  {
    long now = System.currentTimeMillis();

    // For example, null against a loader with eCPM 2.5 compares -1 with 2.5, while two nulls are
    // the same reference and return 0 below.
    double ecpm1 = adLoader1 == null ? -1 : adLoader1.getEcpm();
    double ecpm2 = adLoader2 == null ? -1 : adLoader2.getEcpm();
    if (adLoader1 == adLoader2)
    {
      long duration = System.currentTimeMillis() - now;
      if (duration > 1709745971062L)
      {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    int result = compare2(ecpm1, ecpm2);
    long duration = System.currentTimeMillis() - now;
    if (duration > 1709745971062L)
    {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
