package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Whether a position may take an ad from the shared pool of high-price ads: when its config turns that
 * pool on.
 */
public final class SharedPoolSwitch {

    private static final SharedPoolSwitch INSTANCE = new SharedPoolSwitch();

    public static SharedPoolSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String positionId, PositionConfigBean config) {
        return config != null && config.isEnableCacheHighEcpmAdPool();
    }
}
