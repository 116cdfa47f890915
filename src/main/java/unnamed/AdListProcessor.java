/*
 * Builds, sorts, ranks and processes a position's candidate list, then delivers the result through
 * a callback; request is just another name for loadAds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * Makes a position's ranked list of candidate ads from its configuration ({@link AdPositionLoader}).
 */
public interface AdListProcessor {

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String tag, String logPrefix);

    List<LoaderEntry> buildAdItems();

    List<LoaderEntry> sortAds(List<LoaderEntry> rawData, Comparator<LoaderEntry> comparator);

    List<LoaderEntry> assignRank(List<LoaderEntry> rawData);

    List<LoaderEntry> processAds(List<LoaderEntry> rawData);

    void loadAds(ResultCallback2<List<LoaderEntry>> callback);

    default void request(ResultCallback2<List<LoaderEntry>> callback) {
        loadAds(callback);
    }

    default void reset(String tag, String logPrefix) {
        // Only the tag and prefix change; the position config set earlier is kept.
        setLogInfo(tag, logPrefix);
    }
}
