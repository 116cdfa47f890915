/*
 * Fetches the shared DebugManager for a context, calls clearModels on it and returns that call's
 * result, printing the elapsed time when it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;

public class DataStoreProvider {

    public static DebugManager getDataStore(Context context) {
        long startTime = System.currentTimeMillis();
        DebugManager result = DebugManager.getInstance(context).clearModels();
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
