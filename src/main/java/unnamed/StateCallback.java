package unnamed;

/** Receives the state that SessionManager.loadState finds (or a fallback with an error status code). */
public interface StateCallback {
    void onResult(AdResponse state);
}
