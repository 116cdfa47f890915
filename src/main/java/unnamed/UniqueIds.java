/*
 * Supplies a per-install identifier taken from a random UUID, stored in shared preferences on
 * first use and read back on later calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class UniqueIds {
    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private UniqueIds() {
        throw new RuntimeException(UniqueIds.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static Context getContext() {
        return ModuleRegistry2.getModule(ContentLoaderFactory.class).getApplicationContent();
    }

    public static String getOrCreateId() {
        SharedPrefsHelper prefs = new SharedPrefsHelper(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String id = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null or empty stored value triggers generation.
        if (TextUtils.isEmpty(id)) {

            // Removes the decoded string from the UUID text and keeps the first 16 characters.
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }

        return id;
    }


}
