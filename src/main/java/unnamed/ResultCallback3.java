/*
 * The success names form a chain: onSuccess, then onLoaded, then handleResponse, then
 * handleResult, whose default does nothing. All failure names end in onError, which is also empty
 * by default. Overriding one link cuts off every link after it.
 */
package unnamed;

/**
 * 请求结果回调。调用方以 onSuccess / onError、onFail、onFailure 通知，
 * 实现方覆写其中任一个成功名（onSuccess、onLoaded、handleResponse、handleResult）与失败名即可收到。
 */
public interface ResultCallback3<T> {

    default void onSuccess(T data) {
        onLoaded(data);
    }

    default void onLoaded(T data) {
        handleResponse(data);
    }

    default void handleResponse(T data) {
        handleResult(data);
    }

    default void handleResult(T data) {
    }

    default void onError(String message) {
    }

    default void onFail(String message) {
        onError(message);
    }

    default void onFailure(String message) {
        onError(message);
    }

    default void onFailure(int code, String message) {
        onFailure(message);
    }
}
