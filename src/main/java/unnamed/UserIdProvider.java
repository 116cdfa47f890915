/*
 * Keeps one random UUID in private preferences: the first call creates and saves it, and later
 * calls return the saved one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 本机的内容联盟用户 id：首次生成后保存
 */
public class UserIdProvider {

    private static final String PREFS = "content_user_id";
    private static final String KEY_ID = "id";

    /**
     * Synchronized so concurrent first calls cannot each generate and save a different id.
     */
    public static synchronized String getOrCreateId() {
        SharedPreferences prefs = AppSystemUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
