/*
 * Builds Volley requests through the ApiRequest3 builder chain. newBuilder ties a ContextBuilder
 * to the cached request queue, and self checks the url and makes the request object. createRequest
 * turns that object into a BodyRequest, which decodes the raw response body as text in the
 * response's charset. The caching flag and the retry policy come from the builder's fields.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

/**
 * A request built like JsonRequestBuilder whose response is handed on as text: the ad report and
 * notice urls (a GET without parameters, a POST with them). Its responses may come from Volley's cache.
 */
public class CachedRequestBuilder extends ApiRequest3<CachedRequestBuilder, String> {

    public CachedRequestBuilder(ApiRequest3.Builder<CachedRequestBuilder, String> builder) {
        super(builder);
    }

    public static ApiRequest3.Builder<CachedRequestBuilder, String> newBuilder(Context context) {
        return new ContextBuilder(context, RequestQueues.getCachedQueue(context));
    }

    @Override
    public Request<?> createRequest(String body, JSONObject params) {
        // Null or empty params give a GET with no body. For example, params {"a":1} give a POST
        // whose body is {"a":1}.
        int method = params == null || params.length() == 0 ? Request.Method.GET : Request.Method.POST;
        BodyRequest<String> request = new BodyRequest<String>(method, url,
                method == Request.Method.GET ? null : params.toString(), callback, listener) {
            @Override
            public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The charset is read from the Content-Type header and falls back to utf-8
                    // when the header names none.
                    String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return ApiCallbacks.success(text, HeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    // Any failure while decoding or reading headers reaches the error listener as
                    // a ParseError instead of being thrown.
                    return ApiCallbacks.error(new ParseError(e));
                }
            }
        };
        request.setShouldCache(shouldCache);
        // Without a config, the request keeps Volley's default retry policy.
        if (requestConfig != null) {
            request.setRetryPolicy(requestConfig);
        }
        return request;
    }

    public static class ContextBuilder extends ApiRequest3.Builder<CachedRequestBuilder, String> {

        public ContextBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public CachedRequestBuilder self() {
            // The check runs when the builder makes the request object, so a missing url fails
            // there and not later inside the queue.
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            return new CachedRequestBuilder(this);
        }
    }
}
