package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One way of loading a position's ad into a loader (plain, preload, waterfall or bidding; see
 * {@link AdTaskFactory}).
 */
public interface AdLoadTask2 {

    void loadAd(DocumentSettings request, AdLoader adLoader);
}
