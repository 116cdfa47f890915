package unnamed;

/**
 * Hears the result of an asynchronous request, or why it failed.
 */
public interface LoadCallback<T> {

    void onSuccess(T result);

    void onFailure(String message);
}
