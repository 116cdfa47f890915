package unnamed;

/** Receives the session info that AccountManager fetches, or the reason it failed. */
public interface SessionCallback {
    void onSuccess(SessionInfo sessionInfo);

    void onError(String message);
}
