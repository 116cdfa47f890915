/*
 * Wraps a ResultCallback2 so that it receives a fallback value if no real result arrives in time.
 * The constructor posts a task that delivers the given data after delayMillis, and an earlier
 * onResult call cancels that task and forwards its own response to the delegate. Only the timed
 * path runs the optional finish action.
 */
package unnamed;

public class DelayedCallback<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    private Runnable finishAction;
    /**
     * Kept as a single instance so that onResult removes exactly the Runnable that was posted.
     */
    private final Runnable deliverTask;

    public DelayedCallback(ResultCallback2<T> delegate, int delayMillis, T data) {
        this.delegate = delegate;
        this.deliverTask = () -> this.deliver(data);

        // Delivers the given data after the delay unless a result arrives first
        HandlerUtils.postToMainDelayed(this.deliverTask, delayMillis);
    }

    private void deliver(Object data) {
        long begin = System.currentTimeMillis();
        // Goes through onResult, so the delegate is reached the same way as for a real result; the
        // removal done there is harmless because this task is already running.
        this.onResult((T) data);
        Runnable finishAction = this.finishAction;
        if (finishAction != null) {
            finishAction.run();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971303L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setFinishAction(Runnable action) {
        long begin = System.currentTimeMillis();
        this.finishAction = action;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971303L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onResult(T response) {
        long begin = System.currentTimeMillis();
        HandlerUtils.removeFromMain(this.deliverTask);
        ResultCallback2<T> delegate = this.delegate;
        if (delegate != null) delegate.onResult(response);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971303L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
