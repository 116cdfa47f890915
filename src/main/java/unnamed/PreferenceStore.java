/*
 * Keeps one cached PreferenceStore per file name in a static map, so repeated openSession or
 * openUser calls return the same object until clearAllStores empties the map. Puts go into a
 * single editor per store that is created on the first put. Every caller of that store shares this
 * editor. applyChanges or commit2 hands the editor to SharedPreferences and drops it, and the next
 * put starts a fresh editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's two preference stores, one for the session and one for the user. Reads go straight
 * to the file; writes are collected and written by applyChanges (in the background) or commit2 (at once).
 * A value kept under the key with another type reads as the caller's default.
 */
public class PreferenceStore {
    private static final String SESSION_STORE = "session_store";
    private static final String USER_STORE = "user_store";
    /**
     * Keyed by file name and touched only inside the static synchronized open and clearAllStores.
     */
    private static final Map<String, PreferenceStore> OPEN_STORES = new HashMap<>();

    private final SharedPreferences preferences;
    /**
     * Pending editor holding the puts not yet flushed; null means there are no pending writes.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context context, String name) {
        // The context is used only here; the store keeps just the SharedPreferences object.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached store for the name, creating it on first request; synchronized so two
     * threads cannot each create a store for one name.
     */
    private static synchronized PreferenceStore open(Context context, String name) {
        PreferenceStore store = OPEN_STORES.get(name);
        if (store == null) {
            store = new PreferenceStore(context, name);
            OPEN_STORES.put(name, store);
        }
        return store;
    }

    public static PreferenceStore openSession(Context context) {
        return open(context, SESSION_STORE);
    }

    /**
     * Same store as openSession, under another name.
     */
    public static PreferenceStore getInstance(Context context) {
        return openSession(context);
    }

    public static PreferenceStore openUser(Context context) {
        return open(context, USER_STORE);
    }

    /** Drops the open stores; their values stay in their files and are read again on the next open. */
    public static synchronized void clearAllStores() {
        // A store obtained before this call keeps working on the same file, but later opens create
        // a new object, so pending puts in an old object are written only by that object's
        // applyChanges or commit2.
        OPEN_STORES.clear();
    }

    /**
     * Creates the shared editor on the first put; later puts reuse it until applyChanges or
     * commit2 sets it back to null.
     */
    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        try {
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getLong(String key) {
        // A missing or mistyped key reads as 0.
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getString(String key) {
        // A missing or mistyped key reads as null.
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        try {
            return preferences.getStringSet(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Returns this so several puts can be chained before one applyChanges or commit2.
     */
    public PreferenceStore putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PreferenceStore putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PreferenceStore putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public PreferenceStore putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PreferenceStore putStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value);
        return this;
    }

    /**
     * Queues the pending writes for a background disk write and clears the editor; with no pending
     * puts it does nothing.
     */
    public synchronized void applyChanges() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    /**
     * Writes at once and returns commit's result; with no pending puts it returns true without
     * touching the file. The editor is dropped even when commit returns false, so those values are
     * not retried.
     */
    public synchronized boolean commit2() {
        if (editor == null) {
            return true;
        }
        boolean written = editor.commit();
        editor = null;
        return written;
    }
}
