/*
 * Sends one ad bid request for a token and request id and hands the parsed result to a
 * ResultCallback3 as a KuaiShouS2SBiddingBean.Resp. requestBid picks the transport from
 * PositionConfigManager's verify flag. The JSON path (requestBidding) posts a JSON body through a
 * Volley queue and rebuilds the protobuf response by hand from the JSON reply. The RPC path
 * (requestBiddingRpc) sends a protobuf Req and passes the decoded Resp straight through. Both
 * paths finish asynchronously, so the callback runs after requestBid has returned, unless building
 * the request fails first.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingClient extends ApiBase {

    /**
     * Passes the application context from AppSdk to ApiBase; requestBiddingRpc later reads it back
     * through the inherited mContext.
     */
    public KuaiShouBiddingClient() {
        super(AppSdk.getApplication());
    }

    /**
     * Holder idiom: the JVM first initializes this nested class, and so creates INSTANCE, when
     * getInstance first touches it, and that initialization is thread-safe.
     */
    public static class InstanceHolder {
        private static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();

        private InstanceHolder() {}

        public static KuaiShouBiddingClient getInstance() {
            long start = System.currentTimeMillis();
            KuaiShouBiddingClient obj =  INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971625L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }
    }

    /**
     * Delegates to the holder, so every caller of this method shares the one INSTANCE, while the
     * public constructor still allows separate instances.
     */
    public static KuaiShouBiddingClient getInstance() {
        long start = System.currentTimeMillis();
        KuaiShouBiddingClient obj =  InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971625L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The do/while(false) block runs once, and the break makes the two transports exclusive:
     * exactly one of requestBidding or requestBiddingRpc is called per request.
     */
    public final void requestBid(String sdkToken, String reqId, String reqSecretKey, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback){
        long start = System.currentTimeMillis();
        do {
            // When the flag is set, the JSON path is used with the server URL from the same config
            // manager and the secret key; otherwise the protobuf RPC path is used, which never
            // sees reqSecretKey.
            if(PositionConfigManager.getInstance().isVerifyFlag()) {
               requestBidding(sdkToken, reqId, PositionConfigManager.getInstance().getServerUrl(),reqSecretKey, callback);
                break;
            }
            requestBiddingRpc(sdkToken, reqId,callback);
        } while (false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971625L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final void requestBidding(String reqId, String sdkToken, String baseUrl, String reqSecretKey,ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback){
        long start = System.currentTimeMillis();
        do {
            // This one decoded path serves as the POST target and also appears in every log line
            // for this request, in the request, success and error logs.
            String method = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                // The top-level body holds baseUrl, reqSecretKey and this method's reqId, plus an
                // array holding exactly one object built below.
                JSONObject requestData = new JSONObject();
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseUrl);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqSecretKey);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqId);
                JSONArray dataArray = new JSONArray();
                JSONObject dataObj = new JSONObject();
                dataObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
                // The single array entry pairs this method's sdkToken with the constant integer 1.
                dataObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                dataArray.put(0, dataObj);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataArray);
                // The request body is logged between two verbose marker lines before it is sent.
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString());
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The success lambda turns the JSON reply into a KsOriginResponse; the error
                // lambda only reports a message. Both run later on the queue's delivery thread,
                // not inside this call.
                BaseJsonRequest jsonRequest = new BaseJsonRequest(Request.Method.POST, method, requestData, json -> {
                    long start1 = System.currentTimeMillis();
                    AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                    AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        // Absent fields fall back to -1 for the numeric result and llsid and to ""
                        // for strings, so the protobuf setters, which reject null, always get a
                        // value.
                        long resultCode = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        String errorMsg = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        long llsid = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        String egid = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String cookie = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String impAdInfo = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String extra = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                .setResult(resultCode)
                                .setErrorMsg(errorMsg)
                                .setLlsid(llsid)
                                .setEgid(egid)
                                .setCookie(cookie)
                                .setImpAdInfo(impAdInfo)
                                .setExtra(extra);
                        // A missing or empty array leaves adBids empty. Entries that are not JSON
                        // objects are skipped. Each bid defaults to creativeId -1, ecpm 0, bidEcpm
                        // 0 and empty notice URLs when a field is absent.
                        JSONArray ja = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ja != null && ja.length() > 0) {
                            for (int k = 0; k < ja.length(); k++) {
                                JSONObject jo = ja.optJSONObject(k);
                                if (jo != null) {
                                    KuaiShouS2SBiddingBean.AdBids bids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                            .setCreativeId(jo.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                            .setEcpm(jo.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                            .setBidEcpm(jo.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                            .setWinNoticeUrl(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setLossNoticeUrl(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .build();
                                    builder.addAdBids(bids);
                                }
                            }
                        }
                        // The request id is llsid as decimal text. A reply without llsid therefore
                        // yields "-1", and llsid 12345 yields "12345".
                        KuaiShouS2SBiddingBean.Resp.Builder respBuilder = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(String.valueOf(llsid)).setKsOriginResponse(builder.build());
                        KuaiShouS2SBiddingBean.Resp resp = respBuilder.build();
                        callback.onSuccess(resp);
                    } catch (Exception e) {
                        callback.onError(e.getMessage());
                    }
                    long cost = System.currentTimeMillis() - start1;
                    if (cost > 1709745971625L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> {
                    long start1 = System.currentTimeMillis();
                    // Holds the fallback text for a null Volley error; otherwise the error's own
                    // message replaces it.
                    String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        err = error.getMessage();
                    }
                    AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                    AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(err);
                    long cost = System.currentTimeMillis() - start1;
                    if (cost > 1709745971625L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Enqueuing returns at once, so the result arrives only through the lambdas above.
                RequestQueues.getCachedQueue(AppSdk.getApplication()).add(jsonRequest);
            } catch (Exception e) {
                callback.onError(e.getMessage());
            }
        } while (false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971625L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ============ Protobuf RPC ============
    private void requestBiddingRpc(String reqId, String sdkToken, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        // The RPC request is built with the Resp default instance as the parsing prototype. A null
        // first argument becomes "" for the token. The second argument must be decimal digits for
        // Long.parseLong; a null or non-numeric value throws NumberFormatException, which nothing
        // here catches, so it escapes requestBid. The URL is a signed token built from the same
        // request path that getHost returns.
        long start = System.currentTimeMillis();
        do {
            ProtobufRequest<KuaiShouS2SBiddingBean.Resp> rpcRequest = ProtobufRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                    .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                            .setSdkToken(NullSafeStrings.nullToEmpty(reqId))
                            .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(sdkToken))
                            .build())
                            .build())
                    .setUrl(DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getRequestPath(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setPriority(1)
                    .setSuccessListener(resp -> {
                        long start1 = System.currentTimeMillis();
                        // Converting resp to JSON text is skipped when logging is off, so that
                        // cost is paid only when the output is kept.
                        if (AppLogger2.getEnabled()) {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        }
                        // The decoded Resp reaches the caller unchanged, unlike the JSON path,
                        // which rebuilds it field by field.
                        callback.onSuccess(resp);
                        long cost = System.currentTimeMillis() - start1;
                        if (cost > 1709745971625L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(err -> {
                        long start1 = System.currentTimeMillis();
                        // Only the message of the error is passed on, which matches the
                        // String-based onError used on the JSON path.
                        callback.onError(err.getMessage());
                        long cost = System.currentTimeMillis() - start1;
                        if (cost > 1709745971625L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build();
            // send dispatches the request, and the outcome is reported later through the success
            // or error listener.
            rpcRequest.send();
        } while (false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971625L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Supplies ApiBase with a function name taken from StringDecoder.
     */
    @Override
    public String getFunName(){
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971625L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Supplies ApiBase with DeviceInfoUtils2's request path as the host. It is the same value
     * requestBiddingRpc signs into its URL, so the two stay consistent.
     */
    @Override
    public String getHost(){
        long start = System.currentTimeMillis();
        String hostName = DeviceInfoUtils2.getRequestPath();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971625L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostName;
    }

}
