package unnamed;

/**
 * The loading state of one group of a position's chain: its loading level, and how many of its loaders have
 * loaded.
 */
public class LoaderStrategy {

    private int level;
    private int loadedCount;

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
