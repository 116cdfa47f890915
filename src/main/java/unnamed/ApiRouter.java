package unnamed;

import org.json.JSONObject;

/** Sends a signed JSON post of the drama model through the server request channel. */
public class ApiRouter {

    public static void dispatch(String url, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener,
                                ApiCallbacks.ErrorListener errorListener) {
        ServerRequest request = new ServerRequest(url, body, listener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
    }
}
