/*
 * Success-only callback; call is an alias that forwards to onSuccess.
 */
package unnamed;

/**
 * 成功结果回调
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    default void call(T result) {
        onSuccess(result);
    }
}
