package unnamed;

/** The signed-in user's id and state as kept in the user preference store (0 when none is kept). */
public class UserStore {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_STATE = "user_state";
    private static final UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return PreferenceStore.openUser(AppSystemUtils.getApplication()).getInt(KEY_USER_ID, 0);
    }

    public int getUserState() {
        return PreferenceStore.openUser(AppSystemUtils.getApplication()).getInt(KEY_USER_STATE, 0);
    }
}
