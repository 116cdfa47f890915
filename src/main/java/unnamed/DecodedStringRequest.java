/*
 * Turns a response body into text and wraps it as a success, together with cache data parsed from
 * the response headers.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class DecodedStringRequest extends StringRequest {

    public DecodedStringRequest(int method, String uri, ApiCallbacks.SuccessListener<String> showsListener, ApiCallbacks.ErrorListener errorListener) {
        super(method, uri, showsListener, errorListener);
    }

    public DecodedStringRequest(String uri, ApiCallbacks.SuccessListener<String> showsListener, ApiCallbacks.ErrorListener errorListener) {
        super(uri, showsListener, errorListener);
    }

    @Override
    public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long elapsed = System.currentTimeMillis();
        String parsed;
        try {
            // The charset name comes from UtilsProxy.decode; if the runtime rejects that name, the
            // bytes are read with the platform default charset instead.
            parsed = new String(response.data, UtilsProxy.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Both decoding paths end in a success result carrying the cache headers from
        // HeaderParser.
        ApiCallbacks<String> ret = ApiCallbacks.success(parsed, HeaderParser.parseCacheHeaders(response));
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971810L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
