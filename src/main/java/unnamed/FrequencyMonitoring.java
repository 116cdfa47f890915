package unnamed;

/**
 * 广告频次监控：某广告位是否已达展示上限
 */
public class FrequencyMonitoring {

    private static final FrequencyMonitoring instance = new FrequencyMonitoring();

    public static FrequencyMonitoring getInstance() {
        return instance;
    }

    public boolean checkInteractionLimit(String placementId) {
        return !AdFrequencyControl.getInstance().canShow(placementId);
    }
}
