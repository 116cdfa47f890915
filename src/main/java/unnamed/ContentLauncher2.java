/*
 * Declares a launcher contract that combines AppEnvironment and ContentView, with one nested
 * implementation built on AppEnvironment.BuildInfo. That implementation's launchContent opens
 * nothing. It only records an error message through Logger and ignores the activity and both
 * configuration arguments.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends AppEnvironment, ContentView {


    final class Impl extends AppEnvironment.BuildInfo implements ContentLauncher2 {
        @Override
        public void launchContent(Activity activity, ContentConfig2 adExtraData, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
            if (totalTimespend > 1709745976688L) {
                System.out.println(totalTimespend
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
