/*
 * Sends a single request to a commerce endpoint through the request builder inherited from
 * ApiBase. The caller's success and error listeners go straight into that request. Both fetch
 * methods build the same URL via getHostCommerceNew and differ only in the priority they set.
 * getFunName overrides the base method and returns a fixed decoded name.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends ApiBase {
    private final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Priority 1 here, against 0 in fetchCommerce, is the only difference between the two fetch
     * methods; results come back through the listeners, not a return value.
     */
    public void fetchCommerceWithFlag(ApiCallbacks.SuccessListener<JSONObject> listioner, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All setters run before build(), so the built request carries the URL, both listeners and
        // the priority when send() dispatches it.
        this.requestBuilder()
                .setUrl(host)
                .setCallback(listioner)
                .setListener(errorListener)
                .setPriority(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request as fetchCommerceWithFlag, but sent with priority 0.
     */
    public void fetchCommerce(ApiCallbacks.SuccessListener<JSONObject> listioner, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.requestBuilder()
                .setUrl(host)
                .setCallback(listioner)
                .setListener(errorListener)
                .setPriority(0)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
