// Stand-in for DSBridge (wendu.dsbridge), which Maven Central does not serve: how an asynchronous bridge
// method hands its result (or a progress report) back to the page's JavaScript.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T result);

    void setProgressData(T value);
}
