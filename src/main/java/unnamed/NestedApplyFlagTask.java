/*
 * Main-thread half of ResponseFlagCallback. run hands applyStateStatic three values: the
 * SessionManager reached through the callback's ResponseHandler, the callback's AdResponse and the
 * stored verdict.
 */
package unnamed;

public class NestedApplyFlagTask implements Runnable {
    public final ResponseFlagCallback callback;
    public final boolean result;

    public NestedApplyFlagTask(ResponseFlagCallback callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // Here the verdict is always true or false; ResponseHandler passes null in that position
        // when no FlagChecker is configured.
        SessionManager.applyStateStatic(callback.responseHandler.manager, callback.response, result);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971327L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
