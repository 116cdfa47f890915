package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Leaves out the configured ads of platforms that may not be loaded here.
 */
public interface AdPlatformFilter extends AdItemFilter {

    boolean shouldFilter(PositionConfigBean.PositionConfigItem item);

    @Override
    default boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
        return shouldFilter(item);
    }
}
