/*
 * Sends a JSON request with an optional token header and turns the gzip-compressed JSON reply into
 * either a success payload or an error. parseNetworkResponse unzips and parses the body;
 * deliverResponse then passes the parsed object to handleResponse, which compares an integer field
 * with successCode and either forwards the data part through the superclass delivery or delivers a
 * YGServerError. The token is cleaned once in the constructor and read later by getHeaders.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest extends BaseJsonRequest {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_TOKEN_EXPIRED = -2;
    public static final int CODE_FORBIDDEN = -3;
    public static final int CODE_SERVER_ERROR = -4;

    /**
     * Uses 0 as the success code, which matches CODE_SUCCESS.
     */
    public JsonApiRequest(final int method, final String url, final JSONObject mRequestBody, final String authToken, final ApiCallbacks.SuccessListener<JSONObject> listener, final ApiCallbacks.ErrorListener errorListener) {
        this(method, url, mRequestBody, authToken, listener, errorListener, 0);
    }

    @Override
    public String getBodyContentType() {
        long l = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public byte[] getBody() {
        long l = System.currentTimeMillis();
        byte[] bArr = super.getBody();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bArr;
    }

    @Override
    public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        long l = System.currentTimeMillis();
        ApiCallbacks<JSONObject> success;
        try {
            // The whole body must be gzip data holding JSON; a plain body, a truncated archive or
            // invalid JSON all land in the catch below.
            String unZip = FileUtils3.gunzipToString(networkResponse.data);
            success = ApiCallbacks.success(new JSONObject(unZip), HeaderParser.parseHeaders(networkResponse));
        } catch (Exception e) {
            // Any failure in unzipping, JSON parsing or header parsing is reported as a ParseError
            // wrapping the original exception instead of being thrown.
            ApiCallbacks<JSONObject> error = ApiCallbacks.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1709745971810L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long l = System.currentTimeMillis();
        // With a token present the result is a new map holding only the token header; the
        // superclass headers are not merged in. A null or empty token falls back to
        // super.getHeaders().
        if (!TextUtils.isEmpty(this.authToken)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1709745971810L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long l = System.currentTimeMillis();
        // Routed through handleResponse so a reply carrying a failure code reaches the error
        // listener instead of the success one.
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        try {
            // optInt yields 0 when the field is absent or not numeric, so with the default
            // successCode of 0 a reply without this field counts as success.
            int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optInt == this.successCode) {
                String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing field, so a missing field, an
                // empty one or one equal to the decoded marker all deliver an empty JSONObject
                // instead of the data object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(optString) || "".equals(optString)) {
                    // super.deliverResponse is called rather than this class's own override, which
                    // would re-enter handleResponse and loop.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject gives null when the field is missing or not an object, so the
                    // listener can receive null here.
                    super.deliverResponse(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError ygServerError = new YGServerError();
                ygServerError.setErrorCode(optInt);
                ygServerError.setMessage(optString2);
                deliverError(ygServerError);
            }
        } catch (Exception e) {
            if (AppLogger2.getEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int successCode = 0;
    private String authToken;

    public JsonApiRequest(final int method, final String url, final JSONObject mRequestBody, final String authToken, final ApiCallbacks.SuccessListener<JSONObject> listener, final ApiCallbacks.ErrorListener errorListener, final int successCode) {
        super(method, url, mRequestBody, listener, errorListener);
        this.authToken = authToken;
        try {
            // The token is parsed as JSON so one field can be stripped and the rest re-serialised;
            // a token that is not JSON is kept unchanged and the exception is only printed.
            JSONObject jSONObject = new JSONObject(authToken);
            if (jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.authToken = jSONObject.toString();
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // Set last, after the field initializer of 0 has already run, so the caller's value wins.
        this.successCode = successCode;
    }
}
