package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Whether a position's current ad should give way to a pooled one: when it can no longer be shown.
 */
public final class AdLoaderChecker {

    private AdLoaderChecker() {
    }

    public static boolean shouldReplace(AdLoader loader) {
        return loader == null || !loader.isReady();
    }
}
