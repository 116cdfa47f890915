/*
 * Loads one Baidu feed-style native ad for the configured slot, wraps it for display and reports
 * its price into a bidding flow. loadAd starts a request on the BaiduNativeManager. Its callback
 * keeps the first NativeResponse, records the eCPM when the base class reports success, wraps the
 * response in a BaiduNativeAd2 and notifies the listener. showAd needs a view container; it points
 * the wrapper at the showing Activity and chains a listener whose reset reports a bidding win,
 * while notifyBiddingFail reports a loss. The stored response is the state that both bidding
 * reports check, and the static accessors let the anonymous callbacks reach the loader's fields
 * and base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度原生广告
 */
public class BaiduNativeAd3 extends BaseAdLoader {

    /**
     * One manager per loader, created after the base constructor has run; every loadAd call goes
     * through this same instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The response kept from the latest non-empty load, and null before one. The win report in
     * showAd's reset, fetchAdObject and notifyBiddingFail all read it.
     */
    private NativeResponse nativeResponse;

    /**
     * Every argument goes unchanged to the base loader. The manager is built only after super
     * returns, so it uses the slotId field as the base constructor left it.
     */
    public BaiduNativeAd3(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String positionId) {
        super(context, source, item, listener, viewState, positionId);
        nativeManager = new BaiduNativeManager(context, slotId, true);
    }

