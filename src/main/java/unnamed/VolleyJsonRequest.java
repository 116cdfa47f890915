/*
 * Sends a JSON request on top of BaseJsonRequest, keeping the url and serialized body for logging
 * and applying one retry policy from both constructors. parseNetworkResponse decompresses the raw
 * body and parses it with the response headers; deliverResponse then reads a nested head object
 * and routes the reply either to success or to a CommonServerError built by buildServerError.
 * getUrl ignores the stored url and joins one of two StringDecoder prefixes with getPath, the
 * choice made by useSecurePrefix, which newSecureRequest or setUseSecurePrefix sets. Debug logging
 * runs only when DebugConfig is enabled.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonRequest extends BaseJsonRequest {

    public static final int FLAG_ENABLED = 1;

    private String requestBody;
    private String url;

    /**
     * Selects which of the two prefixes getUrl prepends; false unless set.
     */
    private boolean useSecurePrefix = false;

    public VolleyJsonRequest(int method, String url, JSONObject jsonRequest,
                             ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        // This constructor has no null check, so jsonRequest must be non-null here.
        this.requestBody = jsonRequest.toString();
        applyDefaultRetryPolicy();
    }

    public VolleyJsonRequest(String url, JSONObject jsonRequest,
                             ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        // A null body becomes an empty object, so requestBody is "{}" rather than a crash.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        AppLogger.logInfo(jsonRequest.toString());
        applyDefaultRetryPolicy();
    }

    public static VolleyJsonRequest newSecureRequest(String url, JSONObject jsonRequest,
                                                     ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        VolleyJsonRequest request = new VolleyJsonRequest(url, jsonRequest, listener, errorListener);
        // Set after construction, so the secure prefix takes effect from the first getUrl call
        // onward.
        request.setUseSecurePrefix(true);
        return request;
    }

    private void applyDefaultRetryPolicy() {
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(10000, 0, 0.0F);
        // Set from both constructors so every instance starts with the same policy.
        setRetryPolicy(retryPolicy);
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject jsonObject, JSONObject head, int status) {
        // optInt gives 0 and optString gives "" when the field is absent, so a bare head still
        // yields an error object.
        int errorCode = head.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = head.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Code 4 also shows the server message as a toast on the application context; other codes
        // only produce the error object.
        if (errorCode == 4)
            ToastHelper.showToast(AppSystemUtils.getApplication(), message);

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        if (DebugConfig.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        }
        // Every built error is written to FileLogger2 with url, body and the full response.
        FileLogger2.getInstance().logJson(url, requestBody, jsonObject);
        return error;
    }

    public void setUseSecurePrefix(boolean https) {
        useSecurePrefix = https;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            AppLogger.logInfo(response.toString());
            if (DebugConfig.isEnabled()) {
                String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + text;
            }
            // A missing head object throws JSONException, which the catch turns into a ParseError.
            JSONObject head = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = head.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int err = head.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs status exactly 1 and err 0, with err defaulting to 0 when absent:
            // status 1 with err 3, or status 0 with err 0, both go to the error path.
            if (status != 1 || err != 0) {
                // Calling the base class directly skips this class's deliverError, so its debug
                // file logging does not run for these errors.
                super.deliverError(buildServerError(url, requestBody, response, head, status));
            } else {
                super.deliverResponse(response);
            }
            if (DebugConfig.isEnabled()) {
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only codes above 500 are logged, and only in debug mode.
                if (code > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + "   " + getDebugInfo());
                }
            }
            // Runs after both the success and error branches.
            FileLogger2.getInstance().logJsonIfLarge(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON reaches callers as a ParseError through the base delivery, again
            // bypassing this class's override.
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // The url stored by the constructors is not used; the address comes from getPath.
        if(useSecurePrefix){
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The base delivers the error first; the debug file log follows it.
        super.deliverError(error);
        if (DebugConfig.isEnabled()) {
            String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + text;
            FileLogger2.getInstance().logEvent(url, text);
        }
    }

    @Override
    public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompression and JSON parsing both sit inside the try, so any failure becomes an
            // error result instead of an exception.
            String json = FileUtils2.decompressToString(response.data);
            return ApiCallbacks.success(new JSONObject(json), HeaderParser.parseHeaders(response));
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
