package unnamed;

/**
 * 成功结果回调
 */
public interface ResultCallback<T> {

    void onSuccess(T result);
}
