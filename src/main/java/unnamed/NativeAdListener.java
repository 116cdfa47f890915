package unnamed;

/**
 * Binds a native ad's images into its view: the view hands over the ad's data when it is ready.
 */
public interface NativeAdListener {

    default void onDataReady(NativeAdData<?> data) {
        display(data);
    }

    default void display(NativeAdData<?> data) {
        onSuccess(data);
    }

    default void onSuccess(NativeAdData<?> data) {
    }

    default void setRatio3(float ratio) {
    }
}
