package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Whether a loaded ad belongs to an app on the position whitelist.
 */
public final class AdWhitelist {

    private AdWhitelist() {
    }

    public static boolean isWhitelisted(AdLoader loader) {
        return loader != null && PositionConfigManager.getInstance().isInWhitelist(loader.getAppId());
    }
}
