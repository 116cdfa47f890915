/*
 * Sends requests to a server endpoint whose URL is built from a base URL, a decoded function name
 * and a per-call segment. getFunName supplies the name, getUrl combines it with the segment
 * through DeviceInfoUtils2.buildSignedToken, and each post method builds a JSON body and hands it,
 * with the caller's listeners, to JsonRequestBuilder using method code 1. The results reach the
 * caller only through those listeners. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api
 *
 */
public class FunRequestApi extends ApiBase {

    /**
     * The context goes to ApiBase, and the senders below read it back as mContext for the request
     * builder.
     */
    public FunRequestApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Elapsed milliseconds around the decode are measured, and a line is printed only when
        // they pass the constant; the decoded name is returned either way.
        long t = System.currentTimeMillis();
        var funName = StringCipher.decode(new byte[]{}, new byte[]{});
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971333L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String segment) {
        long t = System.currentTimeMillis();
        // getFunName runs again on every call, so each URL is built from the current base URL,
        // that name and the caller's segment.
        var url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), getFunName(), segment);
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971333L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Posts the name under one key and the values as a JSON array under another; the caller's
     * listeners receive the JSON response or the error.
     */
    public void postWithParams(String name, List<String> values, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        var url = getUrl(StringCipher.decode(new byte[]{}, new byte[]{}));
        JSONObject paramBody = new JSONObject();
        try {
            paramBody.put(StringCipher.decode(new byte[]{}, new byte[]{}), name);
            // A null or empty list leaves the array key out of the body instead of sending an
            // empty array.
            if (null != values && values.size() > 0) {
                paramBody.put(StringCipher.decode(new byte[]{}, new byte[]{}), new JSONArray(values));
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever keys
            // were already added.
            e.printStackTrace();
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(FunRequestApi.this.mContext).setUrl(url).setBody(paramBody).setMethod(1).setSuccessListener(successListener).setErrorListener(errorListener).build()).send();
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971333L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same URL pattern as postWithParams, but the body holds only the name key.
     */
    public void postWithParam(String name, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        var url = getUrl(StringCipher.decode(new byte[]{}, new byte[]{}));
        JSONObject paramBody = new JSONObject();
        try {
            paramBody.put(StringCipher.decode(new byte[]{}, new byte[]{}), name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(FunRequestApi.this.mContext).setUrl(url).setBody(paramBody).setMethod(1).setSuccessListener(successListener).setErrorListener(errorListener).build()).send();
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971333L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object and delivers the response as a string instead of a JSONObject.
     */
    public void postRaw(ApiCallbacks.SuccessListener<String> successListener, ApiCallbacks.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(StringCipher.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(FunRequestApi.this.mContext).setUrl(url).setBody(new JSONObject()).setSuccessListener(new ApiCallbacks.SuccessListener<JSONObject>() {
            // Adapter: the builder's JSON listener turns the response into text with toString
            // before calling the caller's string listener.
            @Override
            public void onSuccess(JSONObject response) {
                long t = System.currentTimeMillis();
                successListener.onSuccess(response.toString());
                long eps = System.currentTimeMillis() - t;
                if (eps > 1709745971333L) {
                    System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(errorListener).setMethod(1).build()).send();
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971333L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
