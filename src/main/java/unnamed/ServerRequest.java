/*
 * Carries one JSON request to the server and sorts the reply into success or failure. The
 * constructor sends the aEn3-encoded text as the body, keeps the plain text for logs and error
 * reports, and sets a retry policy. A reply passes through parseNetworkResponse (decompress, then
 * aDe3) and then onResponse. onResponse accepts it only for a status of 1 with no error code;
 * otherwise it reports a CommonServerError or a ParseError.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest extends BodyRequest<String> {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int METHOD_POST = 1;
    private String url;
    private boolean useBaseUrl = true;
    private String jsonBody;

    public ServerRequest(int method, String url, JSONObject params, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        // The success callback parses the reply text into a JSONObject again. With a null
        // successListener the reply is dropped, and text that fails to parse goes to errorListener
        // as a VolleyError.
        super(method, url, GZEncodeUtils.aEn3(params.toString()), response -> {
            if (successListener != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    successListener.onSuccess(json);
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);
        this.url = url;
        // jsonBody holds the request text before encoding, for use in logs and error reports.
        this.jsonBody = params.toString();
        applyRetryPolicy();
    }

    private void applyRetryPolicy() {
        setRetryPolicy(new RequestRetryPolicy(10000, 0, 0.0f));
    }

    public ServerRequest(String url, JSONObject params, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        // Passes -1 as the method rather than METHOD_POST; the base class decides what -1 means.
        this(-1, url, params, successListener, errorListener);
    }

    public static CommonServerError buildServerError(String url, String body, JSONObject data, String response, int statusCode) {
        // optInt and optString return 0 and an empty string when a field is missing, so a sparse
        // reply still produces an error object.
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String errorMsg = data.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
                + data);
        // statusCode is whatever the caller passes; onResponse passes the reply's status field
        // here.
        error.setStatus(statusCode);
        error.setErrorCode(errorCode);
        error.setMessage(errorMsg);
        error.setResponse(response);
        FileLogger2.getInstance().logJson(url, body, data);
        return error;
    }

    public void setUseBaseUrl(boolean useBaseUrl) {
        this.useBaseUrl = useBaseUrl;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A null reply goes through this class's onErrorResponse, so the listener receives the
            // same wrapped CommonServerError as for transport failures.
            if (response == null) {
                onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                JSONObject json = new JSONObject(response);
                if (DebugConfig.isEnabled()) {
                    String logLine = "\n" + String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), url, jsonBody, json.toString());
                }
                // getJSONObject throws when the nested object is missing, which sends control to
                // the ParseError branch below.
                JSONObject data = json.getJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                int errorId = data.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                int errorCode = data.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                // Only a status of 1 with no error code counts as success
                if (errorId == 1 && errorCode == 0) {
                    super.onResponse(response);
                } else {
                    // For example, status 1 with error code 5, or status 0 with no code, both land
                    // here, and the status becomes the error's status.
                    super.onErrorResponse(buildServerError(url, jsonBody, data, response, errorId));
                }
                // This runs after either branch, so the logger sees both failed and successful
                // replies.
                FileLogger2.getInstance().logJsonIfLarge(url, jsonBody, data);
            }
        } catch (JSONException e) {
            // Calls the base handler directly, so parse failures skip the wrapping done by this
            // class's onErrorResponse.
            super.onErrorResponse(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Both branches append getPath() to a decoded prefix, and useBaseUrl only chooses which
        // prefix. The url field from the constructor is not used here.
        if (useBaseUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        } else {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPath();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Builds a JSON summary with a fixed flag of 1. When the network response body parses as
        // JSON, that body is added too; a body that is not JSON, or a failed put, is silently left
        // out.
        JSONObject parseException = new JSONObject();
        try {
            parseException.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
        } catch (Exception e) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String body = new String(error.networkResponse.data);
                parseException.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new JSONObject(body));
            } catch (Exception e) {
            }
        }
        // The listener gets a new CommonServerError that carries only this summary. The original
        // error appears only in the debug log below.
        CommonServerError volleyError = new CommonServerError();
        volleyError.setResponse(parseException.toString());
        super.onErrorResponse(volleyError);
        if (DebugConfig.isEnabled()) {
            String message = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), url, jsonBody, error.toString());
            String logLine = "\n" + message;
            FileLogger2.getInstance().logEvent(url, message);
        }
    }

    @Override
    public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompresses the raw bytes to text and passes it through aDe3 before onResponse sees
            // it. Any exception becomes a ParseError result.
            String data = FileUtils2.decompressToString(response.data);
            return ApiCallbacks.success(GZEncodeUtils.aDe3(data), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
