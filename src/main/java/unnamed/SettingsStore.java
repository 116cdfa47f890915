/*
 * Persists one boolean setting in the application's user preference store and exposes it through
 * FlagStore. getInstance returns a single shared instance.
 */
package unnamed;

public class SettingsStore implements FlagStore {
    public static SettingsStore getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // A new store handle is opened on every call; an absent key reads as false.
        PreferenceStore preferenceStore = PreferenceStore.openUser(AppSystemUtils.getApplication());
        return preferenceStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})
                , false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PreferenceStore preferenceStore = PreferenceStore.openUser(AppSystemUtils.getApplication());
        preferenceStore.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);
        // commit2's result is returned as the method's success value.
        return preferenceStore.commit2();
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely on first access.
         */
        private static final SettingsStore INSTANCE = new SettingsStore();

        private SingletonHolder() {
        }

        public static SettingsStore getInstance() {
            return INSTANCE;
        }
    }
}
