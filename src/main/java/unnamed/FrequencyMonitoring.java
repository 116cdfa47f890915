/*
 * Process-wide singleton that answers whether a placement may show now by passing its id to
 * AdFrequencyControl's canShow.
 */
package unnamed;

/**
 * 广告频次监控：某广告位是否在下发规则的限制期内（规则的天数与启动次数之内）；没有规则的广告位不受限
 */
public class FrequencyMonitoring {

    private static final FrequencyMonitoring instance = new FrequencyMonitoring();

    public static FrequencyMonitoring getInstance() {
        return instance;
    }

    public boolean checkInteractionLimit(String placementId) {
        return AdFrequencyControl.getInstance().canShow(placementId);
    }
}
