/*
 * Runs a server-side bidding round for a TTAdSdk placement and then loads the won ad through an
 * AdSlot. loadAd checks that the ad is enabled and that getBidToken is non-empty, then sends the
 * token through CsjBiddingClient. Its callback posts the reply through
 * HandlerUtils.runOnMainThread and turns it into either notifyBidResult, which hands markup, price
 * and notice URL lists to initBid, or postFailure with a numeric code. The markup kept in bidAdm
 * is later price-filled by runLoadFlow and attached to the slot by buildAdSlot. Win, loss and
 * timeout notices are JSON arrays of URLs that reportWin, reportLoss and markTimeout expand,
 * sending one HTTP request per URL and only logging the replies.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must supply getBidToken; the bidding request, slot building and notice sending shown
 * here are shared by them through BidAdLoader.
 */
public abstract class CsjBiddingTask extends BidAdLoader {

    /**
     * Ad markup from the latest bid response, written by processResponse even when the bid fails;
     * runLoadFlow fills a price placeholder in it and buildAdSlot passes it to withBid only when
     * it is non-empty.
     */
    public String bidAdm;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    public boolean renderControlEnabled;

    /**
     * Token sent to CsjBiddingClient; a null or empty value makes loadAd fail at once with code
     * 504 without any network call.
     */
    public abstract String getBidToken();

    public CsjBiddingTask(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String positionId) {
        super(context, source, item, listener, viewState, positionId);
    }

