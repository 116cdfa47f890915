/*
 * Builds Volley requests that send a JSON object as an encoded string body and hand the server's
 * reply to caller callbacks as a JSONObject. ContextBuilder gathers settings from the ApiRequest3
 * builder, and build() makes a JsonRequestBuilder. Its createRequest wraps the caller's callback
 * and listener in logging helpers and creates a JsonStringRequest with a retry policy. When a
 * response arrives, parseNetworkResponse turns the bytes into a string, decoding it if asked.
 * deliverResponse then passes the string to handleResponseBody, which checks the envelope's return
 * code and sends either the payload or a YGServerError onward.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Volley requests that send a JSON body and hand the JSON response to callbacks.
 */
final public class JsonRequestBuilder extends ApiRequest3<JsonRequestBuilder, JSONObject> {

    /**
     * Request with a string body and a string response. It reroutes delivery through
     * handleResponseBody, so the caller's callback only sees payloads whose envelope carries the
     * expected return code.
     */
    static public class JsonStringRequest extends BodyRequest<String> {

        public static final int SUCCESS_CODE = 0;

        /**
         * The return code counted as success. It starts at SUCCESS_CODE, but the constructor
         * always overwrites it with expectedReturnCode.
         */
        private int expectedCode = SUCCESS_CODE;

        /**
         * When true, parseNetworkResponse runs the raw body through Convert.decode before it is
         * delivered.
         */
        private boolean decryptResponse;
        /**
         * The value later sent as a request header. It is either the token as given or, for JSON
         * tokens, the token with one key removed.
         */
        private String authToken;

