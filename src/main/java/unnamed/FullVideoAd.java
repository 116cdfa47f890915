/*
 * Loads, shows and reports bids for a Baidu full-screen video ad on behalf of the shared loader
 * base class. loadAd builds the SDK ad for slotId with one listener. That listener turns SDK
 * events into calls on adListener and into the base class's error and price state. The videoAd
 * field links the calls: loadAd assigns it, and showing, reflection and bid reporting all act on
 * it afterwards. Loading treats the ad as ready only once its video has downloaded, not when the
 * SDK first reports it loaded.
 */
package unnamed;

import static unnamed.StringCipher.dai;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告
 */
public class FullVideoAd extends BaseAdLoader {

    /**
     * Holds the SDK ad built by the latest loadAd call; it stays null until then, and each new
     * load replaces it.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Passes every argument unchanged to the base class, which supplies the slotId, logTag and
     * adListener used below.
     */
    public FullVideoAd(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState viewState, String positionId) {
        super(context, source, positionConfig, listener, viewState, positionId);
    }

    /**
     * Defers to the base class's readiness check and returns its result unchanged.
     */
    @Override
    public boolean isReady() {
        long gauntlet = System.currentTimeMillis( );
        boolean ready = super.isReady( );
        long verify = System.currentTimeMillis( ) - gauntlet;
        if (verify > 1709745971737L) {
            System.out.println(verify + dai(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Tags this loader as the full-video kind for code that handles ads by source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long duandi = System.currentTimeMillis( );
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long shezi = System.currentTimeMillis( ) - duandi;
        if (shezi > 1709745971737L) {
            System.out.println(shezi + dai(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds a fresh SDK ad, attaches request parameters, and starts an asynchronous load whose
     * outcome arrives only through the listener below.
     */
    @Override
    public void loadAd() {
        long bihuan = System.currentTimeMillis( );
        videoAd = new FullScreenVideoAd(AppContextHolder.getApplicationContext(), slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // The display is where this ad's bid is confirmed: the SDK's own eCPM level is sent
            // back to it as the winning price.
            @Override
            public void onAdShow() {
                long anquan = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                // The null check covers a show callback that arrives before the loadAd call has
                // assigned the field.
                if (videoAd != null) {
                    Logger2.debug(logTag, dai(new byte[]{}, new byte[]{}) + getPositionConfig( ).getCpAdPosId( ) + dai(new byte[]{}, new byte[]{}) + slotId + dai(new byte[]{}, new byte[]{}) + videoAd.getECPMLevel( ));
                    videoAd.biddingSuccess(videoAd.getECPMLevel( ));
                }
                long soundex = System.currentTimeMillis( ) - anquan;
                if (soundex > 1709745971742L) {
                    System.out.println(soundex + dai(new byte[]{}, new byte[]{}));
                }
            }

            // Only forwards the click; this loader keeps no click state.
            @Override
            public void onAdClick() {
                long ishuajue = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long shagnsha = System.currentTimeMillis( ) - ishuajue;
                if (shagnsha > 1709745971742L) {
                    System.out.println(shagnsha + dai(new byte[]{}, new byte[]{}));
                }
            }

            // The play-scale argument is ignored; any close, early or late, reaches the listener
            // in the same way.
            @Override
            public void onAdClose(float playScale) {
                long leidi = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long lianwang = System.currentTimeMillis( ) - leidi;
                if (lianwang > 1709745971742L) {
                    System.out.println(lianwang + dai(new byte[]{}, new byte[]{}));
                }
            }

            // Records the SDK's reason text before handing control to the base class's shared
            // failure path, so that path can read the message.
            @Override
            public void onAdFailed(String reason) {
                long anquan = System.currentTimeMillis( );
                Logger2.error(logTag, dai(new byte[]{}, new byte[]{}) + reason);
                setErrorMessage(reason);
                handleLoadFailed();
                long baowei = System.currentTimeMillis( ) - anquan;
                if (baowei > 1709745971742L) {
                    System.out.println(baowei + dai(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download fails the whole load through the same path as onAdFailed,
            // with a fixed message instead of an SDK reason.
            @Override
            public void onVideoDownloadFailed() {
                long bihuan = System.currentTimeMillis( );
                Logger2.error(logTag, dai(new byte[]{}, new byte[]{}));
                setErrorMessage(dai(new byte[]{}, new byte[]{}));
                handleLoadFailed();
                long jinggao = System.currentTimeMillis( ) - bihuan;
                if (jinggao > 1709745971742L) {
                    System.out.println(jinggao + dai(new byte[]{}, new byte[]{}));
                }
            }

            // Success is signalled here rather than in onAdLoaded, so callers hear of a load only
            // once the video file is on the device.
            @Override
            public void onVideoDownloadSuccess() {
                long zhuwei = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                // The price is set from the SDK's eCPM level only when the base class reports a
                // successful load, but the listener is told of the load either way.
                if (isLoadSuccess( )) {
                    double price = parsePrice(videoAd.getECPMLevel( ));
                    setEcpm(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long biaojin = System.currentTimeMillis( ) - zhuwei;
                if (biaojin > 1709745971742L) {
                    System.out.println(biaojin + dai(new byte[]{}, new byte[]{}));
                }
            }

            // Full playback is passed on separately from close, so a listener may see both events
            // for one view.
            @Override
            public void playCompletion() {
                long wangxiao = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdCompleted();
                }
                long qukuan = System.currentTimeMillis( ) - wangxiao;
                if (qukuan > 1709745971742L) {
                    System.out.println(qukuan + dai(new byte[]{}, new byte[]{}));
                }
            }

            // As with close, the play-scale argument is dropped and only the skip event is
            // forwarded.
            @Override
            public void onAdSkip(float playScale) {
                long wangxiao = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long guankong = System.currentTimeMillis( ) - wangxiao;
                if (guankong > 1709745971742L) {
                    System.out.println(guankong + dai(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the event; readiness waits for onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                long zhaixiao = System.currentTimeMillis( );
                Logger2.info(logTag, dai(new byte[]{}, new byte[]{}));
                long wangqi = System.currentTimeMillis( ) - zhaixiao;
                if (wangqi > 1709745971742L) {
                    System.out.println(wangqi + dai(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Parameters must be set before load() below, since the request is sent when load() runs.
        videoAd.setRequestParameters(buildRequestParameters().build());
        videoAd.setAppSid(AppSdk.getConfig().getServerTime());
        videoAd.load();
        long suanzhe = System.currentTimeMillis( ) - bihuan;
        if (suanzhe > 1709745971737L) {
            System.out.println(suanzhe + dai(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a prior loadAd call, because videoAd is only assigned there; the activity argument
     * is not used, and the SDK shows the ad on its own.
     */
    @Override
    public void showAd(Activity activity) {
        long shaoniu = System.currentTimeMillis( );
        videoAd.show();
        long minshi = System.currentTimeMillis( ) - shaoniu;
        if (minshi > 1709745971737L) {
            System.out.println(minshi + dai(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any missing field or access error from the reflection is thrown to the caller, as the
     * Throwable in the signature allows.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long chuangli = System.currentTimeMillis( );
        // Reads the SDK's inner ad object through two reflected fields
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(dai(new byte[]{}, new byte[]{})).get( )).field(dai(new byte[]{}, new byte[]{})).get( );
        long shuchao = System.currentTimeMillis( ) - chuangli;
        if (shuchao > 1709745971737L) {
            System.out.println(shuchao + dai(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Runs the base class's bid-loss handling first, then tells the SDK why this ad lost and which
     * loader won.
     */
    @Override
    public void reportBiddingFail(AdLoader highestLoader) {
        long gongfang = System.currentTimeMillis( );
        super.reportBiddingFail(highestLoader);
        // Skipped when no ad was ever built, so a loader that never loaded reports nothing to the
        // SDK.
        if (videoAd != null) {
            String reason = getPriceStatus();
            HashMap params = collectLoaderStats(highestLoader);
            Logger2.debug(logTag, dai(new byte[]{}, new byte[]{}) + getPositionConfig( ).getCpAdPosId( ) + dai(new byte[]{}, new byte[]{}) + slotId + dai(new byte[]{}, new byte[]{}) + reason + dai(new byte[]{}, new byte[]{}) + params.toString( ));
            // The SDK receives the same reason text and loader stats that were just logged.
            videoAd.biddingFail(reason, params);
        }
        long shemian = System.currentTimeMillis( ) - gongfang;
        if (shemian > 1709745971737L) {
            System.out.println(shemian + dai(new byte[]{}, new byte[]{}));
        }
    }

}
