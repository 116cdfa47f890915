package unnamed;

/**
 * Hears that an ad group or source failed, with the code and message.
 */
public interface AdErrorCallback {

    default void onError(AdError3 error) {
        onAdError(error);
    }

    default void onAdError(AdError3 error) {
    }
}
