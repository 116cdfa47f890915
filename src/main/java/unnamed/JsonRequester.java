/*
 * Sends JSON payloads to a host URL obtained from the base class and forwards analytics events.
 * postJson wraps the caller's object under a single key in a new outer object. It then builds and
 * sends a priority-1 request whose success and error listeners are the caller's own. reportEvent
 * passes the event name and data to the shared AnalyticsManager obtained from the stored context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequester extends ApiBase {
    private final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    public JsonRequester(Context context) {
        super(context);
    }
    @Override
    public String getFunName(){long dpcdg=System.currentTimeMillis();String m=StringDecoder.decode(new byte[]{},new byte[]{});long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971081L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}return m;}
    public void postJson(JSONObject jsonParam, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener error) {
        // Only a JSONException from put is caught. It is logged under logTag and printed, and in
        // that case no request is built or sent.
        long dpcdg=System.currentTimeMillis();String Url = this.getHostXmsensors(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), jsonParam);
            this.requestBuilder()
                .setUrl(Url)
                .setParams(jsonObj)
                .setCallback(success)
                .setListener(error)
                .setPriority(1)
                .build()
                .send();
        } catch (JSONException e) {
            AppLogger2.errorFromThrowable(logTag, e);
            e.printStackTrace();
        }
        long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971081L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}
    public void reportEvent(String event, JSONObject jsonParam){long dpcdg=System.currentTimeMillis();AnalyticsManager.getInstance(this.mContext).track(event, jsonParam);long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971081L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}
}
