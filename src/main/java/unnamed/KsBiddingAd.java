/*
 * Requests and reports a bid for one ad position on top of BidAdLoader, either through server-side
 * bidding or by finishing the load directly. With server bidding, loadAd gets a token from the
 * KsAdSDK load manager using a scene from buildScene and sends it, with positionId and bidExtra,
 * through KuaiShouBiddingClient. A usable first bid is rewritten, stored as JSON in bidResponse
 * and handed to initBid with its price and notice URLs, and later scenes carry that stored
 * response. Failures go through failLoadOnMainThread to failLoad. reportWin and reportLoss fill
 * placeholders in the notice URLs and send them with CachedRequestBuilder, logging only the
 * outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so only subclasses are created; this class holds the bidding request, the win and loss
 * notices and the report fields shared by them.
 */
public abstract class KsBiddingAd extends BidAdLoader {
    private static final int REASON_SAME_SOURCE = 1;
    private static final int REASON_OTHER_SOURCE = 2;
    /**
     * JSON text of the rewritten bid response, set in handleResponse once a bid is accepted.
     * buildScene passes it to the scene only when it is non-empty, so a scene built before a bid
     * arrives, such as the one used for the token, carries none.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState viewState, String advertType) {
        super(context, adLoader, configItem, adListener, viewState, advertType);
    }

    private void reportRequest(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the bidding callback, so failure handling is posted to the main thread
     * whatever thread delivers the response.
     */
    public static void reportFailure(KsBiddingAd adLoader, String errorCode, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.failLoadOnMainThread(errorCode, errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs at most once per load: if hasFinished is already true, a later failure is dropped.
     * Otherwise the loader is marked failed, listeners get the code and message joined by a
     * separator, and the loss notice is attempted.
     */
    private void failLoad(String errorCode, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasFinished()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971617L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        markLoadFailed();
        notifyLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        reportLoss();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when KsAdSDK has no load manager. loadAd treats a null or empty token the same
     * way and fails with code 504.
     */
    private String fetchBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971617L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // buildScene parses positionId with Long.parseLong, so a non-numeric position id throws
        // NumberFormatException here instead of returning null.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    private void reportRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportBidResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportBidError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts failLoad through HandlerUtils and returns at once; the failure state changes only when
     * the main thread runs it.
     */
    private void failLoadOnMainThread(String errCode, String errMsg) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> failLoad(errCode, errMsg));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the anonymous callback to initBid; ecpmDouble is the bid's ecpm divided
     * by 100, e.g. 1250 becomes 12.5.
     */
    public static void reportBidWin(KsBiddingAd adLoader, String ksOriginResponse, Double ecpmDouble, String winUrl, String lossUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.initBid(ksOriginResponse, ecpmDouble, winUrl, lossUrl);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BidAdLoader
    public void reportLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.lossNotifyUrl;
        if (str != null) {
            AdLoader adLoader = this.loserLoader;
            // SDK key of the loserLoader's ad source; an empty string when no loserLoader is set.
            String adSourceId = adLoader != null ? adLoader.getAdSource().getSdkKey() : "";
            // The loss reason is 1 only when the key matches one specific source string and 2 for
            // any other key; only reason 2 picks a source-specific reason text below.
            int lossReason = adSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (lossReason == 2) {
                // maps the winning ad source to the value reported in the loss notice
                int sourceIndex = -1;
                // String-switch pattern: the hashCode check narrows the candidates and equals
                // confirms the match, so a hash collision cannot select the wrong index. The three
                // known keys map to 0, 1 and 2; any other key keeps -1 and falls through to the
                // default reason text.
                int hashCode = adSourceId.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && adSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                    } else if (adSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceIndex = 1;
                    }
                } else if (adSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceIndex = 0;
                }
                if (sourceIndex == 0) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 1) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 2) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Three placeholders are replaced in turn with lossPrice, the numeric reason and the
            // reason text. String.replace swaps every occurrence, and a placeholder missing from
            // the URL leaves it unchanged.
            String urlToReport = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.lossPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossReason))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNotifyUrl);
            AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlToReport);
            CachedRequestBuilder.newBuilder(AppSdk.getApplication()).setUrl(urlToReport).setCallback(s -> reportBidResponse(s)).setListener(e -> reportBidError(e)).build()
                    .send();
        }
        long l = (System.currentTimeMillis() - currentTimeMillis);
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the runnable on the caller's thread only when KsAdSDK has a load manager. Otherwise it
     * marks the load failed and notifies directly, without the hasFinished check or loss notice
     * that failLoad performs.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BidAdLoader
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean serverBidding = isServerBidding();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverBidding;
    }

    /**
     * Returns a fresh, unbuilt builder on each call so callers can add format-specific settings
     * before build(). The reward callback map gets two entries from getRewardUserId and
     * getRewardExtra.
     */
    public KsScene.Builder buildScene() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.positionId));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardUserId());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardExtra());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override // unnamed.BidAdLoader
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override // unnamed.BidAdLoader
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isServerBidding()) {
            String fetchBidToken = fetchBidToken();
            if (TextUtils.isEmpty(fetchBidToken)) {
                failLoadOnMainThread(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709745971617L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback turns every client outcome into either reportBidWin or reportFailure.
            KuaiShouBiddingClient.getInstance().requestBid(fetchBidToken, this.positionId, this.bidExtra, new ResultCallback3() {

                // A bid is accepted only when the result field equals 1 and the bid list is
                // non-empty; only the first AdBids entry is used, and any other bids are ignored.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    String failCode;
                    String failMessage;
                    long currentTimeMillis = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String resultCode = String.valueOf(ksOriginResponse.getResult());
                    String ksErrorMessage = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> ksAdsList = ksOriginResponse.getAdBidsList();
                    // leaving this block without returning reports the bid as failed
                    parseBid:
                    {
                        if (ksOriginResponse.getResult() == 1L && !ksAdsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = ksAdsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                long ksEcpm = adBids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // The win notice URL's placeholder is filled with the raw
                                    // ecpm, not the divided value passed to reportBidWin.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ksEcpm));
                                }
                                try {
                                    // Protobuf messages are immutable, so a modified copy is
                                    // built: the first AdBids gets bidEcpm set to its ecpm and the
                                    // updated win URL, and every other field is copied unchanged.
                                    KuaiShouS2SBiddingBean.KsOriginResponse resetResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ksEcpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                    // bidResponse is stored before reportBidWin, so initBid and
                                    // any later buildScene see the rewritten JSON.
                                    KsBiddingAd.this.bidResponse = JsonFormat.printToString(resetResponse);
                                    Double ecpmDouble = Double.valueOf(adBids.getEcpm() / 100.0d);
                                    KsBiddingAd.reportBidWin(KsBiddingAd.this, KsBiddingAd.this.bidResponse, ecpmDouble, winNoticeUrl, adBids.getLossNoticeUrl());
                                } catch (Exception e) {
                                    resultCode = String.valueOf(512);
                                    ksErrorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break parseBid;
                                }
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1709745971616L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Returning here is the only way to skip the failure report below.
                                return;
                            }
                        }
                    }
                    // An empty code or message is replaced by defaults, code 512 or a fixed text,
                    // so reportFailure always gets non-empty values.
                    if (TextUtils.isEmpty(resultCode)) {
                        failCode = String.valueOf(512);
                    } else {
                        failCode = resultCode;
                    }
                    if (TextUtils.isEmpty(ksErrorMessage)) {
                        failMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        failMessage = ksErrorMessage;
                    }
                    KsBiddingAd.reportFailure(KsBiddingAd.this, failCode, failMessage);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709745971616L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsBiddingAd.reportFailure(KsBiddingAd.this, String.valueOf(510), message);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709745971616L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cast assumes the client always delivers a KuaiShouS2SBiddingBean.Resp;
                    // any other type throws ClassCastException here.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) obj);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709745971616L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onLoadComplete();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BidAdLoader
    public void logAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo ksAd = null;
        // Any Throwable from getAdInfo or from the cast is caught and logged, leaving ksAd null,
        // so nothing is written to the report.
        try {
            ksAd = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ksAd != null) {
            if (ksAd.adBaseInfo != null) {
                // With an app name the ad is recorded with app title, company and package;
                // otherwise only productName becomes the title. The description is set in both
                // cases.
                if (!TextUtils.isEmpty(ksAd.adBaseInfo.appName)) {
                    getReport().setTitle(ksAd.adBaseInfo.appName);
                    getReport().setCompanyName(ksAd.adBaseInfo.corporationName);
                    getReport().setPackageName(ksAd.adBaseInfo.appPackageName);
                } else {
                    getReport().setTitle(ksAd.adBaseInfo.productName);
                }
                getReport().setDescription(ksAd.adBaseInfo.adDescription);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map or a missing key leaves the report unchanged; a present value is stored through
     * its toString.
     */
    public void applyExtra(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                getReport().setExtraInfo(obj.toString());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BidAdLoader
    public void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.winNotifyUrl != null) {
            AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentEcpm());
            String urlToReport = this.winNotifyUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getCurrentEcpm()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.winPrice));
            AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlToReport);
            CachedRequestBuilder.newBuilder(AppSdk.getApplication()).setUrl(urlToReport).setCallback(s -> reportRequest(s)).setListener(e -> reportRequestError(e)).build()
                    .send();
        }
        long l = (System.currentTimeMillis() - currentTimeMillis);
        if (l > 1709745971617L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
