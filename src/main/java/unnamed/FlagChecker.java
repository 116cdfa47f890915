package unnamed;

/** Decides the switch flag of loaded settings and reports it to a callback. */
public interface FlagChecker {
    void check(Settings3 settings, FlagCallback callback);

    interface FlagCallback {
        void onResult(boolean flag);
    }
}
