/*
 * An ad placement built on the chain loader. The constructor labels the chain and passes that
 * label to the load controller as its scene id. It then builds an AdPositionLoader over the same
 * page params and placement config. Config changes go through setPositionConfig, so this object
 * and its requester keep the same bean.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位
 */
public abstract class AdPosition extends AbstractAdChainLoader {
    /**
     * Field initializers run after the superclass constructor returns, so placementId here holds
     * whatever value that constructor left.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
    public PageModel adParams;
    /**
     * 广告位配置
     */
    public PositionConfigBean positionConfig;

    public AdPosition(PageModel adParams, PositionConfigBean positionConfig) {
        super(adParams, positionConfig);
        this.chainLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adParams = adParams;
        this.positionConfig = positionConfig;
        loadController.setSceneId(chainLabel);

        this.requester = new AdPositionLoader(this, positionConfig, adParams, shouldLoad());
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public String getLogTag() {
        return cacheKey;
    }

    public void setDelayTime(long delayTime) {
        loadController.setDelayTime(delayTime);
    }

    public void setPositionConfig(PositionConfigBean configBean) {
        this.positionConfig = configBean;
        requester.setPositionConfig(configBean);
    }

    @Override
    public boolean hasCache() {
        return positionConfig == null || positionConfig.isEmpty();
    }
}
