/*
 * Loads one Baidu native feed ad through BaiduNativeManager and fits it into the BaseAdLoader
 * lifecycle. loadAd sends a request. On success its callback keeps the first returned
 * NativeResponse, reports its price, wraps it in a video or feed presenter and tells the listener.
 * On failure it records an error string and signals a load failure instead. onShow later gives the
 * presenter a ListenerChain whose reset reports a bidding win back to the response, and
 * notifyBiddingFailed reports a loss. The static helpers let the anonymous callbacks reach the
 * loader's tag, listener, context, presenter and nativeResponse fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Created once in the constructor, so every loadAd call on this instance reuses the same
     * manager and placement id.
     */
    private BaiduNativeManager baiduNativeManager;

    /**
     * Holds the first response of the latest successful load. It stays null until onNativeLoad
     * gets a non-empty list, and the failure callbacks never clear it. The null checks in onShow's
     * reset and in notifyBiddingFailed rely on this.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context,
                       BaseAdLoader2 ad,
                       PositionConfigBean.PositionConfigItem pos,
                       AdListener listener,
                       ViewState stateListener,
                       String placementId) {
        super(context, ad, pos, listener, stateListener, placementId);
        this.baiduNativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // The request parameters come from the inherited builder, so any per-request settings live
        // there rather than in this class.
        RequestParameters reqParameters = buildRequestParameters().build();
        baiduNativeManager.setAppSid(AppSdk.getConfig().getServerTime());
        baiduNativeManager.loadFeedAd(reqParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List <NativeResponse> nativeResponses) {
                Logger2.info(getLoadTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both go to the failure branch. When several
                // responses arrive, only index 0 is kept and the rest are dropped.
                if (nativeResponses != null && nativeResponses.size() != 0) {
                    nativeResponse = nativeResponses.get(0);
                    // The price is reported only when the base class counts the load as
                    // successful. parsePrice turns the SDK's ECPM level string into a double,
                    // which reportEcpm boxes and hands to setEcpm.
                    if (isLoadSuccess()) {
                        double ecpm = parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, ecpm);
                    }
                    // style type 37 is a video ad: preload its video material
                    if (getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                        Logger2.info(getVideoTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video presenter is built with the loader's construction context.
                        // onShow later swaps in the Activity for this presenter type only.
                        setVideoPresenter(BaiduFeedAd.this, new BaiduNativeAd2(getAdContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getVideoListener(BaiduFeedAd.this)));
                        ((XAdNativeResponse)getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                    } else {
                        Logger2.info(getFeedTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every other style type gets the plain feed presenter, which takes no
                        // context.
                        setFeedPresenter(BaiduFeedAd.this, new BaiduNativeAd(getNativeResponse(BaiduFeedAd.this), getLoadListener(BaiduFeedAd.this)));
                    }
                    // The null check and the call both read the same listener field, so onAdLoaded
                    // fires only when a listener was supplied.
                    if (getFeedListener(BaiduFeedAd.this) != null) {
                        getAdListener(BaiduFeedAd.this).onAdLoaded();
                    }
                } else {
                    // The error is stored before notifyLoadFailed runs, so anything reacting to
                    // the failure can already read it.
                    recordLoadError(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadFail(BaiduFeedAd.this);
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String reason) {
                // The tip is the numeric reason code, a separator string and the SDK's reason
                // text. For example, code 3 with reason "x" gives "3", then the separator, then
                // "x".
                String tip = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;

                Logger2.error(getNativeFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);

                // onNativeFail and onNoAd end the same way as an empty load: setError followed by
                // notifyLoadFailed. Only the log tag and message differ.
                recordFailError(BaiduFeedAd.this, tip);
                handleNativeFail(BaiduFeedAd.this);
            }

            @Override
            public void onNoAd(int reasonCode, String reason) {
                String tip = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;

                Logger2.error(getNoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);

                recordNoAdError(BaiduFeedAd.this, tip);
                handleNoAd(BaiduFeedAd.this);
            }

            @Override
            public void onLpClosed() {
                // Landing-page close and video download events are only logged and change no
                // loader state.
                Logger2.info(getLpClosedTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.info(getVideoFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.info(getVideoSuccessTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onShow(Activity activity) {
        // presenter is null when no load has succeeded; in that case the show status and dispatch
        // below still run.
        if (presenter != null) {
            if (presenter instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) presenter).setContext(activity);
            }
            // The chain wraps the loader's own listener. Its reset is overridden to report the
            // win, so the win is sent only when reset is triggered, not at the moment of showing.
            presenter.setListener(new ListenerChain(listener, null) {
                @Override
                public void reset() {
                    super.reset();
                    // Runs after the chained reset. The response's own ECPM level is passed back
                    // as the winning price, guarded by both load success and a non-null response.
                    if (BaiduFeedAd.this.isLoadSuccess() && getNativeResponse(BaiduFeedAd.this) != null) {
                        Logger2.debug(getBiddingTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                }
            });
        }
        // adStatus is set and dispatchShow is called whether or not a presenter exists.
        adStatus = 2;
        dispatchShow();
    }

    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
        // The base-class handling runs first. The loss is then reported to the SDK only if a
        // response was ever stored.
        super.notifyBiddingFailed(adLoader);
        if (nativeResponse != null) {
            String reason = getPriceStatus();
            // The stats come from the loader passed in and are sent with the price status as the
            // loss details.
            HashMap params = this.collectLoaderStats(adLoader);
            Logger2.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(reason, params);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a named field of the stored response by reflection. A missing field or a
        // reflection error propagates out as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * Each static helper below reads or writes a single field of the given loader. All the tag
     * getters return the same tag field.
     */
    public static String getLoadTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static void recordLoadError(BaiduFeedAd baiduFeedAd, String s) {
        baiduFeedAd.setError(s);
    }

    public static void handleLoadFail(BaiduFeedAd baiduFeedAd) {
        baiduFeedAd.notifyLoadFailed();
    }

    public static String getNativeFailTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static void recordFailError(BaiduFeedAd baiduFeedAd, String s) {
        baiduFeedAd.setError(s);
    }

    public static void handleNativeFail(BaiduFeedAd baiduFeedAd) {
        baiduFeedAd.notifyLoadFailed();
    }

    public static String getNoAdTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static void recordNoAdError(BaiduFeedAd baiduFeedAd, String s) {
        baiduFeedAd.setError(s);
    }

    public static void handleNoAd(BaiduFeedAd baiduFeedAd) {
        baiduFeedAd.notifyLoadFailed();
    }

    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double v) {
        baiduFeedAd.setEcpm(v);
    }

    public static String getLpClosedTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static String getVideoFailTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static String getVideoSuccessTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static String getFeedTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    /**
     * setFeedPresenter and setVideoPresenter both overwrite the one presenter field, so the last
     * call wins. They return their argument unchanged.
     */
    public static NativeAdData setFeedPresenter(BaiduFeedAd baiduFeedAd,
                                                NativeAdData nativeAdData) {
        baiduFeedAd.presenter = nativeAdData;
        return nativeAdData;
    }

    /**
     * getLoadListener, getVideoListener, getFeedListener and getAdListener all return the same
     * listener field.
     */
    public static AdListener getLoadListener(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.listener;
    }

    public static String getVideoTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static NativeAdData setVideoPresenter(BaiduFeedAd baiduFeedAd,
                                                 NativeAdData nativeAdData) {
        baiduFeedAd.presenter = nativeAdData;
        return nativeAdData;
    }

    public static Context getAdContext(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.context;
    }

    public static AdListener getVideoListener(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.listener;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd,
                                                   NativeResponse nativeResponse) {
        baiduFeedAd.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    /**
     * Reads the field live, so the callbacks always see the most recently stored response, or null
     * before any successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.nativeResponse;
    }

    public static String getBiddingTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.tag;
    }

    public static String getPlacementId(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.placementId;
    }

    public static AdListener getFeedListener(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.listener;
    }

    public static AdListener getAdListener(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.listener;
    }
}
