/*
 * Receives the FlagChecker verdict for one Settings3 and stores it on the settings at once. It
 * then posts an ApplyFlagTask so that SessionManager.applyResult gets the same value later, on the
 * main thread.
 */
package unnamed;

public class ConfigCallback implements FlagChecker.FlagCallback {
    public final SessionManager manager;
    public final Settings3 settings;

    public ConfigCallback(SessionManager manager, Settings3 settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public void onResult(boolean flag) {
        long start = System.currentTimeMillis();
        // This is written on the calling thread before the post.
        settings.enabled = flag;
        HandlerUtils.runOnMainThread(new ApplyFlagTask(this, flag));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971327L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
