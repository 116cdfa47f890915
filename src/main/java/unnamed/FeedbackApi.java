/*
 * Sends feedback-related HTTP requests through the request builder inherited from ApiBase. Each
 * method builds a signed URL from DeviceInfoUtils2's base URL plus one of the static path
 * constants, optionally attaches a JSON body, and sends it with a retry limit of 1. reportEvent
 * handles the response itself with empty listeners, while requestData and requestWithParams pass
 * the response or error straight to the caller's listeners. The path constants are static, so all
 * instances share them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackApi extends ApiBase {
    /**
     * Decoded once when the class loads and shared by every instance.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        long t0 = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971766L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    /**
     * Only passes the context to ApiBase, which builds the requests used below.
     */
    public FeedbackApi(Context context) {
        super(context);
    }

    /**
     * 上报事件
     */
    public void reportEvent(String eventType, String extraInfo) {
        long t0 = System.currentTimeMillis();
        // 忽略接口返回结果
        String url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), requestPath);
        JSONObject params = new JSONObject();
        // If put throws, the exception is dropped and the request still goes out with whatever
        // fields were set before the throw.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo);
        } catch (JSONException e) {
        }

        // The success and error listeners do nothing, so a caller of reportEvent cannot tell
        // whether the event reached the server.
        requestBuilder().setUrl(url).setParams(params).setCallback(new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long t0 = System.currentTimeMillis();
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1709745971766L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }).setListener(new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long t0 = System.currentTimeMillis();
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1709745971766L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }).setMaxRetries(1).build().send();
        long t2 = System.currentTimeMillis() - t0;
        if (t2 > 1709745971766L) {System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 获取数据
     */
    public void requestData(
            ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), endpointPath);

        // With null params no JSON body is attached, and the outcome goes directly to the caller's
        // listeners.
        requestBuilder().setUrl(url)
                .setParams(null)
                .setCallback(successListener)
                .setListener(errorListener)
                .setMaxRetries(1)
                .build()
                .send();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971766L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void requestWithParams(String type, String content, ApiCallbacks.SuccessListener<JSONObject> successListener,
                                  ApiCallbacks.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL is built after the body, but neither depends on the other, so their order does
        // not matter.
        String url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), feedbackPath);
        requestBuilder().setUrl(url)
                .setParams(params)
                .setCallback(successListener)
                .setListener(errorListener)
                .setMaxRetries(1)
                .build()
                .send();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971766L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
