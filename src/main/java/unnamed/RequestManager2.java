/*
 * Sends a request carrying device info plus three MatchInfo fields to a signed URI on the client's
 * host. The request is queued on the inherited requestQueue. A lazily created shared instance is
 * available through getInstance, and the constructor is public too.
 */
package unnamed;

import org.json.JSONObject;

public class RequestManager2 extends BaseApiClient {

    private static volatile RequestManager2 instance;

    public RequestManager2() {
        super(AppSystemUtils.getApplication());
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static RequestManager2 getInstance() {
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }
        return instance;
    }

    public RequestHandle sendRequest(MatchInfo matchInfo,
            ApiCallbacks.SuccessListener<JSONObject> listener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        // The URI is built from a decoded path, the host from getHost and the debug flag. The same
        // flag also controls how the JSON body is wrapped below.
        String uri = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugConfig.isDebug());
        // The device-info JSON is the base object, so the three match fields written next
        // overwrite any keys with the same names.
        JSONObject jsonParams = DeviceInfoCollector.getDeviceInfoJson(context);
        jsonParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), matchInfo.testName);
        jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                matchInfo.owner);
        jsonParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), matchInfo.isMatch);
        final ServerRequest request = new ServerRequest(
            uri,
            DeviceInfoCollector.wrapJsonObject(jsonParams, DebugConfig.isDebug()),
            listener,
            errorListener);
        request.setUseBaseUrl(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
