/*
 * Sends JSON requests to the server through one shared instance. Each post method gathers device
 * information and folds the caller's JSON into it as a compressed Base64 string built by
 * encodePayload. It then queues a ServerRequest on RequestQueue2 and returns a RequestHandle. The
 * caller's JSONObject is changed in place, and if any step throws, nothing is queued.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ServerApi extends BaseApiClient {
    private static volatile ServerApi instance;

    private ServerApi() {
        super(AppSystemUtils.getApplication());
    }

    // Encodes the payload as Base64 without line wraps; falls back to the plain JSON on failure
    private String encodePayload(JSONObject obj) {
        try {
            // Adds a config string, the DeviceInfoCollector.getDeviceImei value and the current
            // time in milliseconds to the caller's object, so that they travel inside the encoded
            // payload.
            obj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppConstants6.configString42);
            obj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfoCollector.getDeviceImei(context));
            obj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());
            // Compresses the JSON text with LzCodec (second argument 3) and then Base64-encodes
            // the bytes.
            return new String(
                    Base64.encode(LzCodec.compress(obj.toString().getBytes(), 3), Base64.NO_WRAP),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback text may already contain some of the fields added above, because each
            // put changes obj before a later step can fail.
            return obj.toString();
        }
    }

    public static ServerApi getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance. The second check inside the lock stops two threads that both saw null from
        // each creating one.
        if (instance == null) {
            synchronized (ServerApi.class) {
                if (instance == null) {
                    instance = new ServerApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public RequestHandle postEncrypted(JSONObject requestJson, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String param = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isEnabled());
        JSONObject deviceInfoJson = DeviceInfoCollector.getDeviceInfoJson(context);
        int susId = AppSettings.getInstance().getIntValue();
        // This value must be added to requestJson before encodePayload runs, or it would be
        // missing from the encoded payload.
        requestJson.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), susId);
        deviceInfoJson.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodePayload(requestJson));
        ServerRequest request = new ServerRequest(param, DeviceInfoCollector.wrapJsonObject(deviceInfoJson, DebugConfig.isEnabled()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postEncryptedWithTimeout(JSONObject requestJson, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String param = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isEnabled());
        JSONObject deviceInfoJson = DeviceInfoCollector.getDeviceInfoJson(context);
        deviceInfoJson.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodePayload(requestJson));
        ServerRequest request = new ServerRequest(param, DeviceInfoCollector.wrapJsonObject(deviceInfoJson, DebugConfig.isEnabled()), successListener, errorListener);
        request.setUseBaseUrl(true);
        // Replaces the policy the ServerRequest constructor already set (10000, 0, 0.0f) with one
        // whose first argument is 5000. The call must come after construction, since the
        // constructor would otherwise overwrite it.
        request.setRetryPolicy(new RequestRetryPolicy(5000, 0, 0.0f));
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }
}
