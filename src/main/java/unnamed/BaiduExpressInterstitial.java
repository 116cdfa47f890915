/*
 * Adapts the Baidu ExpressInterstitialAd SDK object to the BaseAdLoader contract as one
 * interstitial ad source. loadAd creates the SDK ad from the context, codeId and the app sid in
 * AppSdk config, attaches a listener and request parameters, then starts the request. The SDK
 * callbacks pass through static helpers that read this loader's listener and placementId fields or
 * call inherited methods such as notifyError, finishLoad and setEcpm, and so report load, show,
 * click, close and errors. The interstitialAd field is the shared state: only loadAd sets it, and
 * showAd, fetchAdObject and reportBiddingFail act on whatever the latest loadAd left there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 描述：百度的插屏
 */
public class BaiduExpressInterstitial extends BaseAdLoader {

    /**
     * Null until loadAd runs, and replaced by a new SDK object on each loadAd call. showAd and
     * reportBiddingFail check it for null; fetchAdObject and getInterstitialAd read it without a
     * check.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument to BaseAdLoader and does no SDK work, so nothing is requested until
     * loadAd is called.
     */
    public BaiduExpressInterstitial(Context context, BaseAdLoader2 loaderProxy,
                                    PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState parentViewState,
                                    String posId) {
        super(context, loaderProxy, positionConfigItem, listener, parentViewState, posId);
    }

    /**
     * The result is fixed as INTERACTION before any timing is taken, so the elapsed-time branch
     * cannot change what the caller receives.
     */
    @Override
    public AdSourceType getAdSourceType() {
        // 耗时检查：阈值实际上不会达到
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Readiness comes only from the inherited state via super.isReady(); the SDK object's own
     * isReady() is consulted only in showAd.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * The listener and the request parameters are attached before load() is called, so the
     * callbacks and the parameters are in place when the request starts; the results arrive later
     * through the listener rather than as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // A fresh SDK ad is built on every call, so a repeated loadAd drops the reference to the
        // previous one.
        interstitialAd = new ExpressInterstitialAd(context, codeId);
        // The app sid comes from the global AppSdk config, not from the position config passed to
        // the constructor.
        interstitialAd.setAppSid(AppSdk.getConfig().getBaiduAppSid());
        // Each callback reaches the outer loader through BaiduExpressInterstitial.this and the
        // static helpers below; most first log against placementId and then forward to the
        // AdListener when one is set.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getNoAdPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportNoAd(BaiduExpressInterstitial.this, errorCode, message);
                handleNoAd(BaiduExpressInterstitial.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getLoadedPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                if (isLoadSuccess()) {
                    reportEcpm(BaiduExpressInterstitial.this, parsePrice(getInterstitialAd(BaiduExpressInterstitial.this).getECPMLevel()));
                }
                if (getVideoSuccessListener(BaiduExpressInterstitial.this) != null) {
                    AppLogger2.info(getVideoSuccessPlacementId(BaiduExpressInterstitial.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getVideoSuccessNotifyListener(BaiduExpressInterstitial.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getVideoFailedPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getClosePlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(BaiduExpressInterstitial.this) != null) {
                    getCloseNotifyListener(BaiduExpressInterstitial.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getFailedPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportFailure(BaiduExpressInterstitial.this, errorCode, message);
                handleAdFailure(BaiduExpressInterstitial.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getExposedPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposedListenerOrNull(BaiduExpressInterstitial.this) != null) {
                    getExposedListener(BaiduExpressInterstitial.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getCacheFailedPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getCacheSuccessPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getClickPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(BaiduExpressInterstitial.this) != null) {
                    getClickListener(BaiduExpressInterstitial.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getLpClosedPlacementId(BaiduExpressInterstitial.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The request parameters come from the inherited buildRequestParameters builder.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void reportBiddingFail(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(nextLoader);
        if (interstitialAd != null) {
            String reason = getPriceStatus();
            HashMap params = collectLoaderStats(nextLoader);
            AppLogger2.debug(placementId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getConfig().getBaiduAppSid()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            interstitialAd.biddingFail(reason, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the anonymous listener read the SDK object; it may return null if
     * loadAd has not run.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = baiduInterstitial.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the loader's listener; onVideoDownloadSuccess uses it as the null check before
     * notifying.
     */
    public static AdListener getVideoSuccessListener(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field; onAdClose calls onAdClosed through it after the check by
     * getCloseCheckListener.
     */
    public static AdListener getCloseNotifyListener(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId as the log tag for onNoAd.
     */
    public static String getNoAdPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns placementId as the log tag for onAdClick.
     */
    public static String getClickPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Ends the load through finishLoad; onNoAd calls it after reportNoAd, so the error is already
     * out when the load finishes.
     */
    public static void handleNoAd(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        baiduInterstitial.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId as the log tag for onAdClose.
     */
    public static String getClosePlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns placementId as the log tag for onVideoDownloadFailed.
     */
    public static String getVideoFailedPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Ends the load through finishLoad on the failure path; onAdFailed calls it after
     * reportFailure.
     */
    public static void handleAdFailure(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        baiduInterstitial.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener; onAdClose uses it only for the null check.
     */
    public static AdListener getCloseCheckListener(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId as the log tag for onAdFailed.
     */
    public static String getFailedPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the listener that receives onAdClicked; onAdClick checks it first through
     * getClickListenerCheck.
     */
    public static AdListener getClickListener(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId as the log tag for onAdCacheFailed.
     */
    public static String getCacheFailedPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns placementId as the log tag for onLpClosed.
     */
    public static String getLpClosedPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Passes the SDK's no-fill code and message to notifyError unchanged.
     */
    public static void reportNoAd(BaiduExpressInterstitial baiduInterstitial, int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        baiduInterstitial.notifyError(errorCode, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that receives onAdShowed; onADExposed checks it first through
     * getExposedListenerOrNull.
     */
    public static AdListener getExposedListener(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener field as is, so a null result means no listener was given to the
     * loader.
     */
    public static AdListener getExposedListenerOrNull(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the price from parsePrice through the inherited setEcpm; onVideoDownloadSuccess calls
     * it only when isLoadSuccess() holds.
     */
    public static void reportEcpm(BaiduExpressInterstitial baiduInterstitial, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduInterstitial.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener; onAdClick uses it only for the null check.
     */
    public static AdListener getClickListenerCheck(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onAdLoaded in onVideoDownloadSuccess.
     */
    public static AdListener getVideoSuccessNotifyListener(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduInterstitial.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId as the log tag for onADExposed.
     */
    public static String getExposedPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns placementId as the log tag for onAdCacheSuccess.
     */
    public static String getCacheSuccessPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns placementId as the log tag for onADLoaded.
     */
    public static String getLoadedPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns placementId as the log tag for onVideoDownloadSuccess.
     */
    public static String getVideoSuccessPlacementId(BaiduExpressInterstitial baiduInterstitial) {
        long startTime = System.currentTimeMillis();
        String id = baiduInterstitial.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Passes the SDK's failure code and message to notifyError unchanged; onAdFailed calls
     * handleAdFailure right after it.
     */
    public static void reportFailure(BaiduExpressInterstitial baiduInterstitial, int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        baiduInterstitial.notifyError(errorCode, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
