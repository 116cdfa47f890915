package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The parsed result of a request (a value with its cache entry, or an error), and the
 * listeners that requests hand their result to.
 */
public class ApiCallbacks<T> {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private ApiCallbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> ApiCallbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new ApiCallbacks<>(result, cacheEntry, null);
    }

    public static <T> ApiCallbacks<T> error(VolleyError error) {
        return new ApiCallbacks<>(null, null, error);
    }

    public Response<T> toResponse() {
        return error == null ? Response.success(result, cacheEntry) : Response.<T>error(error);
    }
}
