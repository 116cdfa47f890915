package unnamed;

import android.content.Context;

/**
 * One link of the chain that handles a jump url: it handles the url or hands it to the next link.
 */
public interface AdChainHandler {

    boolean dispatch(Context context, String jumpUrl);

    AdChainHandler getNextHandler();

    void setNextHandler(AdChainHandler handler);
}
