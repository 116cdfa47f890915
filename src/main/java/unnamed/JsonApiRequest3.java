/*
 * Builds a JSON network request from a fluent Builder and routes its outcome to caller listeners.
 * The Builder writes most settings into an ApiRequestSender parameter object and keeps two
 * JSONObject listeners of its own; build() passes the builder to the constructor, which copies the
 * listeners and installs a dispatcher as the inherited success listener. createRequest() wraps the
 * body in a JsonApiRequest whose response and error callbacks go through handleResponse() or
 * handleError(), which log the call and forward it. buildRequestBody() must run before a success
 * arrives, because the dispatcher hands the cache listener whatever body it stored, and that is
 * null until then.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances come from Builder.build(); the constructor reads the builder's two listeners once, so
 * setting them on the builder afterwards does not reach a request already built.
 */
public final class JsonApiRequest3 extends ApiRequestSender {
    /**
     * Receives the server's JSON response on success; when null, the response is not passed to any
     * caller listener here.
     */
    private final ApiCallbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Receives the stored request body rather than the server response; when null, that step of
     * the success dispatch is skipped.
     */
    private final ApiCallbacks.SuccessListener<JSONObject> cacheListener;
    // Last request body built by buildRequestBody(), handed to the cache listener on success
    private JSONObject cachedResponse;

