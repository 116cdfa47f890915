package unnamed;

import android.content.Context;

/**
 * Starts the host's ad pages: it makes them ready, then loads them.
 */
public interface IAdLauncher {

    void initAds(Context context);

    void loadAds(Context context);
}
