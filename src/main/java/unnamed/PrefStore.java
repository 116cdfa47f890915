/*
 * Wraps one named SharedPreferences file opened in MODE_PRIVATE. Each save or remove takes a fresh
 * editor, changes one key and commits synchronously on the calling thread. Reads go straight to
 * the preferences and fall back to a fixed default when the key is absent: 0, 0L, 0.0f, false or
 * the empty string. The exception is getBooleanOrDefault, which takes its default from the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    /**
     * Set once in the constructor, and every method reads or edits through it, so all instances
     * built with the same name see one store.
     */
    private SharedPreferences preference;

    /**
     * The name picks the preferences file, and MODE_PRIVATE keeps the file private to the calling
     * app.
     */
    public PrefStore(Context context, String name) {
        this.preference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit blocks until the write is done, and its boolean result is dropped here, so a failed
     * write goes unnoticed. remove is the only method that returns that result.
     */
    public void saveInt(String key, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preference.edit();
        edit.putInt(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Longs are stored apart from ints, so a value saved here must be read with getLong; getInt on
     * the same key throws.
     */
    public void saveLong(String key, long value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preference.edit();
        edit.putLong(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An absent key and a stored 0 both return 0, so use hasKey to tell them apart. If the key
     * holds another type, SharedPreferences throws ClassCastException.
     */
    public int getInt(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        int value = this.preference.getInt(key, 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A missing key yields false, the same as a stored false.
     */
    public boolean getBoolean(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.preference.getBoolean(key, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getLong(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        long value = this.preference.getLong(key, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the commit result, so false means the removal was not written. Removing an absent
     * key still commits.
     */
    public boolean remove(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preference.edit();
        edit.remove(key);
        boolean commit = edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    /**
     * Returns 0.0f for a missing key, matching the 0 used by getInt and getLong.
     */
    public float getFloat(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        float value = this.preference.getFloat(key, 0.0f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Under SharedPreferences rules a null value removes the key, after which getString returns
     * the empty string.
     */
    public void saveString(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preference.edit();
        edit.putString(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveFloat(String key, float value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preference.edit();
        edit.putFloat(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike getBoolean, the caller chooses the fallback. For example, getBooleanOrDefault(key,
     * true) returns true for a key that was never saved.
     */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.preference.getBoolean(key, defaultValue);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void saveBoolean(String key, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preference.edit();
        edit.putBoolean(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for a key holding any type, including a stored 0 or false that the typed getters cannot
     * tell apart from absence.
     */
    public boolean hasKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = this.preference.contains(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * A missing key gives the empty string rather than null.
     */
    public String getString(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.preference.getString(key, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971829L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
