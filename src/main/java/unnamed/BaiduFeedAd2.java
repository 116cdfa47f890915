/*
 * Loads a Baidu native feed ad through BaiduNativeManager, keeps the first returned
 * NativeResponse, and hands it to the ad framework wrapped in a NativeAdWrapper that later drives
 * display and bidding reports. loadAd starts the request, and the anonymous FeedAdListener
 * callbacks record the error, or the response, price and ad data, through the static helpers at
 * the end, which read and write this instance's fields, then notify the shared listener. show
 * binds the activity and wraps the listener so that reset reports a bidding win, while
 * reportBiddingFail reports a loss to the same response. Every method wraps its body in a
 * try/finally timing block that prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader whose state lives in two places: nativeResponse here, and adData, listener,
 * codeId, logTag and context inherited from BaseAdLoader.
 */
public class BaiduFeedAd2 extends BaseAdLoader {

    /**
     * Built once in the constructor and reused by every loadAd call, so all requests from one
     * instance go to the same codeId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; reset and reportBiddingFail check for
     * null so they do nothing before a successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, BaseAdLoader2 baseAdLoader,
                        PositionConfigBean.PositionConfigItem positionConfig, AdListener listener,
                        ViewState viewState, String appSid) {
        super(context, baseAdLoader, positionConfig, listener, viewState, appSid);
        // Reads the inherited codeId only after the superclass constructor has run, so the manager
        // gets whatever value the base class holds at that point.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public boolean isReady() {
        // Timing pattern used throughout: the start time is taken before the try, and the finally
        // block runs on both return and exception, so the delegated result or thrown error passes
        // through unchanged.
        final long enter_aT6pGQ5f = System.currentTimeMillis();
        try {
            // Readiness is decided entirely by the base class; this loader adds no checks of its
            // own.
            return super.isReady();
        } finally {
            final long cost_aT6pGQ5f = System.currentTimeMillis() - enter_aT6pGQ5f;
            if (cost_aT6pGQ5f > 1709745971734L) {
                System.out.println(cost_aT6pGQ5f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long enter_AnKNK6V2 = System.currentTimeMillis();
        try {
            // Constant answer: this loader always reports the FEED source type, whatever has been
            // loaded.
            return AdSourceType.FEED;
        } finally {
            final long cost_AnKNK6V2 = System.currentTimeMillis() - enter_AnKNK6V2;
            if (cost_AnKNK6V2 > 1709745971734L) {
                System.out.println(cost_AnKNK6V2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd() {
        final long enter_eBJtc1HM = System.currentTimeMillis();
        try {
            // Parameters are rebuilt from the base builder on each call, so changes to the
            // builder's inputs take effect on the next load.
            RequestParameters rp = buildRequestParameters().build();
            // The app sid is set on the shared manager right before each request, so the request
            // uses the current config value.
            nativeManager.setAppSid(AppSdk.getConfig().getServerTime());
            // The outcome arrives only through these callbacks; loadAd returns without waiting,
            // and callers learn the result through the listener notifications.
            nativeManager.loadFeedAd(rp, new BaiduNativeManager.FeedAdListener() {

                @Override
                public void onNativeFail(int i, String s) {
                    final long enter_VbtIACkD = System.currentTimeMillis();
                    try {
                        // Error text is the numeric code, then a decoded separator, then the SDK's
                        // message, so logs and stored errors carry both parts.
                        String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLogger2.error(getLogTagForFail(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // The error is stored before notifying, so anything reacting to the
                        // failure notification can already read the message.
                        setLoadError(BaiduFeedAd2.this, message);
                        notifyLoadFailed(BaiduFeedAd2.this);
                    } finally {
                        final long cost_VbtIACkD = System.currentTimeMillis() - enter_VbtIACkD;
                        if (cost_VbtIACkD > 1709745971735L) {
                            System.out.println(cost_VbtIACkD + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    final long enter_xLshOCH3 = System.currentTimeMillis();
                    try {
                        AppLogger2.info(getLogTagForLoad(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null or empty list counts as a failed load: the error is set, failure
                        // is notified, and nativeResponse keeps its previous value because the
                        // method returns before assigning it.
                        if (list == null || list.size() == 0) {
                            setNoAdError(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            notifyLoadEmpty(BaiduFeedAd2.this);
                            return;
                        }
                        // Only index 0 is kept; with a list of three responses the other two are
                        // dropped without being reported to the SDK.
                        setNativeResponse(BaiduFeedAd2.this, list.get(0));
                        // Price is set only when the base class reports success; otherwise the
                        // ecpm keeps whatever value it had before this callback.
                        if (isLoadSuccess()) {
                            // The SDK supplies the ECPM level as a string, and parsePrice turns it
                            // into the double stored through setEcpm.
                            double ecpm = parsePrice(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                            setEcpm(BaiduFeedAd2.this, ecpm);
                        }
                        // adData is what show later uses; it is built here with the loader's
                        // original context, which show swaps for the displaying activity.
                        setBiddingAd(BaiduFeedAd2.this, new NativeAdWrapper(getContextField(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdLoaderForFeed(BaiduFeedAd2.this)));
                        // The null check and the notify call read the same listener field through
                        // two helpers, so they always agree on the listener.
                        if (getListenerForLoad(BaiduFeedAd2.this) != null) {
                            getListenerForLoaded(BaiduFeedAd2.this).onAdLoaded();
                        }
                    } finally {
                        final long cost_xLshOCH3 = System.currentTimeMillis() - enter_xLshOCH3;
                        if (cost_xLshOCH3 > 1709745971735L) {
                            System.out.println(cost_xLshOCH3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNoAd(int i, String s) {
                    final long enter_IQLSdNO2 = System.currentTimeMillis();
                    try {
                        // Built the same way as the failure message: code, decoded separator, then
                        // SDK text.
                        String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLogger2.error(getLogTagForNoAd(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A no-fill answer takes the same path as a request failure, setError then
                        // notifyLoadFailed, so callers cannot tell the two apart by notification
                        // alone.
                        setNoAdMessage(BaiduFeedAd2.this, message);
                        notifyNoAd(BaiduFeedAd2.this);
                    } finally {
                        final long cost_IQLSdNO2 = System.currentTimeMillis() - enter_IQLSdNO2;
                        if (cost_IQLSdNO2 > 1709745971735L) {
                            System.out.println(cost_IQLSdNO2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    final long enter_tnjl2ARc = System.currentTimeMillis();
                    try {
                        AppLogger2.info(getLogTagForVideoSuccess(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        final long cost_tnjl2ARc = System.currentTimeMillis() - enter_tnjl2ARc;
                        if (cost_tnjl2ARc > 1709745971735L) {
                            System.out.println(cost_tnjl2ARc + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    final long enter_1DWfKvhS = System.currentTimeMillis();
                    try {
                        AppLogger2.error(getLogTagForVideoFail(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        final long cost_1DWfKvhS = System.currentTimeMillis() - enter_1DWfKvhS;
                        if (cost_1DWfKvhS > 1709745971735L) {
                            System.out.println(cost_1DWfKvhS + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onLpClosed() {
                    final long enter_S7OZHfB6 = System.currentTimeMillis();
                    try {
                        AppLogger2.info(getLogTagForLpClosed(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForClose(BaiduFeedAd2.this) != null) {
                            getListenerForLpClose(BaiduFeedAd2.this).onAdClosed();
                        }
                    } finally {
                        final long cost_S7OZHfB6 = System.currentTimeMillis() - enter_S7OZHfB6;
                        if (cost_S7OZHfB6 > 1709745971735L) {
                            System.out.println(cost_S7OZHfB6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            final long cost_eBJtc1HM = System.currentTimeMillis() - enter_eBJtc1HM;
            if (cost_eBJtc1HM > 1709745971734L) {
                System.out.println(cost_eBJtc1HM + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void show(Activity activity) {
        final long enter_exMFALtj = System.currentTimeMillis();
        try {
            // When nothing has loaded, adData is null and the listener wiring is skipped, but
            // loadState is still set and dispatchShow still runs.
            if (adData != null) {
                // The wrapper was built with the loader's context; rendering needs the activity
                // passed in, so the context is replaced before display.
                if (adData instanceof NativeAdWrapper) {
                    ((NativeAdWrapper) adData).setContext(activity);
                }
                // Only reset is overridden; every other callback goes through ListenerChain to the
                // original listener unchanged.
                adData.setListener(new ListenerChain(listener, null) {

                    @Override
                    public void reset() {
                        final long enter_AcqK3ttx = System.currentTimeMillis();
                        try {
                            // The chained reset runs first, so the outer listener's behavior
                            // happens before the bidding win is reported.
                            super.reset();
                            // The win is reported only after a successful load that produced a
                            // response, so no report happens for a failed or empty load.
                            if (BaiduFeedAd2.this.isLoadSuccess() && getNativeResponse(BaiduFeedAd2.this) != null) {
                                AppLogger2.debug(getLogTagForShow(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getPositionConfig().getCpAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduFeedAd2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                                // The response's own ECPM level is sent back as the winning price;
                                // for example, a response that loaded at level "500" reports a win
                                // at "500".
                                getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                            }
                        } finally {
                            final long cost_AcqK3ttx = System.currentTimeMillis() - enter_AcqK3ttx;
                            if (cost_AcqK3ttx > 1709745971740L) {
                                System.out.println(cost_AcqK3ttx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }
            // loadState is set to 2 before dispatchShow, so anything dispatchShow triggers already
            // sees the new state.
            loadState = 2;
            dispatchShow();
        } finally {
            final long cost_exMFALtj = System.currentTimeMillis() - enter_exMFALtj;
            if (cost_exMFALtj > 1709745971734L) {
                System.out.println(cost_exMFALtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        final long enter_m1N3mAwD = System.currentTimeMillis();
        try {
            // Reads one field of the loaded response by reflection, with the field name produced
            // by StringDecoder; any reflection failure propagates to the caller as Throwable.
            return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        } finally {
            final long cost_m1N3mAwD = System.currentTimeMillis() - enter_m1N3mAwD;
            if (cost_m1N3mAwD > 1709745971734L) {
                System.out.println(cost_m1N3mAwD + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        final long enter_Cho0FpKs = System.currentTimeMillis();
        try {
            // Base-class bookkeeping runs first, then the SDK-specific loss report.
            super.reportBiddingFail(adLoader);
            // Without a loaded response there is nothing to report to the SDK, so only the base
            // call takes effect.
            if (nativeResponse != null) {
                // The loss price comes from the base class's price status, not from this
                // response's ECPM level.
                String failPrice = getPriceStatus();
                // Statistics about the given loader are gathered into a map that is both logged
                // and sent with the loss report.
                HashMap<String, Object> params = collectLoaderStats(adLoader);
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getCpAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + failPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
                // Sends the loss price and the same params map that was just logged to the SDK.
                nativeResponse.biddingFail(failPrice, params);
            }
        } finally {
            final long cost_Cho0FpKs = System.currentTimeMillis() - enter_Cho0FpKs;
            if (cost_Cho0FpKs > 1709745971734L) {
                System.out.println(cost_Cho0FpKs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used for the no-fill callback; it raises the same load-failed notification as a request
     * failure.
     */
    public static void notifyNoAd(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_G9ovubtG = System.currentTimeMillis();
        try {
            baiduFeedAd2.notifyLoadFailed();
        } finally {
            final long cost_G9ovubtG = System.currentTimeMillis() - enter_G9ovubtG;
            if (cost_G9ovubtG > 1709745971734L) {
                System.out.println(cost_G9ovubtG + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static setters like this let the anonymous listener store state on the outer instance; this
     * one records the request-failure message through setError.
     */
    public static void setLoadError(BaiduFeedAd2 baiduFeedAd2, String message) {
        final long enter_K98dRP6c = System.currentTimeMillis();
        try {
            baiduFeedAd2.setError(message);
        } finally {
            final long cost_K98dRP6c = System.currentTimeMillis() - enter_K98dRP6c;
            if (cost_K98dRP6c > 1709745971734L) {
                System.out.println(cost_K98dRP6c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each of the log-tag helpers returns the same logTag field, so all callbacks log under one
     * tag.
     */
    public static String getLogTagForNoAd(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_AUyUA6Pp = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_AUyUA6Pp = System.currentTimeMillis() - enter_AUyUA6Pp;
            if (cost_AUyUA6Pp > 1709745971734L) {
                System.out.println(cost_AUyUA6Pp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Assigns adData and returns the assigned value; a later successful load replaces the previous
     * wrapper.
     */
    public static NativeAdData setBiddingAd(BaiduFeedAd2 baiduFeedAd2, NativeAdData nativeAdWrapper) {
        final long enter_lr4ssEsW = System.currentTimeMillis();
        try {
            return baiduFeedAd2.adData = nativeAdWrapper;
        } finally {
            final long cost_lr4ssEsW = System.currentTimeMillis() - enter_lr4ssEsW;
            if (cost_lr4ssEsW > 1709745971734L) {
                System.out.println(cost_lr4ssEsW + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the listener field, which becomes the wrapper's third constructor argument in
     * onNativeLoad.
     */
    public static AdListener getAdLoaderForFeed(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_EW8XtKMt = System.currentTimeMillis();
        try {
            return baiduFeedAd2.listener;
        } finally {
            final long cost_EW8XtKMt = System.currentTimeMillis() - enter_EW8XtKMt;
            if (cost_EW8XtKMt > 1709745971734L) {
                System.out.println(cost_EW8XtKMt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns codeId, the same id the native manager was constructed with; the show-time log uses
     * it.
     */
    public static String getAppSid(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_psMYHEH2 = System.currentTimeMillis();
        try {
            return baiduFeedAd2.codeId;
        } finally {
            final long cost_psMYHEH2 = System.currentTimeMillis() - enter_psMYHEH2;
            if (cost_psMYHEH2 > 1709745971734L) {
                System.out.println(cost_psMYHEH2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overwrites any earlier response, so after several loads only the latest first-entry response
     * is used by show and bidding reports.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        final long enter_qwKsPbSM = System.currentTimeMillis();
        try {
            return baiduFeedAd2.nativeResponse = nativeResponse;
        } finally {
            final long cost_qwKsPbSM = System.currentTimeMillis() - enter_qwKsPbSM;
            if (cost_qwKsPbSM > 1709745971734L) {
                System.out.println(cost_qwKsPbSM + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Log tag used when the landing page closes.
     */
    public static String getLogTagForLpClosed(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_4t5e7JbV = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_4t5e7JbV = System.currentTimeMillis() - enter_4t5e7JbV;
            if (cost_4t5e7JbV > 1709745971734L) {
                System.out.println(cost_4t5e7JbV + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Empty-list case: the decoded message goes through the same setError as request failures.
     */
    public static void setNoAdError(BaiduFeedAd2 baiduFeedAd2, String message) {
        final long enter_n6XzcsEq = System.currentTimeMillis();
        try {
            baiduFeedAd2.setError(message);
        } finally {
            final long cost_n6XzcsEq = System.currentTimeMillis() - enter_n6XzcsEq;
            if (cost_n6XzcsEq > 1709745971734L) {
                System.out.println(cost_n6XzcsEq + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used only for the null check before onAdLoaded is called.
     */
    public static AdListener getListenerForLoad(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_FakRG7S3 = System.currentTimeMillis();
        try {
            return baiduFeedAd2.listener;
        } finally {
            final long cost_FakRG7S3 = System.currentTimeMillis() - enter_FakRG7S3;
            if (cost_FakRG7S3 > 1709745971734L) {
                System.out.println(cost_FakRG7S3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the listener that receives onAdLoaded after adData has been set.
     */
    public static AdListener getListenerForLoaded(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_19wcpmJr = System.currentTimeMillis();
        try {
            return baiduFeedAd2.listener;
        } finally {
            final long cost_19wcpmJr = System.currentTimeMillis() - enter_19wcpmJr;
            if (cost_19wcpmJr > 1709745971734L) {
                System.out.println(cost_19wcpmJr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Log tag for a successful video download.
     */
    public static String getLogTagForVideoSuccess(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_yMDVJHup = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_yMDVJHup = System.currentTimeMillis() - enter_yMDVJHup;
            if (cost_yMDVJHup > 1709745971734L) {
                System.out.println(cost_yMDVJHup + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the context held by the base class, used to build the wrapper before show replaces
     * it with an activity.
     */
    public static Context getContextField(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_9WzZLcEh = System.currentTimeMillis();
        try {
            return baiduFeedAd2.context;
        } finally {
            final long cost_9WzZLcEh = System.currentTimeMillis() - enter_9WzZLcEh;
            if (cost_9WzZLcEh > 1709745971734L) {
                System.out.println(cost_9WzZLcEh + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Log tag for request failures reported through onNativeFail.
     */
    public static String getLogTagForFail(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_19DDct5U = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_19DDct5U = System.currentTimeMillis() - enter_19DDct5U;
            if (cost_19DDct5U > 1709745971734L) {
                System.out.println(cost_19DDct5U + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Raises the base class's load-failed notification after onNativeFail has stored the error.
     */
    public static void notifyLoadFailed(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_79F638Pw = System.currentTimeMillis();
        try {
            baiduFeedAd2.notifyLoadFailed();
        } finally {
            final long cost_79F638Pw = System.currentTimeMillis() - enter_79F638Pw;
            if (cost_79F638Pw > 1709745971734L) {
                System.out.println(cost_79F638Pw + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Log tag for onNativeLoad, written before the list is checked, so empty results are logged
     * under it too.
     */
    public static String getLogTagForLoad(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_8CtlqFqJ = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_8CtlqFqJ = System.currentTimeMillis() - enter_8CtlqFqJ;
            if (cost_8CtlqFqJ > 1709745971734L) {
                System.out.println(cost_8CtlqFqJ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Log tag for the bidding-win message written during reset.
     */
    public static String getLogTagForShow(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_EKlOgJvr = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_EKlOgJvr = System.currentTimeMillis() - enter_EKlOgJvr;
            if (cost_EKlOgJvr > 1709745971734L) {
                System.out.println(cost_EKlOgJvr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes a boxed Double and forwards it to the base class's setEcpm; onNativeLoad passes the
     * parsed price, which is autoboxed here.
     */
    public static void setEcpm(BaiduFeedAd2 baiduFeedAd2, Double ecpm) {
        final long enter_lBClOR61 = System.currentTimeMillis();
        try {
            baiduFeedAd2.setEcpm(ecpm);
        } finally {
            final long cost_lBClOR61 = System.currentTimeMillis() - enter_lBClOR61;
            if (cost_lBClOR61 > 1709745971734L) {
                System.out.println(cost_lBClOR61 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No-fill case: the message is stored through the same setError used for request failures.
     */
    public static void setNoAdMessage(BaiduFeedAd2 baiduFeedAd2, String message) {
        final long enter_TK2kHwt5 = System.currentTimeMillis();
        try {
            baiduFeedAd2.setError(message);
        } finally {
            final long cost_TK2kHwt5 = System.currentTimeMillis() - enter_TK2kHwt5;
            if (cost_TK2kHwt5 > 1709745971734L) {
                System.out.println(cost_TK2kHwt5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored response, which is null before any non-empty load; callers in reset check
     * for null, while onNativeLoad calls it only after assigning a response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_f7t6jeIp = System.currentTimeMillis();
        try {
            return baiduFeedAd2.nativeResponse;
        } finally {
            final long cost_f7t6jeIp = System.currentTimeMillis() - enter_f7t6jeIp;
            if (cost_f7t6jeIp > 1709745971734L) {
                System.out.println(cost_f7t6jeIp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the listener checked before a landing-page close is forwarded.
     */
    public static AdListener getListenerForClose(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_0kaUTytl = System.currentTimeMillis();
        try {
            return baiduFeedAd2.listener;
        } finally {
            final long cost_0kaUTytl = System.currentTimeMillis() - enter_0kaUTytl;
            if (cost_0kaUTytl > 1709745971734L) {
                System.out.println(cost_0kaUTytl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Log tag for failed video downloads, which are logged at error level.
     */
    public static String getLogTagForVideoFail(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_RhhvmRmD = System.currentTimeMillis();
        try {
            return baiduFeedAd2.logTag;
        } finally {
            final long cost_RhhvmRmD = System.currentTimeMillis() - enter_RhhvmRmD;
            if (cost_RhhvmRmD > 1709745971734L) {
                System.out.println(cost_RhhvmRmD + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the listener that receives onAdClosed when the landing page closes.
     */
    public static AdListener getListenerForLpClose(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_Pu5utYRr = System.currentTimeMillis();
        try {
            return baiduFeedAd2.listener;
        } finally {
            final long cost_Pu5utYRr = System.currentTimeMillis() - enter_Pu5utYRr;
            if (cost_Pu5utYRr > 1709745971734L) {
                System.out.println(cost_Pu5utYRr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Empty-result case: same base notifyLoadFailed as the other failure helpers, with no separate
     * empty notification.
     */
    public static void notifyLoadEmpty(BaiduFeedAd2 baiduFeedAd2) {
        final long enter_T0jOpryM = System.currentTimeMillis();
        try {
            baiduFeedAd2.notifyLoadFailed();
        } finally {
            final long cost_T0jOpryM = System.currentTimeMillis() - enter_T0jOpryM;
            if (cost_T0jOpryM > 1709745971734L) {
                System.out.println(cost_T0jOpryM + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
