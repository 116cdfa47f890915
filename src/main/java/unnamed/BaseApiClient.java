package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the module's API clients: the app context, the shared request queue and the path
 * segment of the service, which the clients read under several names when they build their urls.
 */
public class BaseApiClient {
    protected final Context context;
    protected final RequestQueue requestQueue;

    public BaseApiClient(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = VolleyQueues.getAppQueue();
    }

    public String getServiceName() {
        return "";
    }

    public String getApiPath() {
        return getServiceName();
    }

    public String getBaseUrl() {
        return getApiPath();
    }

    public String getHost() {
        return getApiPath();
    }

    public String getServerPath() {
        return getApiPath();
    }

    public String getRequestPath() {
        return getApiPath();
    }

    public String getUrl() {
        return getApiPath();
    }

    public String getTag() {
        return getClass().getSimpleName();
    }
}
