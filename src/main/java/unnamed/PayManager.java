/*
 * Eagerly created singleton that holds at most one payment callback, shared process-wide.
 */
package unnamed;

/**
 * 持有当前一笔支付的结果回调
 */
public class PayManager {

    private static final PayManager instance = new PayManager();

    /**
     * Null until setCallback runs; each later set replaces the previous callback.
     */
    private PayCallback callback;

    public static PayManager getInstance() {
        return instance;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