    /**
     * Hands the builder's shared parameter object to the parent, then copies the success and cache
     * listeners into final fields before installing the dispatcher below.
     */
    public JsonApiRequest3(Builder builder) {
        super(Builder.getParams(builder));
        responseListener = Builder.getSuccessListener(builder);
        cacheListener = Builder.getCacheListener(builder);
        // Replaces the inherited successListener with a dispatcher; handleResponse() forwards to
        // that field, so a successful response reaches the two caller listeners through this
        // object.
        successListener = new ApiCallbacks.SuccessListener() {
            // The cache listener runs before the response listener, so a caller using both sees
            // the request body first and the server answer second. With only a response listener
            // set, the first branch is skipped and only onSuccess(response) runs.
            public void handleSuccess(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (JsonApiRequest3.getCacheListener(JsonApiRequest3.this) != null) {
                    JsonApiRequest3.getCacheListener(JsonApiRequest3.this).onSuccess(JsonApiRequest3.getCachedResponse(JsonApiRequest3.this));
                }
                if (JsonApiRequest3.getResponseListener(JsonApiRequest3.this) != null) {
                    JsonApiRequest3.getResponseListener(JsonApiRequest3.this).onSuccess(response);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                long maxBearing = 1709745971596L;
                if (duration > maxBearing) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // The raw listener interface delivers Object; the cast throws ClassCastException
                // if anything other than a JSONObject is passed in.
                long startTime = System.currentTimeMillis();
                handleSuccess((JSONObject) obj);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                long maxBearing = 1709745971596L;
                if (duration > maxBearing) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor the anonymous dispatcher uses to read the private field; returns null when
     * the builder had no cache listener.
     */
    public static ApiCallbacks.SuccessListener getCacheListener(JsonApiRequest3 jsonApiRequest) {
        long startTime = System.currentTimeMillis();
        ApiCallbacks.SuccessListener<JSONObject> success = jsonApiRequest.cacheListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Invoked from the response callback created in createRequest(), with the same tag that
     * request was built with; it logs the call's details and then forwards the parsed response.
     */
    private void handleResponse(String tag, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // The null checks avoid calling toString() on a missing params object or response; either
        // one is logged as an empty string instead.
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The constructor always sets this field to the dispatcher, so in the normal path the
        // response goes on to the cache and response listeners in that order.
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the body last stored by buildRequestBody(), or null if that method has not run on
     * this instance yet.
     */
    public static JSONObject getCachedResponse(JsonApiRequest3 jsonApiRequest) {
        long startTime = System.currentTimeMillis();
        JSONObject cached = jsonApiRequest.cachedResponse;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Accessor for the response listener, used by the dispatcher; returns null when none was set
     * on the builder.
     */
    public static ApiCallbacks.SuccessListener getResponseListener(JsonApiRequest3 jsonApiRequest) {
        long startTime = System.currentTimeMillis();
        ApiCallbacks.SuccessListener<JSONObject> success = jsonApiRequest.responseListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Counterpart of handleResponse() for failures: it logs the same method, URL, params and tag
     * plus the error message, then passes the error on unchanged.
     */
    private void handleError(String tag, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // A null error is logged as an empty string; a non-null error whose getMessage() is null
        // is concatenated as the text "null".
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The error goes to the inherited errorListener rather than to either listener held in
        // this class; if none is set, the failure is only logged.
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the parent only to remember the result. The stored object is the same instance
     * that is returned, so any later change made to it also shows in what the cache listener
     * receives.
     */
    @Override
    public JSONObject buildRequestBody() {
        long startTime = System.currentTimeMillis();
        JSONObject body = super.buildRequestBody();
        this.cachedResponse = body;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Builds the request that is actually sent; both lambdas capture the tag, so response and
     * error logs carry the same tag as the request log below.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        long startTime = System.currentTimeMillis();
        // The inherited method, url and priority fields are read at this point, so they must
        // already be set on the parent before createRequest() is called.
        Request<JSONObject> encryptedJsonRequest = new JsonApiRequest(this.method, this.url, body, tag, response -> this.handleResponse(tag, response), error -> this.handleError(tag, error), priority);
        // A retry policy supplied through the builder wins; otherwise a fallback policy built from
        // fixed values is applied, so the request always leaves this method with some policy set.
        if (this.retryPolicy != null) {
            encryptedJsonRequest.setRetryPolicy(this.retryPolicy);
        } else {
            encryptedJsonRequest.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1.0f));
        }
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // When an array body is present it is logged in place of the object params; the request
        // itself is still built only from the body argument.
        if (this.arrayParams != null) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
        } else {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long maxBearing = 1709745971597L;
        if (duration > maxBearing) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedJsonRequest;
    }

    /**
     * Fluent builder whose setters each return this, so calls chain, for example new
     * Builder(context).setMethod(m).setTag(u).setSuccessListener(l).build().
     */
    public static class Builder {
        /**
         * Created once from the context and never replaced; every setter except the two
         * success-side listeners writes into this object.
         */
        private final ApiRequestSender.RequestBuilder2 params;
        /**
         * Copied into JsonApiRequest3.responseListener by the constructor.
         */
        private ApiCallbacks.SuccessListener<JSONObject> successListener;
        /**
         * Copied into JsonApiRequest3.cacheListener by the constructor; it is given the stored
         * request body, not the response.
         */
        private ApiCallbacks.SuccessListener<JSONObject> cacheListener;

        /**
         * Static accessor the JsonApiRequest3 constructor uses to read the private cache listener.
         */
        public static ApiCallbacks.SuccessListener getCacheListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ApiCallbacks.SuccessListener<JSONObject> success = builder.cacheListener;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * Static accessor the JsonApiRequest3 constructor uses to read the private success
         * listener.
         */
        public static ApiCallbacks.SuccessListener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ApiCallbacks.SuccessListener<JSONObject> success = builder.successListener;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * Returns the shared parameter object, which the JsonApiRequest3 constructor passes to its
         * parent.
         */
        public static ApiRequestSender.RequestBuilder2 getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            ApiRequestSender.RequestBuilder2 requestParams = builder.params;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestParams;
        }

        public Builder(Context context) {
            this.params = ApiRequestSender.newBuilder(context);
        }

        /**
         * Can be called more than once; each call makes a new request, and all of them share the
         * same parameter object, so changing params later affects every request built from this
         * builder.
         */
        public JsonApiRequest3 build() {
            long startTime = System.currentTimeMillis();
            JsonApiRequest3 jsonApiRequest = new JsonApiRequest3(this);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApiRequest;
        }

        public Builder setSuccessListener(ApiCallbacks.SuccessListener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the JSON object body on the shared parameter object through setParams; nothing is
         * stored in the builder itself.
         */
        public Builder setBody(JSONObject body) {
            long startTime = System.currentTimeMillis();
            this.params.setParams(body);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The argument is passed to the parameter object's setPriority, so it acts as a priority
         * value and is not kept anywhere as a code.
         */
        public Builder setSuccessCode(int successCode) {
            long startTime = System.currentTimeMillis();
            this.params.setPriority(successCode);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener that receives the request body on success; calling it again replaces
         * the earlier listener.
         */
        public Builder setCacheListener(ApiCallbacks.SuccessListener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener = successListener;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The method value is forwarded to the parameter object and later read from the inherited
         * method field when createRequest() builds the request.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.params.setMethod(method);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A policy given here takes the place of the fallback policy in createRequest(), provided
         * it reaches the inherited retryPolicy field.
         */
        public Builder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.params.setRetryPolicy(retryPolicy);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * An array body set here changes what createRequest() logs, which prints it in place of
         * the object params.
         */
        public Builder setBodyArray(JSONArray array) {
            long startTime = System.currentTimeMillis();
            this.params.setArrayParams(array);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Unlike the two success-side listeners, the error listener is stored on the shared
         * parameter object rather than in a builder field.
         */
        public Builder setErrorListener(ApiCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.params.setErrorListener(errorListener);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The argument is passed to setUrl, so it sets the request URL; the tag used in
         * createRequest() and in the logs is a separate argument to that method.
         */
        public Builder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.params.setUrl(tag);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long maxBearing = 1709745971597L;
            if (duration > maxBearing) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
