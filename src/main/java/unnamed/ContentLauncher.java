/*
 * Declares a launcher that joins AppEnvironment and ContentView and adds an availability check,
 * plus a default implementation that reports itself unavailable. DefaultContentLauncher takes its
 * base behaviour from AppEnvironment.BuildInfo, answers false from isAvailable, and its launch
 * only records an error message through Logger instead of starting anything.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends AppEnvironment, ContentView {
    /**
     * Lets callers test a launcher before calling launch; the default implementation below returns
     * false.
     */
    boolean isAvailable();

    final class DefaultContentLauncher extends AppEnvironment.BuildInfo implements ContentLauncher {
        @Override
        public boolean isAvailable() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return false;
        }

        @Override
        public void launch(Activity activity, ContentConfig2 content, ContentConfig config2) {
            long startTime = System.currentTimeMillis();
            // The activity and both configs are ignored; the only effect is one decoded message
            // handed to Logger.logErrorRecorded.
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
        }
    }
}
