package unnamed;

import com.android.volley.Request;

/** What the API clients hand back for a request that they have queued. */
public class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle wrap(Request<?> request) {
        return of(request);
    }

    public static RequestHandle from(Request<?> request) {
        return of(request);
    }

    public static RequestHandle create(Request<?> request) {
        return of(request);
    }
}
