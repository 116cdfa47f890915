/*
 * Wraps one SharedPreferences file. Its getters use fixed defaults: false, 0, 0L and null. Each
 * save opens a new editor and applies it in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file; each save is applied at once. */
public class SharedPrefsHelper {
    private final SharedPreferences preferences;

    public SharedPrefsHelper(Context context, String name) {
        // Uses the given context as it is passed, not its application context.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * A key stored with another type throws ClassCastException to the caller here and in the other
     * getters.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void saveBoolean(String key, boolean value) {
        // apply returns before the disk write finishes, but readers in this process see the new
        // value at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
