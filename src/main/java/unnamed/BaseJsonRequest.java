/*
 * Sends a JSONObject body as text and parses the reply into a JSONObject.
 */
package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

/** A request with a JSON body whose response is a JSON object; without a body it is a GET. */
public class BaseJsonRequest extends BodyRequest<JSONObject> {

    public BaseJsonRequest(int method, String url, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> successListener,
                           ApiCallbacks.ErrorListener errorListener) {
        super(method, url, body == null ? null : body.toString(), successListener, errorListener);
    }

    public BaseJsonRequest(int method, String url, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> successListener) {
        this(method, url, body, successListener, null);
    }

    public BaseJsonRequest(String url, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> successListener,
                           ApiCallbacks.ErrorListener errorListener) {
        // The method is chosen by the body: null means GET with no body, anything else means POST.
        this(body == null ? Request.Method.GET : Request.Method.POST, url, body, successListener, errorListener);
    }

    @Override
    public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, with utf-8 as the default when none is
            // given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return ApiCallbacks.success(new JSONObject(json), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
