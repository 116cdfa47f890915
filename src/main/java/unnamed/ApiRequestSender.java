/*
 * Builds Volley JSON requests and puts them on a request queue. The nested builder collects a URL,
 * object or array parameters, callbacks, a retry policy, a method and a priority, and build()
 * checks and completes those settings before the constructor copies them into public fields
 * through the builder's static getters. Sending runs buildPayload (device information from the
 * context plus a timestamp, converted with Convert and signed), then buildRequestBody and
 * createRequest, and then adds the request to the queue. Responses and errors come back through
 * lambdas that capture the payload, log the exchange, and forward to the optional listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the settings for one request and sends it; each call to sendEncrypted or sendPlain builds
 * a fresh payload and queues a new request from the same fields.
 */
public class ApiRequestSender {
    /**
     * Shared tag for every verbose log line written by createRequest, handleResponse and
     * handleError.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Object parameters for the body; build() replaces a null value with an empty object, but the
     * field is public and can be reassigned afterwards.
     */
    public JSONObject params;
    /**
     * Array parameters; when non-null and non-empty they replace params as the request body in
     * buildRequestBody.
     */
    public JSONArray arrayParams;
    /**
     * Target of the request; build() throws IllegalArgumentException when it is null, but calling
     * the constructor directly skips that check.
     */
    @NonNull
    public String url;
    /**
     * Optional; when null, a successful response is only logged by handleResponse.
     */
    public ApiCallbacks.SuccessListener<JSONObject> successListener;
    /**
     * Optional; when null, a failure is only logged by handleError.
     */
    public ApiCallbacks.ErrorListener errorListener;
    /**
     * Source of the device information that buildPayload places at the root of every payload.
     */
    public Context context;
    /**
     * When null, createRequest builds a RequestRetryPolicy with the arguments 10000, 1 and 1.0F
     * instead.
     */
    public RequestRetryPolicy retryPolicy;
    /**
     * The queue the send methods add to, without a null check, so it must be set before sending;
     * newBuilder fills it with RequestQueues.getCachedQueue(context).
     */
    public RequestQueue requestQueue;
    /**
     * Passed straight to JsonApiRequest; the builder's default of 1 equals Volley's
     * Request.Method.POST constant.
     */
    public int method;
    /**
     * Passed as the last argument to JsonApiRequest; the builder default is 0.
     */
    public int priority;

    /**
     * Copies each builder setting through the static getters; it does no validation itself, so
     * build() is the path that guarantees a non-null url and params.
     */
    public ApiRequestSender(@NonNull RequestBuilder2 builder) {
        // Initialize from builder
        this.params = RequestBuilder2.getParams(builder);
        this.arrayParams = RequestBuilder2.getArrayParams(builder);
        this.url = RequestBuilder2.getUrl(builder);
        this.successListener = RequestBuilder2.getSuccessListener(builder);
        this.errorListener = RequestBuilder2.getErrorListener(builder);
        this.context = RequestBuilder2.getContext(builder);
        this.retryPolicy = RequestBuilder2.getRetryPolicy(builder);
        this.requestQueue = RequestBuilder2.getRequestQueue(builder);
        this.method = RequestBuilder2.getMethod(builder);
        this.priority = RequestBuilder2.getPriority(builder);
    }

