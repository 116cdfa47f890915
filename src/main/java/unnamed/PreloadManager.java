package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 预加载的开关：高价广告缓存装载完毕后开始，其后的预加载才进行
 */
public class PreloadManager {

    private static final PreloadManager instance = new PreloadManager();

    private final AtomicBoolean started = new AtomicBoolean();

    public static PreloadManager getInstance() {
        return instance;
    }

    public void startRefresh() {
        started.set(true);
    }

    public boolean isStarted() {
        return started.get();
    }

    public boolean isPreloading() {
        return started.get();
    }
}
