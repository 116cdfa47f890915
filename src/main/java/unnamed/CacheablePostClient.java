/*
 * Sends JSON payloads to a URL from getHostCommerceNew, with a RequestRetryPolicy of 15000, 1 and
 * 1.0f, priority 1 and caching on, reporting through the caller's listeners. postWithExtras wraps
 * a type and, when a payload is given, its CipherUtil-encrypted text plus a true flag.
 * postAndCache puts a true flag beside the raw payload, and postPayload puts only the raw payload.
 * Bodies are logged through AppLogger2.debug under cacheKey; postWithExtras does this only in the
 * test environment and logs the unencrypted payload. Each method is timed like the other clients.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post 请求封装
 */
public class CacheablePostClient extends ApiBase {

    /**
     * Tag passed to every AppLogger2.debug call in this class.
     */
    private static final String cacheKey = lll11li.li1llI1ll(new byte[]{},
            new byte[]{});

    public CacheablePostClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        try {
            return lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971401L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postWithExtras(String type, JSONObject payload, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String hostUrl = getHostCommerceNew(lll11li.li1llI1ll(new byte[]{},
                new byte[]{}));
        JSONObject post = new JSONObject();
        try {
            post.put(lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}), type);
            // A null payload leaves the body holding only the type entry.
            if(payload!=null) {
                String data = CipherUtil.encrypt(payload.toString());
                post.put(lll11li.li1llI1ll(new byte[]{},
                        new byte[]{}), data);
                post.put(lll11li.li1llI1ll(new byte[]{},
                        new byte[]{}), true);
            }
        } catch (Exception e) {
            // If encryption or a put fails, the raw payload object is put instead, beside any
            // entries already added before the failure.
            e.printStackTrace();
            try {
                post.put(lll11li.li1llI1ll(new byte[]{},
                        new byte[]{}), payload);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Logging happens only in the test environment and only with a payload. It logs type and
        // the unencrypted payload, and any failure is ignored so it cannot stop the send.
        if (AppSdk.isTestEnvironment()) {
            try{
                if(payload != null) {
                    JSONObject json = new JSONObject();
                    json.put(lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}), type);
                    json.put(lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}), payload);
                    AppLogger2.debug(cacheKey, JsonFormatter.format(json.toString()));
                }
            }catch (Exception e){}
        }
        // A new retry policy is built on every call; postAndCache and postPayload use the same
        // values.
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(hostUrl).setParams(post)
                .setRequestConfig(retryPolicy)
                .setCallback(success)
                .setListener(error)
                .setPriority(1)
                .setShouldCache(true)
                .build().send();
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971401L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postAndCache(JSONObject payload, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String hostUrl = getHostCommerceNew(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject post = new JSONObject();
        try {
            post.put(lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}), true);
            // A null payload is removed by put, leaving only the flag entry.
            post.put(lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike postWithExtras, the body, including the raw payload, is logged on every call
        // regardless of environment.
        AppLogger2.debug(cacheKey, JsonFormatter.format(post.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(hostUrl).setParams(post)
                .setRequestConfig(retryPolicy)
                .setCallback(success)
                .setListener(error)
                .setPriority(1)
                .setShouldCache(true)
                .build().send();
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971401L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postPayload(JSONObject payload, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String hostUrl = getHostCommerceNew(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject post = new JSONObject();
        try {
            // A null payload leaves an empty body, which is still sent.
            post.put(lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole body, with the unencrypted payload, is logged on every call.
        AppLogger2.debug(cacheKey, JsonFormatter.format(post.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(hostUrl).setParams(post)
                .setRequestConfig(retryPolicy)
                .setCallback(success)
                .setListener(error)
                .setPriority(1)
                .setShouldCache(true)
                .build().send();
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971401L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }
}
