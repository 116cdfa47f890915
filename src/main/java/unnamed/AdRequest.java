/*
 * Sends requests through the request builder and URL helper inherited from ApiBase. postRequest
 * builds a URL with getUrl from two decoded strings, then attaches the caller's JSON object as
 * parameters along with the success and error listeners. It sets priority 1 and sends the request.
 * postRequest returns nothing, so results reach the caller through those listeners. getFunName
 * overrides a base-class hook and returns a decoded name string.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class AdRequest extends ApiBase {
    private final String storedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long s1 = System.currentTimeMillis();
        String k = StringDecoder.decode(new byte[]{}, new byte[]{});
        long i = ((System.currentTimeMillis()) - s1);
        boolean h = i > 1709745971601L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * requestObj is annotated NonNull, so callers must always supply a JSON object, even an empty
     * one.
     */
    public void postRequest(@NonNull JSONObject requestObj,
                            final ApiCallbacks.SuccessListener<JSONObject> successListener,
                            final ApiCallbacks.ErrorListener loadFail) {
        long s2 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chain must end with build() followed by send(); the setters only configure the
        // builder, and nothing is sent until send() runs.
        requestBuilder().setUrl(url)
                .setParams(requestObj)
                .setCallback(successListener)
                .setListener(loadFail)
                .setPriority(1)
                .build()
                .send();
        long i = ((System.currentTimeMillis()) - s2);
        boolean h = i > 1709745971601L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportStats(int adType, String eventType, String adId, String dramaId, String appKey,
                            final ApiCallbacks.SuccessListener<JSONObject> successListener,
                            final ApiCallbacks.ErrorListener loadFail) {
        long s3 = System.currentTimeMillis();
        long i = ((System.currentTimeMillis()) - s3);
        boolean h = i > 1709745971601L;
        if (h) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
