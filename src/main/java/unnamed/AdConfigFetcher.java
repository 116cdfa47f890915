/*
 * Builds and sends ad-related POST requests and passes results back only through the listeners the
 * caller supplies. Every sender first picks a sub path depending on whether the SDK config reports
 * itself initialized. It then runs that sub path through getNewUrl, which combines it with the
 * request path and getFunName via DeviceInfoUtils2.buildSignedToken. Request bodies draw on shared
 * state: the network type, the UsageTracker count, any strategy id stored for the position in
 * AdConfigStore, and whether AdVersionRegistry reports a targetCode of 220 or more. One method
 * sends a protobuf message, and the others send JSON bodies with a fixed retry policy.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置相关的网络请求类
 */
public class AdConfigFetcher extends ApiBase {

    private static final String logTag = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

    public AdConfigFetcher(Context context) {
        super(context);
    }

    /**
     * Called by getNewUrl for every request, so the value it resolves becomes part of every URL
     * this class builds.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            // Measures the call in milliseconds and prints the elapsed time only when it exceeds
            // the fixed threshold; the same timing pattern closes every method in this class.
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        return funName;
    }

    /**
     * Combines the shared request path, this class's function name and the caller's sub path into
     * one string through buildSignedToken, which every sender then uses as its URL.
     */
    @Override
    public String getNewUrl(String subUrl) {
        long startTime = System.currentTimeMillis();
        String newUrl = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getRequestPath(), getFunName(), subUrl);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        return newUrl;
    }

    public void postAdRequest(String adId, String adType, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        // The initialization check chooses between two sub paths, so the same call can reach a
        // different endpoint before and after the SDK config is initialized.
        if (AppSdk.getConfig().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        try {
            JSONObject json = new JSONObject();
            // Ad id and ad type go in unchanged, followed by the current network type name and the
            // UsageTracker count.
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), adId);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), adType);
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(AppSdk.getApplication()));
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), UsageTracker.getInstance().getCount());

            // The stored strategy id for this position is sent only when AdConfigStore already
            // knows the position; otherwise the field is left out and only a debug log records the
            // miss.
            if (AdConfigStore.containsPositionId(adId)) {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), AdConfigStore.getStgId(adId));
            } else {
                AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adId, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adId + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }


            AdVersionRegistry.VersionInfo adVersion = AdVersionRegistry.getOrCreateInfo(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // The flag is added only when the registry returns an entry whose targetCode is at
            // least 220; for example, a targetCode of 219 or a null entry leaves the field out
            // entirely.
            if (adVersion != null && adVersion.targetCode >= 220) {
                json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);
            }

            int maxRetries = 3;
            int defaultTimeoutMS = 15000;
            float defaultBackoffMultiplier = 1f;
            // The retry policy is built from a 15000 ms timeout, 3 retries and a multiplier of 1,
            // passed in that order; the same values appear in every JSON sender here.
            RequestRetryPolicy retryPolicy = new RequestRetryPolicy(defaultTimeoutMS, maxRetries, defaultBackoffMultiplier);

            JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setBody(json)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(retryPolicy)
                    .build();
            // The method returns nothing, so success and failure reach the caller only through the
            // two listeners given to the builder.
            request.send();

        } catch (Exception e) {
            // Any exception in building the body or the request is wrapped in a VolleyError, so
            // callers see local failures through the same error listener as network failures.
            VolleyError volleyError = new VolleyError(e);
            errorListener.onError(volleyError);
        }
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 获取广告配置
     */
    public void requestAdConfig(StatsRecord statsRecord, ApiCallbacks.SuccessListener<PositionConfigBean> successListener, ApiCallbacks.ErrorListener errorListener) {
        // Sends the config request as a protobuf message and, on success, converts the response to
        // a PositionConfigBean before handing it to the caller.
        long startTime = System.currentTimeMillis();
        String url;
        if (AppSdk.getConfig().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // Protobuf string setters reject null, so each string from the record or the helper is
        // passed through nullToEmpty; the usage count is cast to int for the operation count
        // field.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(NullSafeStrings.nullToEmpty(statsRecord.getLabel()))
                .setSessionId(NullSafeStrings.nullToEmpty(statsRecord.getCode()))
                .setRealtimeBid(true)
                .setNetworkType(NullSafeStrings.nullToEmpty(NetworkTypeHelper.getNetworkTypeName(AppSdk.getApplication())))
                .setOperationCount((int) UsageTracker.getInstance().getCount())
                .setRealTimeBidType(statsRecord.getStatus());


        // Same rule as postAdRequest: the previous strategy id is set only for a position already
        // held in AdConfigStore.
        if (AdConfigStore.containsPositionId(statsRecord.getLabel())) {
            builder.setPreStgId(NullSafeStrings.nullToEmpty(AdConfigStore.getStgId(statsRecord.getLabel())));
        } else {
            AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + statsRecord.getLabel(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + statsRecord.getLabel() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        AdVersionRegistry.VersionInfo adVersion = AdVersionRegistry.getOrCreateInfo(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // Bid support is flagged under the same targetCode rule as the JSON request: a non-null
        // entry with a value of 220 or more.
        if (adVersion != null && adVersion.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        // These fields are optional: the strategy type is set only for a positive count, the cache
        // price only when a percent is present, and the ecpm map only when scores exist, because
        // putAll cannot take null.
        if (statsRecord.getCount() > 0) {
            builder.setStgType(statsRecord.getCount());
        }
        if (statsRecord.getPercent() != null) {
            builder.setCachePrice(statsRecord.getPercent());
        }
        if (statsRecord.getScores() != null) {
            builder.putAllMaxBidEcpmMap(statsRecord.getScores());
        }

        // The default AdConfigResp instance serves as the prototype for parsing the response;
        // unlike the JSON senders, no retry policy is set here, and nothing is wrapped in try.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(AppSdk.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(adConfigResp -> {
                    long callbackStart = System.currentTimeMillis();
                    // A null success listener is tolerated: the response is then neither mapped
                    // nor delivered, while errors still go straight to errorListener.
                    if (successListener != null) {
                        successListener.onSuccess(ProtoConfigMapper.toPositionConfigBean(adConfigResp));
                    }
                        long callbackElapsed = System.currentTimeMillis()-callbackStart;
                        if (callbackElapsed > 1709745971079l) {
                            System.out.println(callbackElapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                })
                .setErrorListener(errorListener)
                .build();
        request.send();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Sends an empty JSON object with the shared retry values. There is no try block here, so an
     * exception while building or sending reaches the caller rather than errorListener.
     */
    public void postBasicRequest(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppSdk.getConfig().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        JSONObject json = new JSONObject();

        int maxRetries = 3;
        int defaultTimeoutMS = 15000;
        float defaultBackoffMultiplier = 1f;
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(defaultTimeoutMS, maxRetries, defaultBackoffMultiplier);
        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setBody(json)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(retryPolicy)
                .build();
        request.send();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
    }


    /**
     * Same shape as postBasicRequest: an empty JSON body and the same retry values, with the sub
     * path taken from this method's own lookups.
     */
    public void postDefaultRequest(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppSdk.getConfig().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        JSONObject json = new JSONObject();

        int maxRetries = 3;
        int defaultTimeoutMS = 15000;
        float defaultBackoffMultiplier = 1f;
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(defaultTimeoutMS, maxRetries, defaultBackoffMultiplier);

        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setBody(json)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(retryPolicy)
                .build();
        request.send();
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Sends a body holding only the UsageTracker count. Failures while filling the body or sending
     * are wrapped in a VolleyError and passed to errorListener, as in postAdRequest.
     */
    public void postWithOperationCount(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppSdk.getConfig().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        JSONObject json = new JSONObject();
        try {
            json.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), UsageTracker.getInstance().getCount());

            int maxRetries = 3;
            int defaultTimeoutMS = 15000;
            float defaultBackoffMultiplier = 1f;
            RequestRetryPolicy retryPolicy = new RequestRetryPolicy(defaultTimeoutMS, maxRetries, defaultBackoffMultiplier);
            JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setBody(json)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(retryPolicy)
                    .build();
            request.send();
        } catch (Exception e) {
            VolleyError volleyError = new VolleyError(e);
            errorListener.onError(volleyError);
        }
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1709745971079l) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
    }
}
