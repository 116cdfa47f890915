package unnamed;

/**
 * Hears whether a request went through.
 */
public interface AdRequestListener {

    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
