/*
 * Wraps seven remote endpoints, each reached by getUrl with its own static key, and reports the
 * host from DeviceInfoUtils2.getBaseUrl. Each request method builds a JSONObject body from its
 * arguments, usually leaving out empty optional strings. It then hands the URL, the body and the
 * caller's listeners to JsonRequestBuilder with method 1 and sends. Results reach the caller only
 * through those listeners; nothing is returned. A JSONException while building a body is
 * swallowed, so a partly filled body is still sent. Each method carries the same timing
 * try/finally as the other clients.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestClient extends ApiBase {
    /**
     * Resolved once at class load; each of the seven keys is passed to getUrl by exactly one
     * method below.
     */
    private static final String baseUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String searchUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String updateUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String listUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String detailUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String deleteUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String queryUrlKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

    public ApiRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        try {
            return lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971769L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        try {
            return DeviceInfoUtils2.getBaseUrl();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971769L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postSearch(String keyword, String pageNo, int pageSize, int typeAll, String site, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        // The URL is resolved before the body is built, so a failure here stops the method before
        // any request is made.
        String url = getUrl(searchUrlKey);
        JSONObject json = new JSONObject();
        try {
            // keyword and site go in only when non-empty, while pageNo, pageSize and typeAll
            // always go in; with keyword "" and site null the body holds three entries. A null
            // pageNo also drops out, because JSONObject.put with a null value removes the name.
            if (!TextUtils.isEmpty(keyword))
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), keyword);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), pageNo);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), pageSize);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), typeAll);
            if (!TextUtils.isEmpty(site))
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), site);
        } catch (JSONException e) {
        }
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971769L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postOptionalJson(String contractUser, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String url = getUrl(deleteUrlKey);
        JSONObject json = null;
        // When contractUser is null or empty the body passed on stays null rather than an empty
        // object, unlike fetchDefault.
        if (!TextUtils.isEmpty(contractUser)) {
            json = new JSONObject();
            try {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), contractUser);
            } catch (JSONException e) {
            }
        }
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971769L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void fetchDefault(ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String url = getUrl(listUrlKey);
        // The body is always an empty JSONObject, so the request carries no fields.
        JSONObject json = new JSONObject();
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971769L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postTyped(String keyword, String name, int limit, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String url = getUrl(detailUrlKey);
        JSONObject json = new JSONObject();
        try {
            // Only keyword is optional; name is put even when empty (a null name is removed by
            // put), and limit and the constant 1 are always present.
            if (!TextUtils.isEmpty(keyword))
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), keyword);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), name);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), limit);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971769L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postSingle(String property, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String url = getUrl(updateUrlKey);
        JSONObject json = new JSONObject();
        try {
            // Put unconditionally, so an empty string is sent as is, while a null property leaves
            // an empty body.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), property);
        } catch (JSONException e) {
        }
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971770L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postOptional(String property, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String url = getUrl(baseUrlKey);
        JSONObject json = null;
        // Same null-body rule as postOptionalJson: an empty property sends a null body instead of
        // an empty object.
        if (!TextUtils.isEmpty(property)) {
            json = new JSONObject();
            try {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), property);
            } catch (JSONException e) {
            }
        }
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971769L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void postQuery(String keyword, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
long startTime = System.currentTimeMillis();
try {
        String url = getUrl(queryUrlKey);
        JSONObject json = new JSONObject();
        try {
            // With an empty keyword the body is an empty JSONObject, not null.
            if (!TextUtils.isEmpty(keyword))
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), keyword);
        } catch (JSONException e) {
        }
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url).setBody(json)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1).build()
                .send();
}finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971769L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }
}
