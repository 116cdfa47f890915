/*
 * Receives the FlagChecker verdict for one AdResponse and records it in response.enabled right
 * away. It then posts a NestedApplyFlagTask so that applyStateStatic runs with the same verdict on
 * the main thread.
 */
package unnamed;

public class ResponseFlagCallback implements FlagChecker.FlagCallback {
    public final ResponseHandler responseHandler;
    public final AdResponse response;

    public ResponseFlagCallback(ResponseHandler responseHandler, AdResponse response) {
        this.responseHandler = responseHandler;
        this.response = response;
    }

    @Override
    public void onResult(boolean flag) {
        long start = System.currentTimeMillis();
        response.enabled = flag;
        // Passing this lets the task reach both the handler's manager and the response.
        HandlerUtils.runOnMainThread(new NestedApplyFlagTask(this, flag));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971327L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
