package unnamed;

/**
 * The loading state of one group of a position's chain: its loading level, how many of its loaders have
 * loaded, and the request that the position's groups share (its ad slot and timeout).
 */
public class LoaderStrategy {

    private final PageModel.Snapshot request;
    private int level;
    private int loadedCount;

    public LoaderStrategy(PageModel.Snapshot request) {
        this.request = request;
    }

    /** The ad slot that the position's request carries. */
    public TextHolder getSections() {
        return request != null ? request.getPayload() : null;
    }

    /** The timeout of the position's request. */
    public long getGroups() {
        return request != null ? request.getTimestamp() : 0;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void increaseLoadedCount() {
        loadedCount++;
    }

    public int getCount() {
        return loadedCount;
    }
}
