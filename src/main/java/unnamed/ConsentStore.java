/*
 * Process-wide TagStore singleton that keeps entries and a token in preference stores and an
 * enabled flag in memory. Each call opens the session or user preference store through the
 * application, reads or writes one decoded key, and applies the changes before returning. The
 * enabled flag lives only in a HashMap, so it is reset when the process restarts and reads as true
 * until setActive is called.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConsentStore implements TagStore {
    private Map<String, Boolean> flags;

    @Override
    public boolean containsEntry(String entry) {
        return PreferenceStore.openSession(AppSystemUtils.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new HashSet<>()).contains(entry);
    }

    @Override
    public String getToken() {
        return PreferenceStore.openSession(
                        AppSystemUtils.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clearAll() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        // Writes the current time from TimeProvider, formatted as year-month-day
        // hour-minute-second, under a session key.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatter.format(
                new Date(TimeProvider.get()
                        .getMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        store.applyChanges();
    }

    @Override
    public void setToken(String token) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        // Reads the stored session set (empty if absent), adds the token and writes the whole set
        // back.
        Set<String> set = store.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new HashSet<>());
        set.add(token);
        store.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        store.applyChanges();
    }

    @Override
    public void addEntries(Set<String> entries) {
        if (entries == null) {
            return;
        }
        // A null argument is ignored; otherwise the given set is written under one key of the user
        // store.
        PreferenceStore store = PreferenceStore.openUser(AppSystemUtils.getApplication());
        store.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                entries);
        store.applyChanges();
    }

    @Override
    public int removeEntries(Set<String> entries) {
        Set<String> e =
                PreferenceStore.openUser(AppSystemUtils.getApplication())
                        .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new HashSet<>());

        if (entries != null) {
            // Removes the stored user entries from the caller's own set and returns how many
            // remain; with entries {a,b,c} and stored {b} the set becomes {a,c} and 2 is returned.
            entries.removeAll(e);
            return entries.size();
        }
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void setActive(boolean enableActive) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enableActive);
    }


    private ConsentStore() {
        flags = new HashMap<>();
    }

    private boolean getFlag(String key, boolean defaultValue) {
        // Falls back to the default when the key is missing or maps to null, which also keeps a
        // null Boolean from being unboxed.
        if (!flags.containsKey(key)) return defaultValue;
        if (flags.get(key) == null) return defaultValue;
        return flags.get(key);
    }

    public static ConsentStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is created once, when this holder class is first used by getInstance.
     */
    public static class InstanceHolder {
        private static final ConsentStore instance = new ConsentStore();

        private InstanceHolder() {
        }

        public static ConsentStore getInstance() {
            return instance;
        }
    }
}
