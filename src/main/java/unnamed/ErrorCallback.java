/*
 * Single-method callback receiving an ErrorResult when an operation fails.
 */
package unnamed;

/**
 * 失败回调
 */
public interface ErrorCallback {

    void onError(ErrorResult errorResult);
}
