package unnamed;

/** Told when SessionManager has loaded the user's settings. */
public interface ConfigListener {
    void onResult(Settings3 settings);
}
