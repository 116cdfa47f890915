package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Whether a position may take an ad that another request has already loaded: when its config turns the
 * cache on.
 */
public final class NetworkPoolSwitch {

    private static final NetworkPoolSwitch INSTANCE = new NetworkPoolSwitch();

    public static NetworkPoolSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String positionId, PositionConfigBean config) {
        return config != null && config.isEnableCache();
    }
}
