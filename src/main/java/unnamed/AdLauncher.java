/*
 * Implements IAdLauncher by handing each call straight to AppInfoReporter with the context it
 * receives. initAds goes to openVersionInfo and loadAds goes to openAppInfoPreferred, so neither
 * method loads or shows an ad itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher extends ApplicationHolder implements IAdLauncher {

  private void launchActivity(Context context, Class<?> targetActivity, Intent intent) {
        long startTime = System.currentTimeMillis();
    if (intent == null) {
      intent = new Intent();
    }
    intent.setClass(context, targetActivity);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    AppUtils3.startActivitySafely(context, intent);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Does no ad setup of its own; it only forwards the context to AppInfoReporter.openVersionInfo.
   */
  @Override
  public void initAds(Context viewContext) {
        long startTime = System.currentTimeMillis();
    AppInfoReporter.openVersionInfo(viewContext);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Keeps no state, so repeated calls simply repeat the AppInfoReporter.openAppInfoPreferred call
   * with the new context.
   */
  @Override
  public void loadAds(Context viewContext) {
        long startTime = System.currentTimeMillis();
    AppInfoReporter.openAppInfoPreferred(viewContext);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
