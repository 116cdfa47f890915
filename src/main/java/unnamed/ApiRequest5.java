/*
 * Sends JSON POST requests through JsonRequestBuilder to a URL from getUrl, which is inherited
 * from ApiBase, while getHost supplies the base URL from DeviceInfoUtils2. requestWithParams and
 * requestWithParam differ only in how many caller strings go into the JSON body. Both build with
 * the application object from AppSdk rather than the constructor's context, and both report
 * results through the caller's success and error listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest5 extends ApiBase {
    public ApiRequest5(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971405L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The base URL is read from DeviceInfoUtils2 on every call, and this method keeps no copy
        // of its own.
        String result = DeviceInfoUtils2.getBaseUrl();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971405L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestWithParams(
        String one,
        String two,
        ApiCallbacks.SuccessListener<JSONObject> response,
        ApiCallbacks.ErrorListener error
    ) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value is stored under a key from StringDecoder; a null string value leaves that
            // key out of the body rather than raising an error.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), one);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), two);
            // Volley's Request.Method.POST constant is passed through setPriority, and every
            // request gets a RequestRetryPolicy built from 15000, 1 and 1.0f; requestWithParam
            // repeats these settings, so change both methods together.
            JsonRequestBuilder builder = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setCallback(response)
                    .setListener(error)
                    .setPriority(Request.Method.POST)
                    .setRequestConfig(new RequestRetryPolicy(15000, 1, 1.0f))
                    .build();
            // send sits inside the try, so when building the body throws, no request goes out.
            builder.send();
        } catch (JSONException e) {
            // The JSON failure is wrapped in a VolleyError and delivered synchronously on the
            // calling thread; with a null error listener it is dropped without any report.
            if (error != null){
                error.onError(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971405L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParam(
        String one,
        ApiCallbacks.SuccessListener<JSONObject> response,
        ApiCallbacks.ErrorListener error
    ) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // Same flow as requestWithParams, with a single field in the body.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), one);
            JsonRequestBuilder builder = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setCallback(response)
                    .setListener(error)
                    .setPriority(Request.Method.POST)
                    .setRequestConfig(new RequestRetryPolicy(15000, 1, 1.0f))
                    .build();
            builder.send();
        } catch (JSONException e) {
            if (error != null){
                error.onError(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971405L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
