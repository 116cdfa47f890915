package unnamed;

import com.android.volley.Request;

/** Adds a request to the app's shared Volley queue. */
public class RequestQueue2 {

    public static <T> Request<T> add(Request<T> request) {
        return VolleyQueues.getAppQueue().add(request);
    }
}