        public JsonStringRequest(int method, String url, JSONObject jsonRequest, String token, final boolean decryptResponse, final ApiCallbacks.SuccessListener<JSONObject> callback,
                                 final ApiCallbacks.ErrorListener errorListener, int expectedReturnCode) {
            // The body sent is Convert.encode of the JSON text. The listener handed to the
            // superclass turns each delivered string back into a JSONObject for the callback. A
            // string that is not valid JSON goes to errorListener as a VolleyError wrapping the
            // JSONException, and with a null callback the string is dropped.
            super(method, url, Convert.encode(jsonRequest.toString()), response -> {
                long startTime = System.currentTimeMillis();
                if (callback != null) {
                    try {
                        callback.onSuccess(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.decryptResponse = decryptResponse;

            // The encoded body is built a second time here only for logging, and only while
            // logging is enabled.
            if (AppLogger2.getEnabled()) {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }

            expectedCode = expectedReturnCode;

            // The token is first kept as given. If it parses as a JSON object holding a particular
            // key, that key is stripped and the re-serialised object becomes the header value. If
            // parsing fails, the catch below leaves the raw token in place.
            authToken = token;
            try {
                JSONObject unwrappedToken = new JSONObject(token);
                if (unwrappedToken.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    unwrappedToken.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authToken = unwrappedToken.toString();
                }
            } catch (JSONException e) { // not JSON: send the header value along unchanged
            }
        }

        /**
         * Unwraps the server envelope. It calls super.deliverResponse for success and deliverError
         * for failure, so exactly one of the two outcomes is raised for each body.
         */
        public void handleResponseBody(String responseBody) {
            long startTime = System.currentTimeMillis();

            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody);

            // A null body is not treated as an error: a fixed string is delivered to the success
            // path instead.
            if (responseBody == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject response = new JSONObject(responseBody);

                // optInt returns 0 when the field is missing or not numeric. With the default
                // expected code of 0, an envelope that lacks the code field is therefore treated
                // as success.
                int returnCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // any code other than the expected one is reported as a server error
                if (returnCode == expectedCode) {
                    // optString gives "" for a missing field. An empty payload, or one equal to a
                    // fixed marker string, is replaced by a fixed string before delivery, so
                    // callbacks never receive the empty text.
                    String successPayload = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (successPayload == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(successPayload) || "".equals(successPayload))
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    else {
                        super.deliverResponse(successPayload);
                    }
                } else {
                    // Any other code becomes a YGServerError carrying the code and the envelope's
                    // message field. For example, expected 0 and received 401 delivers an error
                    // with code 401, and the success callback is not called.
                    String payloadErrorMessage = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(returnCode);
                    serverError.setMessage(payloadErrorMessage);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (AppLogger2.getEnabled()) e.printStackTrace();
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Returns a fixed content type for the encoded string body.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        /**
         * Converts the raw bytes with new String(byte[]), which uses the platform default charset.
         * The string is then decoded only when decryptResponse is set, and headers parsed by
         * HeaderParser are attached. A decoding failure is returned as a ParseError result instead
         * of being thrown.
         */
        @Override
        public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            ApiCallbacks result;
            try {
                result = ApiCallbacks.success(decryptResponse ? Convert.decode(new String(response.data)) : new String(response.data), HeaderParser.parseHeaders(response));
            } catch (Exception e) {
                ApiCallbacks<String> errorResult = ApiCallbacks.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * With a non-empty token, returns a new map holding only the token header, so headers from
         * super.getHeaders are not merged in. TextUtils.isEmpty also treats a null token as empty
         * and falls back to the superclass.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            } else {
                Map<String, String> headerss = super.getHeaders();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headerss;
            }
        }

        /**
         * Volley calls this with the parsed string. It forwards to handleResponseBody, which must
         * call super.deliverResponse for the final delivery, because calling this method again
         * would loop back into handleResponseBody.
         */
        @Override
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            handleResponseBody(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The return code that each created JsonStringRequest treats as success. The constructor sets
     * it to 0.
     */
    private int expectedCode;
    /**
     * Passed to each JsonStringRequest as its decryptResponse flag.
     */
    private boolean unhashResponse;

    public JsonRequestBuilder(ApiRequest3.Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        expectedCode = 0;
    }

    /**
     * Logs the request details and the parsed response when logging is enabled, then forwards the
     * response to the caller's callback if one was set.
     */
    private void notifySuccess(String authToken, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger2.getEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.callback != null) this.callback.onSuccess(response);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds a new ContextBuilder to the queue that RequestQueues.getCachedQueue returns for this
     * context.
     */
    static public ApiRequest3.Builder<JsonRequestBuilder, JSONObject> newBuilder(final Context context) {
        long startTime = System.currentTimeMillis();

        ContextBuilder builder = new ContextBuilder(context, RequestQueues.getCachedQueue(context));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Error counterpart of notifySuccess: it logs the request and the error message, then forwards
     * the error to the caller's listener if one was set.
     */
    private void notifyError(String authToken, VolleyError error) {
        long startTime = System.currentTimeMillis();

        if (AppLogger2.getEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (this.listener != null) this.listener.onError(error);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the caller's callbacks so that every outcome passes through notifySuccess or
     * notifyError with the token used for this request. It then builds the JsonStringRequest from
     * this object's current fields.
     */
    @Override
    public Request<?> createRequest(final String encodedAuthToken, final JSONObject jsonRequest) {
        long startTime = System.currentTimeMillis();
        ApiCallbacks.SuccessListener<JSONObject> generalCb = (ApiCallbacks.SuccessListener<JSONObject>) jsonReq -> {
            notifySuccess(encodedAuthToken, jsonReq);
        };

        ApiCallbacks.ErrorListener errorCallback = error -> {
            notifyError(encodedAuthToken, error);
        };

        Request<String> request = new JsonStringRequest(this.priority, this.url, jsonRequest,
                encodedAuthToken, this.unhashResponse, generalCb, errorCallback, expectedCode);

        // A retry policy set on the builder wins; otherwise a fallback RequestRetryPolicy built
        // from fixed values is applied.
        if (this.requestConfig != null) {
            request.setRetryPolicy(this.requestConfig);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1f));
        }
        if (AppLogger2.getEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // The log shows paramArray when it is present, otherwise params, otherwise an empty
            // string.
            if (this.paramArray != null) {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedAuthToken);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Builder that checks and fills in settings before creating a JsonRequestBuilder.
     */
    static public class ContextBuilder extends ApiRequest3.Builder {
        public ContextBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public JsonRequestBuilder build() {
            long startTime = System.currentTimeMillis();

            // Missing params default to an empty JSONObject, so a request body can always be
            // built. A missing url fails fast with IllegalArgumentException before any object is
            // made.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw e;
            }

            JsonRequestBuilder requestBuilder = new JsonRequestBuilder(this);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return requestBuilder;
        }

        /**
         * Returns the finished JsonRequestBuilder rather than the builder itself. Each call runs
         * build() again, so it checks the url and makes a new instance every time.
         */
        @Override
        public ApiRequest3 self() {
            long startTime = System.currentTimeMillis();
            JsonRequestBuilder requestBuilder = build();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestBuilder;
        }
    }
}
