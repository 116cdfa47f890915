/*
 * Supplies the endpoint details for one API call and sends it: getFunName and getHost override
 * ApiBase to return decoded strings, and sendRequest combines getUrl with a decoded path, wraps
 * the caller's data in a JSON object and hands it to the inherited request builder. The host
 * returned depends on the SDK agreement state read at call time. Each method times itself and
 * prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ApiRequest extends ApiBase {
    public ApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Only an agreement state of exactly 0 takes this branch; every other value falls through
        // to the second host string.
        if (AppSdk.getAgreementState() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }

        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * The data string is sent as one field of a JSON body, not as the body itself. A JSONException
     * or a failure in build or send is printed and swallowed, and the error listener is not called
     * from this catch block.
     */
    public void sendRequest(String data, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            requestBuilder().setUrl(url).setParams(params).setCallback(successListener).setListener(errorListener).setPriority(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
