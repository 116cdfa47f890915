package unnamed;

/**
 * Hears whether an ad platform started.
 */
public interface SourceCallback {

    void onResult(boolean success, String error);
}
