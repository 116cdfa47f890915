/*
 * Keeps the url, the body bytes and both listeners. Volley's parse hook is routed to the
 * subclass's parse over the module's NetworkResponse wrapper, and deliverResponse and deliverError
 * reach the listeners through onResponse and onErrorResponse. The same body and content type serve
 * both the current and the older post-body hooks, and cancel drops both listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request that sends a body (text or bytes) and hands its parsed result to the module's listeners.
 * Subclasses parse the response; onResponse and onErrorResponse pass results on.
 */
public abstract class BodyRequest<T> extends Request<T> {
    private final String path;
    private final byte[] body;
    private ApiCallbacks.SuccessListener<T> successListener;
    private ApiCallbacks.ErrorListener errorListener;

    public BodyRequest(int method, String url, String body, ApiCallbacks.SuccessListener<T> successListener,
                       ApiCallbacks.ErrorListener errorListener) {
        // A text body is encoded as UTF-8 to match the declared content type; a null body stays
        // null and no body is sent.
        this(method, url, body == null ? null : body.getBytes(StandardCharsets.UTF_8), successListener, errorListener);
    }

    public BodyRequest(int method, String url, byte[] body, ApiCallbacks.SuccessListener<T> successListener,
                       ApiCallbacks.ErrorListener errorListener) {
        // Volley's own error listener is left null, because errors reach the module's listener
        // through the overridden deliverError.
        super(method, url, null);
        this.path = url;
        this.body = body;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getUrl() {
        return path;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    protected Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Volley's response is wrapped for the subclass, and the subclass's result is turned back
        // into a Volley Response.
        return parseNetworkResponse(new NetworkResponse(response)).toResponse();
    }

    public abstract ApiCallbacks<T> parseNetworkResponse(NetworkResponse response);

    @Override
    public void deliverResponse(T response) {
        onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        onErrorResponse(error);
    }

    public void onResponse(T response) {
        // The listener may be null, from a constructor given null or after cancel; then the result
        // is dropped.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
    }

    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    public String getDebugInfo() {
        // Gives Volley's numeric method code and the url; for example, a POST shows as "1 "
        // followed by the url.
        return getMethod() + " " + path;
    }

    @Override
    public void cancel() {
        super.cancel();
        // The listeners are cleared after Volley's cancel, so a response that is already on its
        // way after cancel reaches nobody.
        successListener = null;
        errorListener = null;
    }
}
