/*
 * Two static helpers that link an AdLoader to a follow-up loader, but only when the first loader
 * reports it is ready. Both return early, after logging, when the first loader is null. They use
 * the loader's own isReady, attachFallback, setNext and getNext; loadWithFallback also logs the
 * loader's config name, status and cache flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtils2 {

    private static final String TAG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * A non-null fallback replaces secondary. So (p, s, f) attaches f, and (p, s, null) attaches
     * s. If primary is not ready, nothing is attached and only the state line is logged.
     */
    public static void loadWithFallback(AdLoader primary, AdLoader secondary, AdLoader fallback) {
        long t0 = System.currentTimeMillis();
        Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (primary == null) {
            Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1709745971231L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fallback != null) {
            secondary = fallback;
        }
        if (primary.isReady()) {
            primary.attachFallback(secondary);
            Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.hasCache() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.hasCache() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971231L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A null to is replaced by from.getNext(), so a ready loader gets its current next set back
     * unchanged. A non-null to becomes the new next. A loader that is not ready is left untouched
     * and only logged.
     */
    public static void loadAd(AdLoader from, AdLoader to) {
        long t0 = System.currentTimeMillis();
        Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (from == null) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1709745971231L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (to == null) {
            to = from.getNext();
        }
        if (from.isReady()) {
            from.setNext(to);
            Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.info(TAG_PRIMARY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971231L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
