/*
 * Carries one flag result back to SessionManager. ConfigCallback builds it and hands it to
 * HandlerUtils.runOnMainThread, and run then forwards the stored result.
 */
package unnamed;

public class ApplyFlagTask implements Runnable {
    public final ConfigCallback callback;
    public final boolean result;

    public ApplyFlagTask(ConfigCallback callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // Both objects come from the callback captured at construction, so they are the same
        // manager and settings that ConfigCallback held.
        SessionManager.applyResult(callback.manager, callback.settings, result);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971327L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
