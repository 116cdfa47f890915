/*
 * Sends two kinds of protobuf bidding requests and reports the results to a ResultCallback3.
 * requestBidding posts a Req holding the token and one ad-slot string to a signed URL and passes
 * the Resp through unchanged. requestCustomBidding posts a BidRequest to a fixed URL and converts
 * its BidResponse into the same Resp type, so callers of both handle one result shape. Both build
 * the request with setMaxRetries(1), call execute, and report results only through the success and
 * error listeners. Holder.INSTANCE provides one shared client.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

/**
 * 穿山甲竞价客户端，封装 s2s 竞价请求与自定义竞价请求
 *
 */
public final class CsjBiddingClient extends ApiBase {

    public CsjBiddingClient() {
        // The client is bound to the application object from AppSdk, and the mContext passed to
        // both request builders below comes from ApiBase.
        super(AppSdk.getApplication());
    }

    /**
     * 穿山甲 s2s 竞价接口
     *
     * @param token      SDK 凭证 token
     * @param pid        广告位标识
     * @param pidKey     广告位密钥
     * @param callback   结果回调
     */
    public final void requestBidding(String token, String pid, String pidKey, ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long startTs = System.currentTimeMillis();
        // The default Resp instance tells the request builder which message type the response is
        // typed as.
        ProtobufRequest<CSJS2SBiddingBean.Resp> protobufRequest = ProtobufRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(NullSafeStrings.nullToEmpty(token))
                                .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{}) + pidKey)
                                .build())
                .setUrl(
                        DeviceInfoUtils2.buildSignedToken(
                                DeviceInfoUtils2.getRequestPath(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .setMaxRetries(1)
                .setSuccessListener(response -> {
                    long innerStart = System.currentTimeMillis();
                    // The response is formatted as JSON text only when logging is enabled, so no
                    // formatting is done otherwise.
                    if (AppLogger2.getEnabled()) {
                        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg);
                    }
                    callback.onSuccess(response);
                    long elapsed = System.currentTimeMillis() - innerStart;
                    if (elapsed > 1709745971700L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long innerStart = System.currentTimeMillis();
                    // Only the error's message string reaches the callback; the error object
                    // itself is not passed on.
                    callback.onError(error.getMessage());
                    long elapsed = System.currentTimeMillis() - innerStart;
                    if (elapsed > 1709745971700L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Results arrive through the listeners above, not as a return value of this method.
        protobufRequest.execute();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1709745971700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 穿山甲自定义竞价接口
     *
     */
    public final void requestCustomBidding(String token, String pid, String pidKey, String clientIp, ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long startTs = System.currentTimeMillis();
        ProtobufRequest<CSJS2SBiddingCustomBean.BidResponse> protobufRequest = ProtobufRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setMethod(1)
                .setRequestMessage(
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(NullSafeStrings.nullToEmpty(ReportBuilder.getIdentifier()))
                                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setIp(NullSafeStrings.nullToEmpty(clientIp))
                                .addAdslots(
                                        CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{}) + pidKey)
                                                .build()
                                )
                                .setSdkToken(NullSafeStrings.nullToEmpty(token))
                                .build()
                )
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMaxRetries(1)
                .setSuccessListener(response -> {
                    long innerStart = System.currentTimeMillis();
                    // Here the response is always formatted and logged, whether or not
                    // AppLogger2.getEnabled is true.
                    String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg);
                    // Status code, reason and description are copied onto a Resp so the callback
                    // type matches requestBidding; price, adm and notice URLs stay unset when the
                    // response has no ads.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());

                    if (response.getAdsCount() > 0) {
                        // Only the first ad is read, and its price is divided by 100.0, so a price
                        // of 1250 becomes 12.5.
                        builder.setPrice(response.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // Adm and both notice URL lists are copied only if there is at least one
                        // win or loss notice URL; otherwise the Resp carries a price but no adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            Iterator<String> winIterator = creative.getWinNoticeUrlList().iterator();
                            while (winIterator.hasNext()) {
                                builder.addWinNoticeUrl(winIterator.next());
                            }
                            Iterator<String> lossIterator = creative.getLossNoticeUrlList().iterator();
                            while (lossIterator.hasNext()) {
                                builder.addLossNoticeUrl(lossIterator.next());
                            }
                        }
                    }

                    callback.onSuccess(builder.build());
                    long elapsed = System.currentTimeMillis() - innerStart;
                    if (elapsed > 1709745971700L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long innerStart = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long elapsed = System.currentTimeMillis() - innerStart;
                    if (elapsed > 1709745971700L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        protobufRequest.execute();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1709745971700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1709745971700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * INSTANCE is created when the JVM initializes Holder on its first use, which happens once per
     * class loader and is thread-safe.
     */
    public static class Holder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }
}