    /**
     * Returns null at this level, so logAdInfo's fallback records no class name unless a subclass
     * overrides this method.
     */
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success callback for each win notice request sent by reportWin; it logs a fixed message and
     * does not include the response body.
     */
    private void reportWinInner(String url) {
        long start = System.currentTimeMillis();
        try {
            AppLogger2.debug(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error callback for the loss notice requests sent by markTimeout; it logs a fixed message
     * under a suffixed tag and ignores the error details.
     */
    private void reportError(VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            AppLogger2.debug(
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error callback for the loss notice requests sent by reportLoss; the VolleyError itself is
     * not logged.
     */
    private void reportNetworkError(VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            AppLogger2.debug(
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the bid callback to pass the parsed bid to initBid on the given task;
     * a null adapter throws NullPointerException. winUrls and lossUrls arrive as JSON array
     * strings.
     */
    public static void notifyBidResult(CsjBiddingTask adapter, String admMarkup, Double bidPrice, String winUrls, String lossUrls) {
        long start = System.currentTimeMillis();
        try {
            adapter.initBid(admMarkup, bidPrice, winUrls, lossUrls);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success callback for reportLoss requests; like the other notice callbacks it logs only fixed
     * text.
     */
    private void reportResponse(String response) {
        long start = System.currentTimeMillis();
        try {
            AppLogger2.debug(
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts winPrice into the unit written into the markup, substitutes it into bidAdm unless
     * position config is disabled, logs the request state, and only then runs the inherited load
     * flow so the loader sees the filled markup.
     */
    @Override
    public void runLoadFlow() {
        long start = System.currentTimeMillis();
        try {
            // Divides by 1000 and then by 100; for example a winPrice of 250000 gives 250000 /
            // 1000 = 250, then 250 / 100 = 2.5, which is inserted as "2.5".
            double win = this.winPrice / 1000.0d / 100.0d;
            // When config reports disabled, bidAdm is left untouched and only the status is
            // logged.
            if (PositionConfigManager.getInstance().isDisabled()) {
                AppLogger2.debug(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadStatus() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                // Requires bidAdm to be non-null here, so a successful bid must have set it before
                // runLoadFlow runs on this branch; otherwise this throws NullPointerException.
                this.bidAdm = this.bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(win));
                AppLogger2.debug(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + win + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            // Called after the substitution on both branches, so the parent flow always works with
            // the final markup.
            super.runLoadFlow();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends every loss notice URL after filling in the loss price and the name reported for the
     * competing loader.
     */
    @Override
    public void reportLoss() {
        long start = System.currentTimeMillis();
        try {
            // Nothing is sent when no loss URL list was recorded or the ad is disabled.
            if (this.lossNotifyUrl == null || !isAdEnabled()) {
                return;
            }
            // Stays empty when there is no competing loader or its SDK key matches none of the
            // five known keys, so the placeholder is then replaced with an empty string.
            String winner = "";
            AdLoader adLoader = this.loserLoader;
            if (adLoader != null) {
                // getSource() and getSdkKey() must both be non-null here, since the key is hashed
                // below.
                String loserType = adLoader.getSource().getSdkKey();
                // maps the source type of the other loader to the name reported in the notice
                int c = -1;
                // Switches on the key's hash and then confirms with equals, so a different key
                // with the same hash still falls to c = -1.
                switch (loserType.hashCode()) {
                    case -1818601297:
                        if (loserType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                        }
                        break;
                    case -660666483:
                        if (loserType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                        }
                        break;
                    case 70423:
                        if (loserType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                        }
                        break;
                    case 93498907:
                        if (loserType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 3;
                        }
                        break;
                    case 1202078029:
                        if (loserType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 4;
                        }
                        break;
                    default:
                        break;
                }
                // Each matched key index selects its own fixed name; c = -1 leaves winner
                // unchanged.
                if (c == 0) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 3) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 4) {
                    winner = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // lossNotifyUrl is expected to be a JSON array of URL strings, the form
            // processResponse builds with JSON.toJSONString; a null result sends nothing.
            List<String> parseArray = JSON.parseArray(this.lossNotifyUrl, String.class);
            if (parseArray != null) {
                for (String lossUrl : parseArray) {
                    // Three placeholders are replaced in order: one with fixed text, one with
                    // lossPrice and one with the winner name, each replacing every occurrence in
                    // the URL.
                    String url = lossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.lossPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), winner);
                    AppLogger2.debug(
                            this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner
                    );
                    ((CachedRequestBuilder) CachedRequestBuilder.newBuilder(AppSdk.getApplication())
                            .setUrl(url)
                            .setCallback(response -> reportResponse(response))
                            .setListener(volleyError -> reportNetworkError(volleyError))
                            .build()).send();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always permits loading; any gating happens in loadAd through isAdEnabled and the bid token
     * check.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always permits showing at this level.
     */
    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds prime rit and load sequence to the caller's builder only when auto switch is on;
     * otherwise the builder is left unchanged and only the code id is logged.
     */
    public void applyBuilderParams(AdSlot.Builder builder) {
        long start = System.currentTimeMillis();
        try {
            if (PositionConfigManager.getInstance().isAutoSwitch()) {
                AppLogger2.info(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq
                );
                // Mutates the passed builder in place, so it must be called before build(), as
                // buildAdSlot does.
                builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
            } else {
                AppLogger2.info(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the request slot for one ad, sized to the app screen by default and to the splash
     * container once that container has been laid out.
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        try {
            // Screen sizes are in pixels; image size takes pixels while express view size is
            // converted to dp below.
            int w = ScreenUtils.getAppScreenWidth();
            int h = ScreenUtils.getAppScreenHeight();
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(w, h)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h))
                    .setUserID(getUserId())
                    .setMediaExtra(getMediaExtra())
                    .setOrientation(1);
            // Order matters: auto switch params, render control and bid markup are added before
            // the splash size override, and build() runs last so all of them reach the slot.
            applyBuilderParams(builder);
            if (this.renderControlEnabled)
                builder.supportRenderControl();
            // A slot without markup is built as a plain request with no bid attached.
            if (!TextUtils.isEmpty(this.bidAdm))
                builder.withBid(this.bidAdm);
            // For splash ads the accepted size follows the container; for example a 1080x1920 px
            // container at density 3 gives an express size of 360x640 dp.
            if (getAdSourceType() == AdSourceType.SPLASH && this.viewState != null) {
                ViewGroup container = this.viewState.getContainer();
                // With no container the screen sizes set above stay in place.
                if (container != null) {
                    int containerW = container.getWidth();
                    int containerH = container.getHeight();
                    // A container that has not been measured yet reports 0, so both sides must be
                    // positive before its size is used.
                    if (containerW > 0 && containerH > 0) {
                        builder.setImageAcceptedSize(containerW, containerH)
                                .setExpressViewAcceptedSize(SizeUtils.px2dp(containerW), SizeUtils.px2dp(containerH));
                    } else {
                        // Falls back to the same screen sizes already set, keeping the splash slot
                        // at full screen.
                        builder.setImageAcceptedSize(w, h)
                                .setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h));
                    }
                }
            }
            return builder.build();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Pulls a nested JSON string out of the bid response, adds two fields from the outer object,
     * and records five of its fields into the report.
     */
    @Override
    public void logAdInfo() {
        long start = System.currentTimeMillis();
        JSONObject info = null;
        try {
            // A bid response of another type throws ClassCastException, which the catch below
            // handles.
            JSONObject bidResponseJson = (JSONObject) getBidResponseJson();
            if (bidResponseJson != null && bidResponseJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Parses the nested field as its own JSON object, so a malformed value throws and
                // leaves info null.
                info = new JSONObject(bidResponseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidResponseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidResponseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // On any failure only an error line is logged and, if an ad object exists, its class
            // name is recorded instead.
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdObject() != null) {
                getReport().recordClassName(getAdObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception, so fields are recorded whenever info was created,
            // including when a later put failed.
            if (info != null) {
                getReport().recordPlatform(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReport().recordSlot(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReport().recordChannel(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReport().recordErrorCode(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getReport().recordMessage(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the win and loss notify values from the extras map, logs both, and records each only
     * when it is a String; a null map does nothing.
     */
    public void handleExtras(Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        try {
            if (extras != null) {
                Object winObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object lossObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StringBuilder sb = new StringBuilder();
                AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(winObj).toString());
                StringBuilder sb2 = new StringBuilder();
                AppLogger2.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lossObj).toString());
                // Non-string or missing values are logged but not recorded.
                if (winObj instanceof String)
                    getReport().recordWinNotify((String) winObj);
                if (lossObj instanceof String)
                    getReport().recordLossNotify((String) lossObj);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the bid: a disabled ad completes immediately, a missing token fails with 504, and
     * otherwise a bidding request is sent whose reply arrives through the callback below.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        try {
            if (!isAdEnabled()) {
                // Completes without a bid and without posting a failure.
                onLoadComplete();
            } else if (TextUtils.isEmpty(getBidToken())) {
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Each callback step wraps its own timing; all outcomes end in notifyBidResult or
                // postFailure.
                ResultCallback3 callback = new ResultCallback3() {
                    // The result object must be a CSJS2SBiddingBean.Resp; anything else throws
                    // ClassCastException here.
                    @Override
                    public void onSuccess(Object o) {
                        long start = System.currentTimeMillis();
                        try {
                            dispatchResponse((CSJS2SBiddingBean.Resp) o);
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1709745971664L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // Moves response handling onto the thread HandlerUtils.runOnMainThread
                    // targets, since processResponse writes bidAdm and triggers loader callbacks.
                    public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        try {
                            HandlerUtils.runOnMainThread(() -> processResponse(resp));
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1709745971664L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // Turns the bid reply into a bid result when the status matches the success
                    // value and markup is present; every other case ends in postFailure with the
                    // status code.
                    private void processResponse(CSJS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        try {
                            String code = String.valueOf(resp.getStatusCode());
                            // Falls back to code 512 only when the string form of the status is
                            // empty.
                            if (TextUtils.isEmpty(code)) {
                                code = String.valueOf(512);
                            }
                            // Stored before the status check, so a failed reply still overwrites
                            // any earlier markup.
                            bidAdm = resp.getAdm();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(bidAdm)) {
                                try {
                                    // The price is parsed from its string form; a parse failure
                                    // switches the code to 512 and falls through to the failure
                                    // path.
                                    Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                    ProtocolStringList winList = resp.getWinNoticeUrlList();
                                    ProtocolStringList lossList = resp.getLossNoticeUrlList();
                                    // Notice URL lists are serialized to JSON array strings, the
                                    // form reportWin, reportLoss and markTimeout parse back with
                                    // JSON.parseArray.
                                    notifyBidResult(CsjBiddingTask.this, bidAdm, price, JSON.toJSONString(winList), JSON.toJSONString(lossList));
                                    // Returning here skips the failure report below.
                                    return;
                                } catch (Exception ex) {
                                    code = String.valueOf(512);
                                }
                            }
                            // An empty description is replaced with fixed text before the failure
                            // is posted.
                            String desc = resp.getDesc();
                            postFailure(code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1709745971664L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // Transport failures are reported with code 510, using fixed text when the
                    // message is empty.
                    @Override
                    public void onError(String message) {
                        long start = System.currentTimeMillis();
                        try {
                            if (TextUtils.isEmpty(message))
                                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            postFailure(String.valueOf(510), message);
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1709745971664L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };
                // The verify flag selects the custom request, which also sends this.extra; both
                // variants use the same token, appId, codeId and callback.
                if (PositionConfigManager.getInstance().isVerifyFlag()) {
                    CsjBiddingClient.Holder.INSTANCE.requestCustomBidding(getBidToken(), this.appId, this.codeId, this.extra, callback);
                } else {
                    CsjBiddingClient.Holder.INSTANCE.requestBidding(getBidToken(), this.appId, this.codeId, callback);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands the code and message to loadAndReport through HandlerUtils.runOnMainThread, so
     * failures from loadAd and from the callback reach it the same way.
     */
    public final void postFailure(final String code, final String message) {
        long start = System.currentTimeMillis();
        try {
            HandlerUtils.runOnMainThread(() -> loadAndReport(code, message));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error callback for reportWin requests; it logs fixed text only.
     */
    private void reportFailure(VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            AppLogger2.debug(
                    this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success callback for markTimeout requests; the response body is not logged.
     */
    private void reportSuccess(String item) {
        long start = System.currentTimeMillis();
        try {
            AppLogger2.debug(
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the failure code and message from postFailure despite its parameter names; when
     * skipReport is set nothing happens.
     */
    private void loadAndReport(String appId, String resultUrl) {
        long start = System.currentTimeMillis();
        try {
            if (skipReport) {
                return;
            }
            prepareRequest();
            // Code and message are joined with a fixed separator into one impression report.
            reportImpression(appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUrl);
            // Loss notices go out after the failure is reported, subject to reportLoss's own
            // checks.
            reportLoss();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates a TTAdNative bound to this loader's context from the SDK's ad manager.
     */
    public TTAdNative createAdNative2() {
        long start = System.currentTimeMillis();
        try {
            return TTAdSdk.getAdManager().createAdNative(this.context);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Marks the timeout through the parent first, then sends every loss notice URL with one
     * placeholder replaced; unlike reportLoss it does not check isAdEnabled or fill price and
     * winner.
     */
    @Override
    public void markTimeout() {
        long start = System.currentTimeMillis();
        try {
            super.markTimeout();
            // A null lossNotifyUrl makes parseArray return null, so no request is sent.
            List<String> parseArray = JSON.parseArray(this.lossNotifyUrl, String.class);
            if (parseArray != null) {
                for (String winUrl : parseArray) {
                    // Only this single replacement is applied before the URL is sent.
                    winUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.debug(
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl
                    );
                    ((CachedRequestBuilder) CachedRequestBuilder.newBuilder(AppSdk.getApplication())
                            .setUrl(winUrl)
                            .setCallback(response -> {
                                reportSuccess(response);
                            })
                            .setListener(volleyError -> {
                                reportError(volleyError);
                            })
                            .build()).send();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends each URL from winNotifyUrl unchanged when it is set and the ad is enabled; replies and
     * errors are only logged.
     */
    @Override
    public void reportWin() {
        long start = System.currentTimeMillis();
        try {
            if (this.winNotifyUrl != null && isAdEnabled()) {
                // winNotifyUrl must be a JSON array of strings as built in processResponse.
                List<String> parseArray = JSON.parseArray(this.winNotifyUrl, String.class);
                if (parseArray != null) {
                    // Requests are sent one after another without waiting for replies, so the
                    // order of responses is not fixed.
                    for (String reportUrl : parseArray) {
                        ((CachedRequestBuilder) CachedRequestBuilder.newBuilder(AppSdk.getApplication())
                                .setUrl(reportUrl)
                                .setCallback(response -> reportWinInner(response))
                                .setListener(volleyError -> reportFailure(volleyError))
                                .build()).send();
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
