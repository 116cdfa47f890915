/*
 * Hands out one AlarmScheduler per non-empty key from a lazily created singleton. Each scheduler
 * is built on first request from the stored context and a name joining the package name, a
 * separator and the key, then cached for reuse. Each exit path of the lookup prints the elapsed
 * time when it passes a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class PreferencesManager {
    private static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context appContext;
    private HashMap<String, AlarmScheduler> prefsCache = new HashMap<>();

    private static PreferencesManager instance;

    /**
     * Keeps the application context when there is one, so cached schedulers do not hold a
     * shorter-lived context; if getApplicationContext returns null, the given context is kept.
     */
    private PreferencesManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext != null ? applicationContext : context;
    }

    public static PreferencesManager getInstance(Context context) {
        long l = System.currentTimeMillis();

        if (instance == null) {
            instance = new PreferencesManager(context);
        }

        PreferencesManager result;

        result = instance;
        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709745971338L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public AlarmScheduler getPrefs(String prefsKey) {
        long a = System.currentTimeMillis();

        AlarmScheduler prefs;
        // TextUtils.isEmpty is true for both null and "", so neither kind of key is cached and
        // both return null.
        if(TextUtils.isEmpty(prefsKey)) {
            long a3 = System.currentTimeMillis() - a;
            if (a3 > 1709745971338L) {
                System.out.println(a3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Locking the cache makes the get-then-put one step, so concurrent requests for the same
        // new key share one instance.
        synchronized (prefsCache) {
            try {
                prefs = prefsCache.get(prefsKey);

                if (prefs == null) {
                    prefs = new AlarmScheduler(appContext, appContext.getPackageName() + keySeparator + prefsKey);
                    prefsCache.put(prefsKey, prefs);
                }
            } catch (Throwable error) {
                long a2 = System.currentTimeMillis() - a;
                if (a2 > 1709745971338L)
                    System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Rethrows after printing, so the caller sees the failure and nothing is cached
                // for this key.
                throw error;
            }
        }
        long a22 = System.currentTimeMillis() - a;
        if (a22 > 1709745971338L)
            System.out.println(a22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prefs;
    }
}