    /**
     * Reports FEED for every instance, whatever was actually loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns true unconditionally, so this loader's bidding hooks are the biddingSuccess call in
     * showAd's reset and the biddingFail call in notifyBiddingFail.
     */
    @Override
    public boolean isBiddingSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Worked example: a width of 1080 px gives a height of (int)(1080 / 1.7777778) = 607,
        // because the cast drops the fraction.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 area across the full screen width
        RequestParameters parameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / (16f / 9f)))
                .build();
        // The app id is set on the manager before loadFeedAd, so the request that follows uses the
        // value from AppSdk.getConfig().getServerTime().
        nativeManager.setAppSid(AppSdk.getConfig().getServerTime());
        // loadAd reports no outcome itself. Every result, whether success, error or no fill, comes
        // through this listener.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getLogTagForLoaded(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null list and an empty list are handled the same way. The error text is stored
                // first, and onLoadFailed runs after it, so the message is in place when failure
                // handling starts.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    markFailure(BaiduNativeAd3.this,StringDecoder.decode(new byte[]{},new byte[]{}));
                    finishLoadEmpty(BaiduNativeAd3.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709745971737L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. For example, a list of three ads stores element
                // 0 and ignores elements 1 and 2.
                setNativeResponse(BaiduNativeAd3.this, nativeResponseList.get(0));
                // The price is recorded only when the base class reports a successful load.
                // parsePrice turns the response's ECPM level into a double, which is boxed to
                // Double for reportEcpm.
                if (isLoadSuccess()) {
                    double price = parsePrice(getNativeResponse(BaiduNativeAd3.this).getECPMLevel());
                    reportEcpm(BaiduNativeAd3.this, price);
                }
                // The wrapper is built for every non-empty load, whether or not a price was
                // recorded. It takes the loader's current context and plain listener; showAd later
                // replaces both.
                setAdWrapper(BaiduNativeAd3.this, new BaiduNativeAd2(
                        getContext(BaiduNativeAd3.this),
                        getNativeResponse(BaiduNativeAd3.this),
                        getListenerForShow(BaiduNativeAd3.this)
                ));
                ((XAdNativeResponse) getNativeResponse(BaiduNativeAd3.this)).preloadVideoMaterial();
                // The check and the callback read the same listener field through two accessors.
                // With no listener the load still finishes, with the response and wrapper already
                // stored.
                if (getListenerForCheck(BaiduNativeAd3.this) != null) {
                    getListener(BaiduNativeAd3.this).onAdLoaded();
                }
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis22 > 1709745971737L) {
                    System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The numeric code and the SDK message are joined into one string, which serves
                // both as the log text and as the stored error.
                String errorResult = errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                AppLogger2.error(getLogTagForFailure(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{}) + errorResult);
                // The error is stored before finishLoadFailure calls onLoadFailed, the same order
                // the empty-list path uses.
                reportFailure(BaiduNativeAd3.this, errorResult);
                finishLoadFailure(BaiduNativeAd3.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745971737L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The stored response, the wrapper and the listener are left untouched.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getLogTagForLoad(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745971737L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Takes the same path as onNativeFail: the error string is built the same way, stored
            // with setError and followed by onLoadFailed. No fill and an SDK error therefore leave
            // the loader in the same state.
            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorResult = errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                AppLogger2.error(getLogTag(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{}) + errorResult);
                markNoAd(BaiduNativeAd3.this, errorResult);
                finishNoAd(BaiduNativeAd3.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745971737L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The stored response, the wrapper and readiness are unchanged.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getLogTagForVideo(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745971737L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A failed video download does not undo the load that onNativeLoad already
            // reported.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getLogTagForVideoFail(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745971737L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works on the wrapper made by the load callback: it rebinds the wrapper's context and
     * listener, then leaves the actual display to dispatchShow.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing view state or container aborts the show. The error is stored and onLoadFailed
        // runs, so the failed show is reported through the load-failure path and dispatchShow is
        // never reached.
        if (viewState == null || viewState.getContainer() == null) {
            AppLogger2.error(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
            setError(StringDecoder.decode(new byte[]{},new byte[]{}));
            onLoadFailed();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745971745L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no wrapper, for example when no non-empty load has happened, this block is skipped
        // but dispatchShow still runs below.
        if (adWrapper != null) {
            // A BaiduNativeAd2 wrapper is re-pointed at the showing Activity, replacing the
            // context it got at load time. Other NativeAdData types keep their own context.
            if (adWrapper instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adWrapper).setContext(activity);
            }
            // The chain wraps the loader's listener, with null as the second argument. Only reset
            // is overridden, so every other event goes through ListenerChain's own handling.
            adWrapper.setListener(new ListenerChain(listener, null) {
                // super.reset runs before the win report. The report needs both the success flag
                // and a stored response, so a wrapper without a successful load sends nothing to
                // the SDK.
                @Override
                public void reset() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.reset();
                    // Report the winning bid price back to the Baidu SDK
                    if (BaiduNativeAd3.this.isLoadSuccess() && getNativeResponse(BaiduNativeAd3.this) != null) {
                        AppLogger2.debug(getLogTagForBidding(BaiduNativeAd3.this),StringDecoder.decode(new byte[]{},new byte[]{})
                                + BaiduNativeAd3.this.getAdSource().getSdkKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + getSlotId(BaiduNativeAd3.this) + StringDecoder.decode(new byte[]{},new byte[]{})
                                + getNativeResponse(BaiduNativeAd3.this).getECPMLevel()
                        );
                        // The price sent with the win is the response's own ECPM level, the same
                        // value parsePrice read at load time.
                        getNativeResponse(BaiduNativeAd3.this).biddingSuccess(getNativeResponse(BaiduNativeAd3.this).getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709745971742L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Reached on every path except the missing-container path, including when adWrapper is
        // null.
        dispatchShow();
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1709745971745L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any reflection failure, such as a missing field or a null response, is not caught here and
     * propagates through the declared throws Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the native response via reflection
        Object fieldValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldValue;
    }

    /**
     * Adds nothing to the base check; readiness is whatever super.isReady() decides.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isReady = super.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * The base bookkeeping runs first. The loss report to the SDK follows only when a response was
     * stored, so a loader that never loaded anything reports nothing.
     */
    @Override
    public void notifyBiddingFail(AdLoader bestLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBiddingFail(bestLoader);
        if (nativeResponse != null) {
            String status = getPriceStatus();
            // The stats are collected from the winning loader passed in. The same raw HashMap is
            // used for the log line and for biddingFail.
            HashMap params = collectLoaderStats(bestLoader);
            AppLogger2.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getSdkKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + status + StringDecoder.decode(new byte[]{},new byte[]{}) + params.toString());
            // This is the loss counterpart of the biddingSuccess call in showAd's reset. It
            // carries the status from getPriceStatus together with the winner's stats.
            nativeResponse.biddingFail(status, params);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each static accessor below wraps a single field read or base-class call, taking the loader
     * as an explicit argument; the anonymous callbacks reach the loader through them.
     */
    public static NativeResponse getNativeResponse(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeAd3.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Has the same effect as markFailure and reportFailure: all three only call setError, and only
     * their callers differ. This one is used by onNoAd.
     */
    public static void markNoAd(BaiduNativeAd3 baiduNativeAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same field as getListenerForCheck and getListenerForShow. The value may be null,
     * which is why onNativeLoad checks it before calling onAdLoaded.
     */
    public static AdListener getListener(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * One of three identical finish helpers, with finishLoadFailure and finishLoadEmpty, each of
     * which calls onLoadFailed. Every caller runs it after the matching setError helper.
     */
    public static void finishNoAd(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. All the getLogTag variants return this same field and differ only in the
     * callback that uses them.
     */
    public static String getLogTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces any earlier wrapper, so a later non-empty load discards the previous one. Returns
     * its argument unchanged.
     */
    public static NativeAdData setAdWrapper(BaiduNativeAd3 baiduNativeAd3, NativeAdData nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.adWrapper = nativeAdData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * Takes a boxed Double; the double from parsePrice is auto-boxed at the call in onNativeLoad.
     */
    public static void reportEcpm(BaiduNativeAd3 baiduNativeAd3, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag field, used by onVideoDownloadFailed.
     */
    public static String getLogTagForVideoFail(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the empty-list error through setError; it is used only on the empty-list branch of
     * onNativeLoad.
     */
    public static void markFailure(BaiduNativeAd3 baiduNativeAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag field, used by onVideoDownloadSuccess.
     */
    public static String getLogTagForVideo(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the loader's context field. The wrapper is built with it, and showAd later swaps it
     * for the Activity.
     */
    public static Context getContext(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeAd3.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Used only for the null check before onAdLoaded.
     */
    public static AdListener getListenerForCheck(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Overwrites the stored response and returns it. This is the only place in this class that
     * assigns nativeResponse, and onNativeLoad reaches it with element 0.
     */
    public static NativeResponse setNativeResponse(BaiduNativeAd3 baiduNativeAd3, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.nativeResponse = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Same logTag field, used by onLpClosed.
     */
    public static String getLogTagForLoad(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read inside reset for the win log, next to the SDK key and the ECPM level.
     */
    public static String getSlotId(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag field, used when onNativeLoad starts.
     */
    public static String getLogTagForLoaded(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag field, used for the win log in reset.
     */
    public static String getLogTagForBidding(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passed to the wrapper at load time, so the wrapper first gets the plain listener; showAd
     * later sets the chained one.
     */
    public static AdListener getListenerForShow(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onNativeFail after reportFailure has stored the error.
     */
    public static void finishLoadFailure(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined code and message string from onNativeFail.
     */
    public static void reportFailure(BaiduNativeAd3 baiduNativeAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag field, used for the onNativeFail error log.
     */
    public static String getLogTagForFailure(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used on the empty-list branch, which ends in the same onLoadFailed call as an SDK error or
     * no fill.
     */
    public static void finishLoadEmpty(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971745L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
