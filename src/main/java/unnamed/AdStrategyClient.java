/*
 * Builds and sends the ad strategy requests. Each public request method first turns a path from
 * buildStrategyPath or buildStrategyFilePath into a full address through getNewUrl. getNewUrl
 * hands getHost, getFunName and that path to DeviceInfoUtils2.buildSignedToken. The method then
 * builds a request with the caller's listeners and calls send. requestStrategy and
 * requestStrategyFile send empty protobuf messages and expect typed protobuf replies, while
 * postStrategy sends an empty JSON object. The methods return nothing, so results come back only
 * through the listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 广告策略
 */
public class AdStrategyClient extends ApiBase {

    /**
     * The context is only handed to ApiBase; the request methods below use AppSdk.getApplication()
     * instead.
     */
    public AdStrategyClient(Context context) {
        super(context);
    }

    /**
     * Picks one of two path strings by the flag; requestStrategy passes true.
     */
    private String buildStrategyPath(boolean isV1) {
        long startTime = System.currentTimeMillis();
        String str;
        if (isV1) {
            str = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            str = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return str;
    }

    /**
     * Picks the strategy file path: true for the protobuf request in requestStrategyFile, false
     * for the JSON request in postStrategy.
     */
    private String buildStrategyFilePath(boolean forProtobuf) {
        long startTime = System.currentTimeMillis();
        String str;
        if (forProtobuf) {
            str = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            str = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return str;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The name returned here becomes part of every address that getNewUrl builds for this
        // client.
        String str = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return str;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is chosen on every call from a runtime switch in the SdkConfig2 module. A
        // switch of 0 picks the first string and any other value picks the second, so the same
        // client can reach a different host without being rebuilt.
        String host = ModuleRegistry.getModule(SdkConfig2.class).getSwitch() == 0 ? lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                : lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return host;
    }

    @Override
    public String getNewUrl(String str) {
        long startTime = System.currentTimeMillis();
        // getHost is evaluated again here for each request, so a change to the SdkConfig2 switch
        // affects the next request built; the returned string is used directly as the request URL.
        String buildSignedToken = DeviceInfoUtils2.buildSignedToken(
                getHost(), getFunName(), str
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return buildSignedToken;
    }

    /**
     * 请求策略文件
     */
    public void requestStrategyFile(
            ApiCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
            ApiCallbacks.ErrorListener errorListener
    ) {
        ProtobufRequest build;

        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(buildStrategyFilePath(true));
        // No fields are set on the builder, so the request message sent is the default, empty one.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder newBuilder =
                AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        // The response default instance tells ProtobufRequest which message type to parse the
        // reply into; the cast is needed because build() is not typed as ProtobufRequest.
        build = (ProtobufRequest) ProtobufRequest
                .newBuilder(AppSdk.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(newBuilder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();

        // send is called only after the URL, message and both listeners are set on the request.
        build.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 以 JSON 方式请求策略文件
     */
    public void postStrategy(
            ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        // false selects the other file path string, the one meant for the JSON form of this
        // request.
        String newUrl = getNewUrl(buildStrategyFilePath(false));

        // The body stays an empty JSON object; nothing is added before sending.
        JSONObject body = new JSONObject();

        // Unlike the protobuf requests, this one turns caching off and sets its own
        // RequestRetryPolicy with 30000, 3 and 1.0f.
        JsonRequestBuilder request =
                JsonRequestBuilder.newBuilder(AppSdk.getApplication()).setUrl(newUrl).setBody(body)
                        .setSuccessListener(successListener).setShouldCache(false)
                        .setErrorListener(errorListener).setMethod(1).setRetryPolicy(
                        new RequestRetryPolicy(
                                30000,
                                3,
                                1.0f
                        )
                ).build();

        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 请求策略
     */
    public void requestStrategy(
            ApiCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
            ApiCallbacks.ErrorListener errorListener
    ) {
        ProtobufRequest build;

        long startTime = System.currentTimeMillis();
        // Uses buildStrategyPath, not buildStrategyFilePath, so this request goes to the strategy
        // path rather than the file path.
        String newUrl = getNewUrl(buildStrategyPath(true));

        // Same empty-message pattern as requestStrategyFile, but with the strategy message and
        // response types.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder newBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        build = (ProtobufRequest) ProtobufRequest
                .newBuilder(AppSdk.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(newBuilder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();

        build.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971075L) {
            System.out.println(
                    elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }
}
