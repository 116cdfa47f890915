/*
 * An ad loading channel with a name, a size cap and a set of loaders. By default every loader may
 * load, and load hands the loader to addLoader whatever the immediate flag says.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载通道：限定同时加载的广告数
 */
public interface Channel {

    String getChannelName();

    void setMaxSize(int maxSize);

    int getSize();

    boolean addLoader(AdLoader loader);

    void removeLoader(AdLoader loader, boolean attemptLoad);

    // 调度器先问能否加载，再交给通道；容量由 addLoader 把关
    default boolean canLoad(AdLoader loader) {
        return true;
    }

    default void load(AdLoader loader, boolean immediate) {
        addLoader(loader);
    }
}
