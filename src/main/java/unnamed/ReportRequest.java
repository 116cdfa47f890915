/*
 * Sends report events to a server as JSON POST requests built on ApiBase. getUrl builds each
 * request URL by passing a key from pickFunKey, a function name from getFunName and a
 * caller-supplied data string to DeviceInfoUtils2.buildSignedToken. The key depends on the current
 * state of the SdkConfig2 module, which is read again for every URL. sendEventWithCode and
 * sendTextEvent each fill a two-field body and send it through JsonRequestBuilder using the
 * inherited mContext. Neither method reports delivery back to its caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends ApiBase {


    public ReportRequest(Context context) {
        super(context);
    }

    /**
     * Picks the function key from the SdkConfig2 module state: a state of 0 selects one decoded
     * constant and any other value selects the other. Because the state is read on every call, a
     * state change affects the next getUrl without rebuilding this object.
     */
    private String pickFunKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // ModuleRegistry.getModule is dereferenced at once, so this line throws if no SdkConfig2
        // module is registered.
        long zoneConfig = ModuleRegistry.getModule(SdkConfig2.class).getState();
        if (zoneConfig == 0) {
            String funKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971399L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return funKey;
        } else {
            String funKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971399L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return funKey;
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is a fixed decoded constant and does not depend on module state, unlike the
        // key.
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Java evaluates arguments from left to right, so pickFunKey runs before getFunName. The
        // key, the name and the caller's data all go into buildSignedToken, and its result is used
        // as the whole request URL.
        String url = DeviceInfoUtils2.buildSignedToken(pickFunKey(), getFunName(), data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 发送简单的字符串,
     */
    public void sendEventWithCode(String msg, int code) {
        long currentTimeMillis = System.currentTimeMillis();
        // The body holds two fields: the name of the status code and the caller's message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ReportUtils.statusName(code));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), msg);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whichever fields
            // were added before the exception, possibly none.
            e.printStackTrace();
        }
        // The data argument is a fixed constant, so every event from this method goes to the same
        // URL and msg travels only in the body.
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // The method returns nothing and neither listener passes the response or error on, so
        // callers learn nothing of whether the event arrived.
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new ApiCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971398L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971398L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送简单的字符串。
     */
    public void sendTextEvent(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike sendEventWithCode, the first field holds the fixed value 2 instead of a
            // status name from ReportUtils.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), msg);
        } catch (JSONException e) {
            // As in sendEventWithCode, a failed put is only logged and the partly filled body is
            // still sent.
            e.printStackTrace();
        }
        // The URL comes from the same fixed data constant used in sendEventWithCode, so both kinds
        // of events are sent to one endpoint and differ only in their bodies.
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new ApiCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971398L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971398L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971399L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
