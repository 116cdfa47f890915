/*
 * Builds a signed JSON request body and queues a Volley request that a subclass creates. A
 * subclass supplies createRequest and a Builder whose self() returns the request, and the
 * constructor copies every builder field into the request. send calls buildBody(false) first and
 * buildParams second, passes both results to createRequest, tags the request and adds it to
 * requestQueue. If building the body throws JSONException, the stack trace is printed and nothing
 * is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type, bound to itself so that Builder.self() can return it, and U is
 * the result type given to the SuccessListener.
 */
public abstract class ApiRequest3<T extends ApiRequest3<T, U>, U> {

    public static final String TEXT = StringDecoder.decode(
            new byte[] {  }, new byte[] { });

    /**
     * Used by buildParams only when paramArray is null or empty.
     */
    public JSONObject params;

    /**
     * Takes precedence over params in buildParams whenever it holds at least one element.
     */
    public JSONArray paramArray;

    public ApiCallbacks.SuccessListener<U> callback;

    @NonNull
    public String url;

    public ApiCallbacks.ErrorListener listener;

    public int maxRetries;

    public Context context;

    public RequestQueue requestQueue;

    public boolean shouldCache;

    public RequestRetryPolicy requestConfig;

    /**
     * Defaults to 1 through the builder, and setMethod writes this same field.
     */
    public int priority;

    /**
     * Attached to the queued request in send.
     */
    public Object tag;

    /**
     * Copies references, not contents: the request and its builder share the same JSONObject,
     * JSONArray, listeners and queue, so later edits to those objects through the builder show up
     * here.
     */
    public ApiRequest3(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.callback = builder.callback;
        this.listener = builder.listener;
        this.context = builder.context;
        this.requestConfig = builder.requestConfig;
        this.requestQueue = builder.requestQueue;
        this.priority = builder.priority;
        this.maxRetries = builder.maxRetries;
        this.shouldCache = builder.shouldCache;
        this.tag = builder.tag;
    }



    /**
     * Receives the body from buildBody and the object from buildParams. The returned request must
     * be non-null, because send calls setTag on it and adds it to requestQueue.
     */
    public abstract Request<?> createRequest(String body, JSONObject params);

    public final void send() {
        long t0 = System.currentTimeMillis();
        String body;
        try {
            // The body is built before the params, so a JSONException here stops the method before
            // buildParams or createRequest runs.
            body = buildBody(false);
            Request<?> request = createRequest(body, buildParams());
            request.setTag(tag);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709745971803L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Same as send, with no behaviour of its own.
     */
    public final void execute() {
        send();
    }

    public JSONObject buildParams() {
        long t1 = System.currentTimeMillis();
        // Example: with params set to an object and paramArray set to an empty array,
        // wrapObject(params) is used, because length 0 fails the check. With a one-element array,
        // params is ignored, and if neither is set, wrapObject receives null.
        JSONObject o = (paramArray != null && paramArray.length() > 0) ?
                DeviceInfoUtils2.wrapArray(paramArray) :
                DeviceInfoUtils2.wrapObject(params);
        long cost1 = System.currentTimeMillis() - t1;
        if (cost1 > 1709745971803L) {
            System.out.println(cost1 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
        return o;
    }

    /**
     * alternate chooses Convert.encodeAlternate over Convert.encode, and send always passes false.
     */
    public String buildBody(boolean alternate) throws JSONException {
        long t = System.currentTimeMillis();
        // context must be set, because it is the only input for the device-info object that
        // everything else is added to.
        JSONObject o = DeviceInfoUtils2.buildDeviceInfo(context);
        o.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), ServerClock.getCurrentTime());
        // The encoding is taken after the time entry is added and before the result is stored, so
        // the encoded string covers the device info and the time but not itself.
        String body = alternate ? Convert.encodeAlternate(o) : Convert.encode(o);
        o.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), body);
        // Runs last, on the object that already holds both added entries, and before it is
        // serialised.
        SignatureHelper.addSignature(o);
        String result = o.toString();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709745971803L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Collects the settings that the request constructor copies. Each setter returns the builder
     * for chaining, and build() returns self(), so the subclass decides how the request is made.
     */
    public abstract static class Builder<T extends ApiRequest3<T, U>, U> {
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public ApiCallbacks.SuccessListener<U> callback;
        public ApiCallbacks.ErrorListener listener;
        public int maxRetries;
        public Context context;
        public RequestQueue requestQueue;
        public boolean shouldCache;
        public RequestRetryPolicy requestConfig;
        /**
         * Starts at 1, so a request built without setPriority or setMethod keeps 1.
         */
        public int priority = 1;
        public Object tag;

        /**
         * Both arguments are stored as given. shouldCache starts true, maxRetries starts at 0 and
         * the other references start at null.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public Builder<T, U> setRequestConfig(RequestRetryPolicy requestConfig) {
            long t = System.currentTimeMillis();
            this.requestConfig = requestConfig;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long t = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long t = System.currentTimeMillis();
            this.params = params;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setCallback(ApiCallbacks.SuccessListener<U> callback) {
            long t = System.currentTimeMillis();
            this.callback = callback;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setPriority(int priority) {
            long t = System.currentTimeMillis();
            this.priority = priority;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long t = System.currentTimeMillis();
            this.paramArray = paramArray;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long t = System.currentTimeMillis();
            this.url = url;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setListener(ApiCallbacks.ErrorListener listener) {
            long t = System.currentTimeMillis();
            this.listener = listener;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public Builder<T, U> setMaxRetries(int maxRetries) {
            long t = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1709745971803L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        /**
         * Each alias below writes the same field as the setter it calls, so when both are used the
         * later call wins. For example, setPriority(2) followed by setMethod(0) leaves priority at
         * 0.
         */
        public Builder<T, U> setBody(JSONObject body) {
            return setParams(body);
        }

        public Builder<T, U> setSuccessListener(ApiCallbacks.SuccessListener<U> listener) {
            return setCallback(listener);
        }

        public Builder<T, U> setErrorListener(ApiCallbacks.ErrorListener listener) {
            return setListener(listener);
        }

        /** The HTTP method ({@link Request.Method}), which the request hands on as its priority. */
        public Builder<T, U> setMethod(int method) {
            return setPriority(method);
        }

        public Builder<T, U> setRetryPolicy(RequestRetryPolicy retryPolicy) {
            return setRequestConfig(retryPolicy);
        }

        public abstract T self();

        /**
         * Builds nothing itself; whatever self() returns is the result.
         */
        public T build() {
            return self();
        }

    }
}
