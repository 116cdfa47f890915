/*
 * Sends a POST request to an endpoint built on ApiBase and reports the outcome through the
 * caller's listeners. getHost takes the base address from DeviceInfoUtils2, and postJson turns it
 * into a full address through the inherited getUrl. postJson then hands an empty JSON body, the
 * listeners and a retry policy to JsonRequestBuilder, which builds and sends the request against
 * the application held by AppSdk. Any exception thrown while building or sending is logged and
 * passed to the error listener as a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdConfigRequest extends ApiBase {
    /**
     * Tag under which postJson logs the exceptions it catches.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    public AdConfigRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the ApiBase hook with a fixed string from StringDecoder.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = DeviceInfoUtils2.getBaseUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void postJson(ApiCallbacks.SuccessListener<JSONObject> responseListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // The body is always an empty JSONObject, so the caller cannot pass any parameters.
            // The retry policy receives 30 * 1000 = 30000, 1 and 1f.
            JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(responseListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(30 * 1000, 1, 1f))
                    .build().send();
        } catch (Exception e) {
            AppLogger2.errorFromThrowable(LOG_TAG, e);
            e.printStackTrace();
            // Only exceptions thrown synchronously in this block reach errorListener this way.
            // When errorListener is null, the failure is only logged and printed.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
