/*
 * Singleton that sends ad tracking data through one JsonRequester. sendReport wraps a URL in a
 * JSON object, posts it, and announces progress on the default EventBus as AdStateEvent 1 before
 * the request, 2 on success and 3 on error. sendEvent hands an event type and payload straight to
 * the requester and posts no EventBus events.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AdTrackManager {

    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    
    private static volatile AdTrackManager instance;


    private Context appContext;

    private JsonRequester client;

    private AdTrackManager(Context context) {
        // Use application context to avoid leaking Activity / Fragment instances.
        appContext = context.getApplicationContext();
        client = new JsonRequester(context);
    }

    /**
     * 基于单例提供全局实例，避免重复创建埋点客户端。
     */
    public static AdTrackManager getInstance(Context context) {
        long s = System.currentTimeMillis();
        // Double-checked locking on the volatile field; only the first caller's context is used,
        // and later context arguments are ignored.
        if (instance == null) {
            synchronized (AdTrackManager.class) {
                if (instance == null) {
                    instance = new AdTrackManager(context);
                }
            }
        }

        long cost = System.currentTimeMillis() - s;
        if(cost > 1709745971081l){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    /**
     * 上报数据，并通过EventBus通知上报状态
     *
     * @param url
     */
    public void sendReport(String url) {
        long s = System.currentTimeMillis();

        // Posted before the JSON is built, so if put fails, listeners see state 1 with no
        // following 2 or 3.
        EventBus.getDefault().post(new AdStateEvent(1));

        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), url);
            client.postJson(obj, new ApiCallbacks.SuccessListener() {
                public void handleSuccess(JSONObject jsonObject) {
                    long s = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdStateEvent(2));
                    long cost = System.currentTimeMillis() - s;
                    if(cost > 1709745971081l){
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
long s = System.currentTimeMillis();
// The response is cast to JSONObject, so any other type throws ClassCastException; its content is
// not read, only state 2 is posted.
handleSuccess((JSONObject)o);
long cost = System.currentTimeMillis() - s;
if(cost > 1709745971081l){
System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
}
                }

            }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long s = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdStateEvent(3));
                    long cost = System.currentTimeMillis() - s;
                    if(cost > 1709745971081l){
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // Only the put call can raise JSONException here; it is logged and the request is not
            // sent.
            AppLogger2.errorFromThrowable(TAG, e);
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - s;
        if(cost > 1709745971081l){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 封装事件上报逻辑，集中处理广告埋点逻辑。
     */
    public void sendEvent(String eventType, JSONObject eventData) {
        long s = System.currentTimeMillis();
        client.reportEvent(eventType, eventData);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1709745971081l){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
