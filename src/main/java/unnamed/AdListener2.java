package unnamed;

/**
 * Hears the events of the ad pools.
 */
public interface AdListener2<T> {

    void onAdEvent(T event);
}
