/*
 * Delivers LoadCallback success or failure results through HandlerUtils.runOnMainThread and does
 * nothing when the callback is null, so callers need not check for null first.
 */
package unnamed;

public class SafeCallbacks {
    public static <T> void notifySuccess(LoadCallback<T> cb, T result) {
        if (cb == null) return;
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(result);
            }
        });
    }

    public static void notifyFailure(LoadCallback cb, String error) {
        if (cb == null) return;
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cb.onFailure(error);
            }
        });
    }
}
