package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaders made for one position, and writes them into the trace of the group chain that loads them.
 */
public class LoaderTracker {

    private final String positionKey;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderTracker(String positionKey) {
        this.positionKey = positionKey;
    }

    public void applyToLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void applyToChain(AdLoaderGroup group, String positionKey) {
        if (group == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            group.trace.append(positionKey).append(':').append(loader.getPositionId()).append('\n');
        }
    }
}
