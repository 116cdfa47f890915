package unnamed;

/**
 * Hears the cached ad that a position may show, with its time left, or null when there is none.
 */
public interface AdCacheCallback {

    void onResult(TimedValue value);
}
