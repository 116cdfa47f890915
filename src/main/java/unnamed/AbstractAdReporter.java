/*
 * Sends JSON reports over the network and also collects events in one EventBatcher per instance.
 * Calls to track and flush go straight to that batcher. sendReport builds an encrypted request
 * whose success or failure is only logged. Every request starts from createRequestBuilder, which
 * attaches a cache listener that feeds cached JSON responses into the same batcher, so tracked
 * events and cached responses share one queue. Subclasses supply only the placement id, which tags
 * each report request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractAdReporter extends ApiBase implements DbHolder, StatSink {

    /**
     * Created once in the constructor and never replaced, so track, flush and the cache listener
     * all reach this same instance.
     */
    private final EventBatcher reporter;

    public AbstractAdReporter(Context context) {
        super(context);
        // The batcher is given this reporter, so it is built only after super(context) has
        // finished.
        this.reporter = new EventBatcher(this);
    }

    /**
     * Static accessor that the anonymous cache listener uses to reach the batcher of its enclosing
     * reporter; it returns the field unchanged.
     */
    public static EventBatcher getReporter(AbstractAdReporter reporter) {
        long start = System.currentTimeMillis();
        EventBatcher batcher = reporter.reporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batcher;
    }

    /**
     * Delegates to the batcher, which handles whatever it holds queued.
     */
    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        reporter.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so subclasses cannot change the name; the result is whatever StringDecoder.decode
     * returns for its two arrays.
     */
    @Override
    public final String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Sends jsonObject as the body, tagged with the placement id and using method code 1. The
     * outcome is only logged, so the caller gets no result and a failed report is not retried
     * here.
     */
    @Override
    public void sendReport(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // Because the builder comes from createRequestBuilder, a cached response for this request
        // also goes to the batcher, besides the listeners set below.
        createRequestBuilder()
                .setTag(getPlacementId())
                .setBody(jsonObject)
                .setMethod(1)
                .setSuccessListener(new ApiCallbacks.SuccessListener() {
                    // Logs on success; the response body itself is not read.
                    public void handleResponse(JSONObject jSONObject) {
                        long start = System.currentTimeMillis();
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long start = System.currentTimeMillis();
                        // The cast assumes the success callback delivers a JSONObject; any other
                        // type throws ClassCastException here.
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long start = System.currentTimeMillis();
                        // Appends the error message to the log text; if getMessage returns null,
                        // string concatenation writes the word null.
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .sendEncrypted();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every request starts here from the context held by ApiBase, with the cache listener already
     * set. Callers add the tag, body, method and listeners before calling build.
     */
    public final JsonApiRequest3.Builder createRequestBuilder() {
        long start = System.currentTimeMillis();
        // responses from the cache are handed to the event batcher
        JsonApiRequest3.Builder cacheListener = new JsonApiRequest3.Builder(mContext).setCacheListener(new ApiCallbacks.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long start = System.currentTimeMillis();
                // Goes through the static accessor rather than the field; both lead to the same
                // batcher.
                AbstractAdReporter.getReporter(AbstractAdReporter.this).enqueue(jSONObject);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971596L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                // Same unchecked cast as the report listener: a cached value that is not a
                // JSONObject would throw here.
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971596L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheListener;
    }

    /**
     * Final, so every subclass records events through the shared batcher under the given name.
     */
    @Override
    public final void track(String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        reporter.track(eventName, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the tag of each report request that sendReport builds.
     */
    public abstract String getPlacementId();

}
