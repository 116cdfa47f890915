package unnamed;

/** The session id kept in the session preference store; empty until one is kept. */
public class SessionInfoHolder {
    private static final String KEY_SESSION_ID = "session_id";
    private static final SessionInfoHolder INSTANCE = new SessionInfoHolder();

    public static SessionInfoHolder getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return PreferenceStore.openSession(AppSystemUtils.getApplication()).getString(KEY_SESSION_ID, "");
    }
}
