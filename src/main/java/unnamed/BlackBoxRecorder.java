/*
 * Wraps the token in a JSON object under "black_box" and sends it through ApiBase's request
 * builder to getUrl(""), with this recorder's empty function name.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the device-risk token that the risk SDK gives to the server. */
public class BlackBoxRecorder extends ApiBase {

    public BlackBoxRecorder(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return "";
    }

    public void record(String blackBox, ApiCallbacks.SuccessListener<JSONObject> successListener,
                       ApiCallbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("black_box", blackBox);
        } catch (JSONException e) {
            // If the parameter can't be set, nothing is sent and neither listener is called.
            return;
        }
        requestBuilder().setUrl(getUrl("")).setParams(params).setCallback(successListener)
                .setListener(errorListener).setPriority(Request.Method.POST).build().send();
    }
}
