package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Decides which configured ads a position leaves out: those it filters, and those whose platform is
 * empty, not supported here, or to be skipped.
 */
public interface AdItemFilter {

    default boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
        return isEmptyPlatform(item) || isUnsupportedPlatform(item) || isSkipped(item);
    }

    default boolean isEmptyPlatform(PositionConfigBean.PositionConfigItem item) {
        return item == null || item.getAdPlatform() == null || item.getAdPlatform().isEmpty();
    }

    default boolean isUnsupportedPlatform(PositionConfigBean.PositionConfigItem item) {
        return item != null && SourceManager.getConfig(item.getAdPlatform()) == null;
    }

    default boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
        return false;
    }
}
