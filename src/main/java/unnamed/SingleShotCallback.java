/*
 * Wraps a ResultCallback2 so that only the first onResult call reaches the delegate; every later
 * call is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单次 {@link ResultCallback2#onResult} 回调
 */
public class SingleShotCallback<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    private final AtomicBoolean called;

    public SingleShotCallback(ResultCallback2<T> delegate) {
        this.delegate = delegate;
        called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long methodStartTimeMillis = System.currentTimeMillis();
        // compareAndSet lets only one caller flip the flag, even across threads; with a null
        // delegate the first call still uses up the single shot.
        if (called.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971302L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
