package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The filter of the test environment: it leaves out the configured ads whose platform has no adapter here.
 */
public class TestAdItemFilter implements AdItemFilter {

    @Override
    public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
        return isEmptyPlatform(item) || isUnsupportedPlatform(item);
    }
}
