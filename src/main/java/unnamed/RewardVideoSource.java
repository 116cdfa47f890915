/*
 * Loads reward video ads through the GDT SDK as a bidding-capable source layered on BidAdLoader.
 * When bidType is 5 and enabledMode is 1, loadAd gets a buyer id from the SDK, asks GdtS2sBidder
 * for a server-to-server bid, and on the main thread either records the first bid of the first
 * seat through handleBidSuccess or ends the load with an error code and sends a loss notice.
 * Otherwise loadAd completes at once, and onAdLoading and onAdLoaded2 drive client-side bidding
 * through the abstract applyBidResult and startBidding. Win and loss notices fill placeholders in
 * the notify URLs and send them through CachedRequestBuilder. logAdInfo copies fields of the raw
 * JSON response into the report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoSource extends BidAdLoader {

    /**
     * Placeholder tokens replaced inside the notify URLs: indexPlaceholder takes the price,
     * urlPlaceholder takes the ext string and codePlaceholder takes the status code.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String codePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held weakly so this loader does not keep an Activity alive; getActivity refills it whenever
     * the referent has been cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read once when the instance is built, so a later change to the bid type in
     * PositionConfigManager does not affect this loader; the value 1 selects the server-to-server
     * path in loadAd, applyPrice, sendBidRequest, reportWin and isEnabled.
     */
    public final int enabledMode = PositionConfigManager.getInstance().getBidType();

    public RewardVideoSource(Context context, BaseAdLoader2 config,
                             PositionConfigBean.PositionConfigItem positionItem,
                             AdListener listener, ViewState container,
                             String adposition) {
        super(context,
                config,
                positionItem,
                listener,
                container,
                adposition);

        // Fills activityRef as soon as the superclass constructor has run, so hasActivity can
        // answer without a later lookup.
        getActivity();
    }

    /**
     * Volley error callback for the loss notice sent by sendBidRequest; it only writes a debug
     * log.
     */
    private void reportError(VolleyError errorMsg) {
        AppLogger2.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the loss notice; the response body is not parsed, only a debug line is
     * logged.
     */
    private void reportResponse(String response) {
        AppLogger2.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success and failure callbacks for the win notice in reportWin; like the loss callbacks they
     * only log.
     */
    private void reportLoadSuccess(String response) {
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportFailure(VolleyError errorMsg) {
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static forwarders used from the anonymous bid callback in loadAd: this one passes the bid
     * token, price and win and loss URLs to handleBidSuccess.
     */
    public static void notifyBidSuccess(RewardVideoSource source, String token, Double price,
                                        String winUrl, String lossUrl) {
        source.handleBidSuccess(token, price, winUrl, lossUrl);
    }

    /**
     * Passes the combined "code plus message" text to onLoadFailed.
     */
    public static void applyBidToken(RewardVideoSource source, String message) {
        source.onLoadFailed(message);
    }

    /**
     * Ends the current load through finishLoad; postResult calls it before reporting the failure.
     */
    public static void resetAd(RewardVideoSource source) {
        source.finishLoad();
    }

    @Override
    public void reportLoss() {
        // The ext value is the MD5 of the name of loserLoader's ad source, sent with lossPrice and
        // status 1; nothing is sent unless sendBidRequest's conditions hold.
        sendBidRequest(Md5Utils.md5(loserLoader.getAdSource().getName()),
                lossPrice, 1);
    }

    public String getBidToken() {
        // The bid token is the app id of the ad source, so the source must be a GdtAdapter or the
        // cast throws ClassCastException.
        return ((GdtAdapter) getAdSource()).getAppId();
    }

    /**
     * A null map, a missing key or a non-String value leaves the report's extra info unchanged.
     */
    public void applyExtras(Map<String, Object> extras) {

        if (extras != null) {
            Object obj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                getReport().setExtraInfo((String)obj);
            }
        }
    }

    @Override
    public BannerViewContract wrapBidRequest(BannerViewContract rawRequest) {
        return new DelegatingAdCallback(rawRequest);
    }

    @Override
    public boolean hasActivity() {
        // True only if getActivity can resolve an Activity from the context or from the top of the
        // activity stack.
        return getActivity() != null;
    }

    @Override
    public void onAdLoaded2(AdLoader result) {
        super.onAdLoaded2(result);
        // In client-side bidding (a bidding ad while enabledMode is not 1), bidding starts only
        // after the superclass has handled the loaded result.
        if (isBiddingAd() && !isEnabled()) {
            startBidding();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceMap.resolveSourceType(this);
    }

    /**
     * Looks up an Activity only when none is cached or the cached one was collected, preferring
     * the one behind context and falling back to the top activity.
     */
    public Activity getActivity() {
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            // If both lookups return null the reference wraps null, so the next call tries the
            // lookups again.
            activityRef = new WeakReference<>(activity);
        }

        return activityRef.get();
    }

    /**
     * Sends the loss notice only when a loss URL exists, bidType is 5 and enabledMode is 1; any
     * other state makes this a no-op.
     */
    public void sendBidRequest(String ext, int price, int status) {
        if (lossNotifyUrl != null
                && bidType == 5
                && enabledMode == 1) {

            // A price of 0 is written as an empty string; for example price 350, ext "" and status
            // 4 put "350", "" and "4" into the three placeholders. The result is stored back into
            // lossNotifyUrl, so a later call finds no placeholders left and resends the
            // already-filled URL.
            lossNotifyUrl = lossNotifyUrl.replace(
                    indexPlaceholder,
                    price == 0 ? "" : String.valueOf(price))
                    .replace(urlPlaceholder, ext)
                    .replace(codePlaceholder, String.valueOf(status));
            AppLogger2.debug(
                    TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNotifyUrl
            );
            CachedRequestBuilder.newBuilder(
                    AppSdk.getApplication())
                    .setUrl(lossNotifyUrl)
                    .setCallback(response -> reportResponse(response))
                    .setListener(error -> reportError(error))
                    .build()
                    .send();
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    /**
     * Sets the eCPM from the source that matches the bid mode: with bidType other than 5 it parses
     * priceStr, and an unparsable string leaves the eCPM unchanged because the exception is
     * swallowed.
     */
    public void applyPrice(int price, String priceStr) {
        if (bidType != 5) {
            try {
                updateEcpm(Double.valueOf(priceStr));
            } catch (Exception e) {}
        } else {
            // In server-to-server mode only the bidPrice stored from the bid response is used; if
            // no bid has been stored the eCPM is left as it was.
            if (enabledMode == 1) {
                if (bidPrice != null) {
                    updateEcpm(bidPrice);
                }
            } else if (price != -1) {
                updateEcpm((double) price / 100);
            }
        }
    }

    @Override
    public AdView2 wrapResponse(AdView2 real) {
        return new AdViewWrapper(real);
    }

    /**
     * Client-side bidding hooks for subclasses: applyBidResult receives the outcome chosen in
     * onAdLoading, and startBidding is called from onAdLoaded2.
     */
    public abstract void applyBidResult(String price, int dispatchType);
    public abstract void startBidding();

    @Override
    public boolean isEnabled() {
        return enabledMode == 1;
    }

    @Override
    public void loadAd() {
        // Outside bidType 5 no server bid is made; clearing sourceId and bidPrice keeps values
        // from an earlier bid out of this load before it completes.
        if (bidType != 5) {
            sourceId = null;
            bidPrice = null;
            onLoadComplete();
            return;
        }

        // Same early completion when the configured bid mode is not server-to-server.
        if (enabledMode != 1) {
            sourceId = null;
            bidPrice = null;
            onLoadComplete();
            return;
        }

        // An empty parameter map is passed to getBuyerId.
        final Map<String,Object> param = new HashMap<String,Object>();
        String buyId = GDTAdSdk.getGDTAdManger().getBuyerId(param);
        // Without a buyer id no bid request can be made, so the load fails and is finished at
        // once.
        if(TextUtils.isEmpty(buyId)){
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad();
            return;
        }

        // Requests a server-to-server bid with the app id, position id, buyer id and bidExtra; the
        // callback below receives the parsed response or an error code.
        GdtS2sBidder.getInstance().requestBid(
                getBidToken(),
                positionId,
                buyId,
                bidExtra,
                new ResultCallback3() {
                    @Override
                    public void onSuccess(Object result) {
                        GDTS2SBiddingBean.Resp response =
                                (GDTS2SBiddingBean.Resp) result;

                        // The response is handled on the main thread, so the listener callbacks
                        // triggered from here run there.
                        HandlerUtils.runOnMainThread(
                                () -> {
                                    final String id = response.getToken();

                                    // Only the first bid of the first seat is taken into account.
                                    List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                                    if (!seatbidList.isEmpty()) {
                                        List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                        if (!bidList.isEmpty()) {
                                            GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                            // Inside the try, any exception from reading or
                                            // reporting the bid makes it fall through to the
                                            // failure path below.
                                            if (String.valueOf(bid.getPrice()) != null) {
                                                try {
                                                    // The bid price is divided by 100 before it is
                                                    // reported; for example 1234 becomes 12.34.
                                                    Double price3 = bid.getPrice() / 100.0;
                                                    notifyBidSuccess(RewardVideoSource.this, id, price3, bid.getNurl(), bid.getLurl());
                                                    // Returning here skips the failure handling, so a
                                                    // usable bid never sends a loss notice.
                                                    return;
                                                } catch (Exception e) {}
                                            }
                                        }
                                    }

                                    // Reached when there is no seat, no bid or an exception; the
                                    // default code is 512 unless the response carries a non-empty
                                    // nbr code.
                                    String errorCode2 = String.valueOf(512);
                                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // The nbr value becomes the reported code, and when it equals
                                    // one of the known codes below, the matching text is appended
                                    // to the message.
                                    if (!TextUtils.isEmpty(response.getNbr())) {
                                        errorCode2 = response.getNbr();
                                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode2)) {
                                            errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                    }
                                    postResult(errorCode2, errorMsg);
                                }
                        );
                    }

                    @Override
                    public void onError(String errorCode) {
                        // Transport or request errors are reported with code 510 and the error
                        // string as the message.
                        postResult(String.valueOf(510), errorCode);
                    }

                    // Shared failure path: on the main thread it finishes the load, then reports
                    // "code plus separator plus message" to onLoadFailed, then sends a loss notice
                    // with price 0 (written as empty) and status 4.
                    private void postResult(final String errorCode, final String errorMsg) {
                        HandlerUtils.runOnMainThread(
                                () -> {
                                    resetAd(RewardVideoSource.this);
                                    applyBidToken(RewardVideoSource.this,
                                            errorCode +
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                    errorMsg
                                    );

                                    sendBidRequest(
                                            "",
                                            0,
                                            4);
                                }
                        );
                    }
                }
        );
    }

    /**
     * Builds the SDK ad object; playPolicy 0 passes no play-complete flag, 1 passes false and any
     * other value passes true.
     */
    public RewardVideoAD createRewardVideoAd(
            Context context,
            String token,
            RewardVideoADListener listener,
            String outerId) {
        final Boolean foreseePlayCompleteCallback;
        if (playPolicy != 0) {
            foreseePlayCompleteCallback = playPolicy != 1;
        } else {
            foreseePlayCompleteCallback = null;
        }

        final RewardVideoAD rewardVideo;
        // Without an outer id the constructor with or without the flag is chosen; with an outer id
        // a flag is required, so true is passed when playPolicy is 0.
        if (TextUtils.isEmpty(outerId)) {
            if (foreseePlayCompleteCallback == null) {
                rewardVideo = new RewardVideoAD(
                        context,
                        token,
                        listener);
            }
            else {
                rewardVideo = new RewardVideoAD(
                        context,
                        token,
                        listener,
                        foreseePlayCompleteCallback);
            }
        } else {
            if (foreseePlayCompleteCallback != null) {
                rewardVideo = new RewardVideoAD(
                        context,
                        token,
                        listener,
                        foreseePlayCompleteCallback,
                        outerId);
            } else {
                rewardVideo = new RewardVideoAD(
                        context,
                        token,
                        listener,
                        true,
                        outerId);
            }
        }

        // Every ad built here gets server-side verification options carrying the user id and
        // custom data.
        rewardVideo.setServerSideVerificationOptions(
                new ServerSideVerificationOptions
                        .Builder()
                        .setUserId(getUserId())
                        .setCustomData(getCustomData())
                        .build()
        );

        return rewardVideo;
    }

    /**
     * An AdEventListener receives the code and message in a StatusInfo; any other listener gets
     * only onAdFailed without detail, and a null listener is ignored.
     */
    public void notifyError(int code, String errorMsg) {
        if (adListener != null) {
            if (adListener instanceof AdEventListener) {
                ((AdEventListener)adListener).onAdLoadFailed(
                        new StatusInfo(code, errorMsg));
            } else {
                adListener.onAdFailed();
            }
        }
    }

    /**
     * Copies three top-level fields and two fields of a nested JSON string from the raw response
     * into a new object; a response that is not a JSONObject or has a malformed nested string
     * throws, and the Throwable catch logs it.
     */
    @Override
    public void logAdInfo() {
        JSONObject jsonObject = null;
        try {
            JSONObject nativeResponse = (JSONObject) getRawResponse();
            if (nativeResponse != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        nativeResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        nativeResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        nativeResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                // The nested field is itself a JSON string that is parsed here; if it is absent,
                // the given default string is parsed instead.
                JSONObject extRes = new JSONObject(nativeResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (AppSdk.isDebug()) {
                AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (jsonObject != null ? jsonObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        finally {
            // Runs even after an exception, so a partly filled jsonObject still updates the
            // report, while a missing raw response leaves the report untouched.
            if (jsonObject != null) {
                getReport().setResponseId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReport().setResponseCode(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReport().setResponseSource(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                // Ext id and ext source are set to null when the copied field is absent, otherwise
                // to its value.
                if (jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null) == null) {
                    getReport().setExtId(null);
                }
                else {
                    getReport().setExtId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                if (jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null) == null) {
                    getReport().setExtSource(null);
                }
                else {
                    getReport().setExtSource(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
            }
        }
    }

    @Override
    public void onAdLoading(AdLoader result) {
        super.onAdLoading(result);

        // In client-side bidding, the loaded source's name picks which of two result strings goes
        // to applyBidResult, with lossPrice as the dispatch type.
        if (isBiddingAd() && !isEnabled()) {
            applyBidResult(
                    result.getAdSource()
                            .getName()
                            .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})
                            , lossPrice);
        }
    }

    @Override
    public void reportWin() {
        // Same gate as the loss notice: a win URL must exist, bidType must be 5 and enabledMode
        // must be 1.
        if (winNotifyUrl != null
                && bidType == 5
                && enabledMode == 1) {

            // Only the price placeholder is filled, and a winPrice of 0 becomes an empty string;
            // the filled URL replaces winNotifyUrl.
            winNotifyUrl = winNotifyUrl.replace(
                    indexPlaceholder,
                    winPrice == 0 ? "" : String.valueOf(winPrice));
            CachedRequestBuilder.newBuilder(
                    AppSdk.getApplication())
                    .setUrl(winNotifyUrl)
                    .setCallback(response -> reportLoadSuccess(response))
                    .setListener(error -> reportFailure(error))
                    .build()
                    .send();
        }
    }

    /**
     * Named bid-stage numbers from 1 to 5 plus -1 for none; the bidType checks in this class
     * compare against the literal 5, the same value as FIFTH.
     */
    public interface BidStage {
        int FIFTH = 5;
        int SECOND = 2;
        int NONE = -1;
        int FOURTH = 4;
        int THIRD = 3;
        int FIRST = 1;
    }
}
