package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One candidate of a position's ad list: the configured ad, its rank by price, its bidding segment,
 * and the loader made for it once it is picked.
 */
public class LoaderEntry {

    public PositionConfigBean.PositionConfigItem item;
    public RouteFinder.RouteMatch routeMatch;
    public Catalog.Score segment;
    public int rank;
    public int priority;
    public AdLoader loader;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
