/*
 * A client built on ApiBase for four endpoints. Each public call builds a signed url from the base
 * url, this API's function name and the endpoint, fills in the parameters, and sends a priority-1
 * request. The JSONObject result or the error goes to the listeners passed in. queryInfo and
 * queryBatch send no parameters, postInfo sends one JSON object of four trace fields, and
 * postParams sends an array of key-value objects.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataApi extends ApiBase {
    /**
     * The endpoint paths are read once, when the class loads, and each one is passed to getNewUrl
     * by the matching call.
     */
    private static final String API_POST_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String API_QUERY_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String API_QUERY_BATCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String API_POST_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public DataApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // This function name goes into every url that getNewUrl builds for this API.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String api) {
        long startTime = System.currentTimeMillis();
        // Every endpoint goes through the same call that joins the shared base url, this API's
        // function name and the endpoint, so all four requests are signed the same way.
        String url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), getFunName(), api);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends a request with no parameters. The method returns nothing, so the response reaches the
     * caller only through the success or error listener.
     */
    public void queryInfo(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(API_QUERY_INFO))
                .setParams(null)
                .setCallback(successListener)
                .setListener(errorListener)
                .setPriority(1)
                .build()
                .send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postParams(Map<String, String> pairs, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        // Each map entry becomes its own JSON object with a key field and a value field, in the
        // map's iteration order. For example, {a=1, b=2} gives a two-element array. An empty map
        // sends an empty array, and a null map throws NullPointerException.
        for (Map.Entry<String, String> entry : pairs.entrySet()) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // A failed put is only printed, and the object still goes into the array, possibly
                // without that field.
                e.printStackTrace();
            }
            jsonArray.put(jsonObj);
        }
        // The entries are sent as a JSON array through setParamArray, not as an object through
        // setParams.
        requestBuilder()
                .setUrl(getNewUrl(API_POST_PARAMS))
                .setParamArray(jsonArray)
                .setCallback(successListener)
                .setListener(errorListener)
                .setPriority(1)
                .build()
                .send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same no-parameter pattern as queryInfo, sent to the batch endpoint.
     */
    public void queryBatch(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(API_QUERY_BATCH))
                .setParams(null)
                .setCallback(successListener)
                .setListener(errorListener)
                .setPriority(1)
                .build()
                .send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postInfo(String accountNo, String traceStatus, String traceType, String logTime, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject reqBody = new JSONObject();
        try {
            // The four arguments become fields of one JSON object used as the body. A null
            // argument makes JSONObject.put remove that key, so the field is left out.
            reqBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountNo);
            reqBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceStatus);
            reqBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceType);
            reqBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logTime);
        } catch (Exception e) {
            // If a put fails, the request is still sent with the fields added before the failure.
            e.printStackTrace();
        }
        requestBuilder()
                .setUrl(getNewUrl(API_POST_INFO))
                .setParams(reqBody)
                .setCallback(successListener)
                .setListener(errorListener)
                .setPriority(1)
                .build()
                .send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
