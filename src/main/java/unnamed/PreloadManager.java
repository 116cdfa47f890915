/*
 * Forwards getInstance to the ConfigService singleton.
 */
package unnamed;

/**
 * 预加载调度：广告池与上报以此名调用的 {@link ConfigService}
 */
public class PreloadManager {

    public static ConfigService getInstance() {
        return ConfigService.getInstance();
    }
}
