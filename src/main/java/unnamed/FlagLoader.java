/*
 * Decides whether a feature is on, caching the flag in the static cachedFlag that all instances
 * share. When AppSettings reports a key, loadFlag reads the flag once from PreferenceStore.
 * Otherwise it polls for up to about one second for other code to set cachedFlag. check then
 * reports true when the flag is set and falls back to settings.isOpen otherwise.
 */
package unnamed;

public class FlagLoader implements FlagChecker {
    /**
     * Null means not yet known. It is public and static, so code outside this class can set it,
     * which the polling branch waits for.
     */
    public static Boolean cachedFlag;

    public void loadFlag() {
        
        AppSettings appSettings = AppSettings.getInstance();

        if (!appSettings.hasKey()) {
            // wait up to 20 x 50 ms for the flag to be set elsewhere
            for (int i = 0; cachedFlag == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;

                    // Blocks the calling thread for up to 20 × 50 = 1000 ms in total, so check
                    // stalls whichever thread calls it when no key exists.
                    Thread.sleep(50L);

                } catch (InterruptedException e) {
                    // The interrupt is printed and swallowed and the loop keeps polling; the
                    // thrown exception has already cleared the thread's interrupt status.
                    e.printStackTrace();
                }
            }
        } else {
            // Only the first load reads storage; later calls reuse the cached value even if the
            // stored preference changes.
            if (cachedFlag == null) {
                // A missing preference reads as false, which check then treats like an unset flag.
                cachedFlag = PreferenceStore.openSession(AppSystemUtils.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFlag;
        }
    }

    @Override
    public void check(Settings3 settings, FlagChecker.FlagCallback callback) {
        
        loadFlag();

        // Null (polling ran out) and false both defer to settings.isOpen; only a true flag
        // overrides it.
        if (cachedFlag == null || !cachedFlag) {
            
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.isOpen;

            callback.onResult(settings.isOpen);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            callback.onResult(true);
        }
    }


}
