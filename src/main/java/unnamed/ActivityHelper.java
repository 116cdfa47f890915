/*
 * Resolves the Activity behind a Context through ActivityUtils and times the lookup, printing the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {

  @Nullable
  public static Activity getActivity(@Nullable Context mContext) {
    long start = System.currentTimeMillis();
    Activity activity = ActivityUtils.getActivityByContext(mContext);
    long cost = (System.currentTimeMillis() - start);

    if (cost > 1709745976699L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }

    // May be null, matching the @Nullable return annotation.
    return activity;
  }
}
