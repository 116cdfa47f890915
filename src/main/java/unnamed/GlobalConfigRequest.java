/*
 * Requests global configuration from the server in two forms: a protobuf call whose response is
 * mapped to GlobalConfig, and a JSON call that hands the raw JSONObject to the caller. Both build
 * their URL through getNewUrl, which signs the shared request path with the function name from
 * getFunName and a decoded key. Both bodies carry the usage count from UsageTracker and the
 * supported group packages from the SDK config. Both send with method code 1 and a retry policy
 * built from 10_000, 1 and 1.0f. Each step is timed, and its message is printed only when the
 * elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends ApiBase {

    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The decoded name returned here is the function part of every signed URL this class
        // builds.
        long currentTimeMillis = System.currentTimeMillis();
        String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configKey2;
    }

    @Override
    public String getNewUrl(String appKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // Combines the shared request path, this request's function name and the given app key
        // into the URL string that both fetch methods send to.
        String requestParams = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getRequestPath(), getFunName(), appKey);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParams;
    }

    public void fetchGlobalConfig(ApiCallbacks.SuccessListener<GlobalConfig> onSuccess, ApiCallbacks.ErrorListener onError) {
        long currentTimeMillis = System.currentTimeMillis();
        String args = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tracker's count is cast to int for the protobuf field, so a count above
        // Integer.MAX_VALUE would wrap.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) UsageTracker.getInstance().getCount())
                .setSupportGroupPackages(AppSdk.getConfig().getSupportGroupPackages());
        ((ProtobufRequest) ProtobufRequest.newBuilder(AppSdk.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(args)
                .setMethod(1)
                .setSuccessListener(
                        (ApiCallbacks.SuccessListener<GlobalConfigBeanPb.Resp>) resp -> {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            // The mapping only runs when a listener is present, so with a null
                            // listener the response is dropped unconverted.
                            if (onSuccess != null) {
                                // ProtoConfigMapper turns the protobuf response into the app-level
                                // GlobalConfig before it reaches the caller.
                                onSuccess.onSuccess(ProtoConfigMapper.toGlobalConfig(resp));
                            }
                            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                            if (currentTimeMillis3 > 1709745971077L) {
                                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                .setErrorListener(onError)
                .setRetryPolicy(new RequestRetryPolicy(10_000, 1, 1.0f))
                .build())
                .execute();
        // The elapsed time here covers only building and enqueuing the request, not the response,
        // which arrives later in the listener.
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709745971077L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchGlobalConfigJson(ApiCallbacks.SuccessListener<JSONObject> onSuccess, ApiCallbacks.ErrorListener onError) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If either put throws, the exception is swallowed and the partly filled object is still
        // sent as the body.
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfig().getSupportGroupPackages());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UsageTracker.getInstance().getCount());
        } catch (JSONException ignored) {
        }

        // Unlike the protobuf path, onSuccess goes straight to the request, so the caller receives
        // the response JSON unmapped.
        JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(newUrl)
                .setBody(params)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(10_000, 1, 1.0f))
                .build()
                .execute();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
