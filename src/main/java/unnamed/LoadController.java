package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 一条广告链的加载调度
 */
public interface LoadController {
    void setSceneId(String sceneId);

    void destroy();

    void onEvent(AdLoader adLoader, int event);

    String describeState(AdLoader loader);

    void setTags(String logTag, String logPrefix, String debugTag);

    boolean isRunning();

    void start();

    void reset();

    void setLoaders(List<LoaderEntry> loaders);

    void notifyFailure();

    boolean tryLoad(AdLoader triggerLoader);

    void load(AdLoader loader, boolean means);

    boolean isHigherPriority(AdLoader a, AdLoader b);

    void cancel(AdLoader loader, boolean reason);

    /** The time the chain's configuration took to come, which its timers may count as spent. */
    default void setDelayTime(long delayTime) {
    }
}