    /**
     * Factory method to create a new builder
     */
    public static ApiRequestSender.RequestBuilder2 newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // Fetches the context's cached queue first, so every builder from this factory starts with
        // a queue and only needs a URL before build().
        ApiRequestSender.RequestBuilder2 builder = RequestBuilder2.createWithQueue(context, RequestQueues.getCachedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Builder class for ApiRequestSender.
     */
    public static class RequestBuilder2 {
        /**
         * Builder state mirrors the sender's fields one to one; only url is checked, and only
         * params is changed by build().
         */
        private String url;
        private JSONObject params;
        private Context context;
        private ApiCallbacks.SuccessListener<JSONObject> successListener;
        private ApiCallbacks.ErrorListener errorListener;
        private RequestQueue requestQueue;
        private RequestRetryPolicy retryPolicy;
        /**
         * Default method 1 (Volley POST) applies unless setMethod is called.
         */
        private int method = 1;
        private int priority = 0;
        private JSONArray arrayParams;
        /**
         * Static factory method to create a builder with a queue
         */
        public static ApiRequestSender.RequestBuilder2 createWithQueue(Context context, RequestQueue queue) {
            long startTime = System.currentTimeMillis();
            ApiRequestSender.RequestBuilder2 builder = new ApiRequestSender.RequestBuilder2(context);
            // The private constructor takes only the context, so the queue is assigned directly
            // here; a null queue passes through unchecked.
            builder.requestQueue = queue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Private, so builders come only from createWithQueue or from newBuilder, which calls it.
         */
        private RequestBuilder2(Context context) {
            this.context = context;
        }

        /**
         * Each setter stores its value and returns this so calls can be chained; calling the same
         * setter twice keeps the last value.
         */
        public ApiRequestSender.RequestBuilder2 setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null value is allowed here; build() turns it into an empty JSONObject.
         */
        public ApiRequestSender.RequestBuilder2 setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestSender.RequestBuilder2 setSuccessListener(ApiCallbacks.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.successListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestSender.RequestBuilder2 setErrorListener(ApiCallbacks.ErrorListener listener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestSender.RequestBuilder2 setRetryPolicy(RequestRetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = policy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestSender.RequestBuilder2 setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given with no range check and handed on to JsonApiRequest when the request is
         * created.
         */
        public ApiRequestSender.RequestBuilder2 setPriority(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setting a non-empty array makes buildRequestBody ignore params, although params is still
         * logged and still defaulted by build().
         */
        public ApiRequestSender.RequestBuilder2 setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Getters for builder state used by the ApiRequestSender constructor
        public static int getMethod(ApiRequestSender.RequestBuilder2 b) {
            // These static getters read the builder's private fields for the constructor; they
            // return the raw values, including nulls.
            long startTime = System.currentTimeMillis();
            int method = b.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        public static int getPriority(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            int priority = b.priority;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }

        public static JSONArray getArrayParams(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            JSONArray arrayParams = b.arrayParams;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayParams;
        }

        public static JSONObject getParams(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            JSONObject params = b.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        public static String getUrl(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            String url = b.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        public static ApiCallbacks.SuccessListener<JSONObject> getSuccessListener(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            ApiCallbacks.SuccessListener<JSONObject> successListener = b.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static ApiCallbacks.ErrorListener getErrorListener(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            ApiCallbacks.ErrorListener errorListener = b.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static Context getContext(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            Context context = b.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RequestRetryPolicy getRetryPolicy(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            RequestRetryPolicy retryPolicy = b.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static RequestQueue getRequestQueue(ApiRequestSender.RequestBuilder2 b) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = b.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public ApiRequestSender build() {
            long startTime = System.currentTimeMillis();
            // Filled before the url check, so a failed build() still leaves this builder holding
            // an empty params object.
            if (params == null) {
                params = new JSONObject();
            }
            // Only null is rejected; an empty url string passes and reaches JsonApiRequest
            // unchanged.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971805L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // The sender copies the references, so JSON objects the caller keeps and later mutates
            // will still affect the sender.
            ApiRequestSender sender = new ApiRequestSender(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sender;
        }
    }

    /**
     * Sends the request with the payload built by {@code buildPayload(true)}.
     */
    public final void sendEncrypted() {
        long startTime = System.currentTimeMillis();
        try {
            // The payload is built first; a JSONException thrown here or later in the block is
            // printed and no request is queued.
            String payload = buildPayload(true);

            // The body depends only on arrayParams and params, so it is the same for the encrypted
            // and plain variants.
            JSONObject requestBody = buildRequestBody();

            Request<?> request = createRequest(payload, requestBody);
            // Queuing hands the request to Volley; the callbacks run later through handleResponse
            // or handleError.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request with the payload built by {@code buildPayload(false)}.
     */
    public final void sendPlain() {
        long startTime = System.currentTimeMillis();
        try {
            // The same steps as sendEncrypted, but buildPayload(false) selects Convert.toPlainText
            // instead of Convert.encrypt.
            String payload = buildPayload(false);

            JSONObject requestBody = buildRequestBody();

            Request<?> request = createRequest(payload, requestBody);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request body based on parameters.
     */
    public JSONObject buildRequestBody() {
        long startTime = System.currentTimeMillis();
        JSONObject requestBody;
        // Example: arrayParams = [] and params = {"a":1} gives length 0, so the else branch wraps
        // params; arrayParams = [1] would wrap the array instead.
        if (arrayParams != null && arrayParams.length() > 0) {
            requestBody = DeviceInfoUtils2.wrapArray(arrayParams);
        } else {
            // A null params reaches wrapObject only when the constructor was called directly or
            // the field was reassigned, because build() otherwise supplies an empty object.
            requestBody = DeviceInfoUtils2.wrapObject(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }

    /**
     * Creates the request object.
     */
    public Request<?> createRequest(String payload, JSONObject requestBody) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture this payload, so the callback logs show the exact payload sent with
        // this request, not one rebuilt later.
        Request<JSONObject> request = new JsonApiRequest(
                method,
                url,
                requestBody,
                payload,
                response -> handleResponse(payload, response),
                error -> handleError(payload, error),
                this.priority
        );

        // A caller-supplied policy is used as is; otherwise a new default policy object is created
        // for each request.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(
                    new RequestRetryPolicy(
                            10000,
                            1,
                            1.0F
                    )
            );
        }

        // The request details are logged before the caller adds the request to the queue, so they
        // appear even if queuing later fails.
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The array is logged whenever it is non-null, even when it is empty and buildRequestBody
        // therefore used params.
        if (this.arrayParams != null) {
            AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            // The null guard logs an empty string rather than throwing when params was never set.
            AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Handles the successful response.
     */
    private void handleResponse(String payload, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Logs method, url, params, payload and response; arrayParams is not logged on this path
        // even when it formed the body.
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        // A null response is logged as an empty string and is still passed to the listener below.
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ( response != null ? response.toString() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The listener receives the response exactly as JsonApiRequest delivered it, including
        // null.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the error response.
     */
    private void handleError(String payload, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Mirrors handleResponse, but logs the error message instead of a response body.
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        // Uses getMessage(), which can be null for a VolleyError; string concatenation then logs
        // the text "null".
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ( error != null ? error.getMessage() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The error is forwarded unchanged; with no listener, a failure is only visible in the
        // verbose log.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the payload from the common parameters and the current time,
     * converted with {@link Convert}.
     *
     * @param encrypt Selects which {@link Convert} conversion is applied.
     * @return The payload string.
     * @throws JSONException If JSON operations fail.
     */
    public String buildPayload(boolean encrypt) throws JSONException {
        long startTime = System.currentTimeMillis();
        // Starts from a fresh device-information object for the stored context, so each call
        // produces a new payload.
        JSONObject payloadObject = DeviceInfoUtils2.buildDeviceInfo(context);
        // The timestamp is added before conversion, so the converted string also covers it.
        payloadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // Converts the whole object built so far, including the timestamp, with either
        // Convert.encrypt or Convert.toPlainText depending on the flag.
        String encrypted = encrypt
                ? Convert.encrypt(payloadObject)
                : Convert.toPlainText(payloadObject);
        // The converted string is stored back into the same object, so the payload carries both
        // the original fields and their converted form.
        payloadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
        // Runs after the converted value has been added, so SignatureHelper works on the complete
        // object.
        SignatureHelper.addSignature(payloadObject);
        // The signed object is serialized once; that string goes to JsonApiRequest and into the
        // callback logs.
        String payload = payloadObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }
}
