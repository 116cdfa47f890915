package unnamed;

import com.android.volley.Request;

/** A request without a body whose response is text, parsed by the subclass. */
public abstract class StringRequest extends BodyRequest<String> {

    public StringRequest(int method, String url, ApiCallbacks.SuccessListener<String> successListener,
                         ApiCallbacks.ErrorListener errorListener) {
        super(method, url, (byte[]) null, successListener, errorListener);
    }

    public StringRequest(String url, ApiCallbacks.SuccessListener<String> successListener,
                         ApiCallbacks.ErrorListener errorListener) {
        this(Request.Method.GET, url, successListener, errorListener);
    }
}
