package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loaders of a waterfall's queue: its head and tail, and the one picked to show.
 */
public class LoaderQueue {

    public AdLoader head;
    public AdLoader tail;
    public AdLoader selected;
}
