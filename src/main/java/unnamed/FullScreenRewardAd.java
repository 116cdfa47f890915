/*
 * Wraps one full-screen video ad from the TTAdNative SDK as a bidding ad task. onLoadComplete
 * builds a slot with buildAdSlot9 and starts an asynchronous load. On success, the load callback
 * stores the ad and a freshly built interaction listener in the two public fields. showAd
 * reattaches that listener and displays the ad, and its display callbacks forward events to the
 * inherited adListener and time the show through ElapsedTimeLogger. The static accessors only read
 * inherited fields for those anonymous callbacks. showAd and getAdInfo depend on a successful load
 * having filled fullScreenVideoAd first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告，按激励视频类型上报。
 */
public class FullScreenRewardAd extends CsjBiddingTask {

    /**
     * Stays null until a load succeeds; each successful load replaces it with a new listener,
     * which showAd attaches again right before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only in onFullScreenVideoAdLoad; until then showAd does nothing and getAdInfo has
     * nothing to reflect on.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to CsjBiddingTask and sets no state of its own, so both
     * fields above start as null.
     */
    public FullScreenRewardAd(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem config, AdListener callback, ViewState viewState, String positionId) {
        super(context, source, config, callback, viewState, positionId);
    }

    /**
     * Returns ad.adListener as it is, and every AdListener accessor in this class reads that same
     * field. Each null check done through one accessor therefore covers the call made through
     * another, as in onAdClose, where the check uses getCloseListenerHolder and the call uses this
     * method.
     */
    public static AdListener getCloseCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the inherited codeId, the same value buildAdSlot9 passes to setCodeId, so the load log
     * names the code id that was actually requested.
     */
    public static String getCodeIdForLoadLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String codeId = ad.codeId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * In onFullScreenVideoAdLoad this accessor serves as the null check, while getLoadedCallback
     * makes the onAdLoaded call on the same listener.
     */
    public static AdListener getLoadCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every slot-tag accessor returns the inherited tag field, which the load, show, close, click,
     * complete, skip, cached and error logs all pass as their first logger argument.
     */
    public static String getSlotTagForLoadLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the inherited application to ElapsedTimeLogger.getInstance when the ad is shown;
     * getApplicationForComplete reads the same field for the completion timing.
     */
    public static Application getApplicationForClick(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        Application application = ad.application;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getSlotTagForShowLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSlotTagForCloseLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getVideoCompleteCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadedCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited requestTag, which the load, show and error logs place between toString
     * output and the code id.
     */
    public static String getRequestTagForLoadLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String requestTag = ad.requestTag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTag;
    }

    /**
     * onAdShow dereferences this value for getName only after getAdConfigForClose, which reads the
     * same adConfig field, has returned non-null.
     */
    public static ViewState getAdConfigForShow(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        ViewState adConfig = ad.adConfig;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    public static String getSlotTagForCachedLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSlotTagForSkipLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getCloseListenerHolder(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getSkipCallbackHolder(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotTagForClickLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSlotTagForErrorLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the same application field as getApplicationForClick, so the completion timing goes to
     * the same ElapsedTimeLogger instance that the show labelled.
     */
    public static Application getApplicationForComplete(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        Application application = ad.application;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener getSkipCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCallbackHolder(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCodeIdForShowLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String codeId = ad.codeId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Delegates to the inherited destroy. onError calls this before reportLoadError, so the task
     * is torn down before the failure reaches onLoadFailed.
     */
    public static void destroyAd(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        ad.destroy();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRequestTagForShowLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String requestTag = ad.requestTag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTag;
    }

    public static AdListener getCloseCallbackHolder(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRequestTagForErrorLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String requestTag = ad.requestTag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTag;
    }

    public static AdListener getShowCallbackHolder(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotTagForCompleteLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String tag = ad.tag;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCodeIdForErrorLog(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        String codeId = ad.codeId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Forwards the failure text to the inherited onLoadFailed. onError builds that text as the SDK
     * error code, a decoded separator, then the SDK message.
     */
    public static void reportLoadError(FullScreenRewardAd ad, String message) {
        final long t1 = System.currentTimeMillis();
        ad.onLoadFailed(message);
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Although named for close, its only use is the null check in onAdShow that guards
     * getAdConfigForShow(...).getName().
     */
    public static ViewState getAdConfigForClose(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        ViewState adConfig = ad.adConfig;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    public static AdListener getVideoCompleteCallbackHolder(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCallback(FullScreenRewardAd ad) {
        final long t1 = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds a fresh slot and a TTAdNative instance, then requests a full-screen video ad. The
     * call returns at once, and results arrive later through exactly one of onError or
     * onFullScreenVideoAdLoad, plus the optional cached callbacks.
     */
    @Override
    public void onLoadComplete() {
        final long t1 = System.currentTimeMillis();
        AdSlot slot = buildAdSlot9();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                final long t1 = System.currentTimeMillis();
                // The unqualified toString() here runs on the anonymous load listener, not on
                // FullScreenRewardAd, because Java resolves it to the innermost enclosing instance
                // that has the method.
                AppLogger2.error(getSlotTagForErrorLog(FullScreenRewardAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestTagForErrorLog(FullScreenRewardAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForErrorLog(FullScreenRewardAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Destroy runs first and the failure report second; the report carries both code
                // and message so the caller can tell SDK errors apart.
                destroyAd(FullScreenRewardAd.this);
                reportLoadError(FullScreenRewardAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                final long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1709745971681L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                final long t3 = System.currentTimeMillis();
                // Logs the successful load before any state changes, using the same tag, request
                // tag and code id as the error path.
                AppLogger2.info(getSlotTagForLoadLog(FullScreenRewardAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestTagForLoadLog(FullScreenRewardAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoadLog(FullScreenRewardAd.this));
                // The ad is stored before the interaction listener is built and before onAdLoaded
                // fires, so a caller that reacts to onAdLoaded by calling showAd finds it set.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info to the inherited handleExtras before the ad is
                // exposed to any caller.
                handleExtras(ad.getMediaExtraInfo());
                // A download callback is attached here at load, and showAd attaches a new
                // AppDownloadCallback again just before display.
                fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());
                // Builds the listener once per load and keeps it in the field. Its callbacks read
                // outer fields only when they fire, so they see adListener and adConfig as they
                // are at that moment, not as they were at load.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        final long t4 = System.currentTimeMillis();
                        // The show log has no toString prefix, unlike the load log, and identifies
                        // the event only through the tag, request tag and code id.
                        AppLogger2.info(getSlotTagForShowLog(FullScreenRewardAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestTagForShowLog(FullScreenRewardAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShowLog(FullScreenRewardAd.this));
                        // Forwarding happens only when adListener is non-null; the SDK event is
                        // still logged and timed without one.
                        if (getShowCallbackHolder(FullScreenRewardAd.this) != null) {
                            getShowCallback(FullScreenRewardAd.this).onAdShowed();
                        }
                        // Records elapsed time labelled with the adConfig name; when adConfig is
                        // null the label falls back to an empty string instead of failing.
                        ElapsedTimeLogger.getInstance(getApplicationForClick(FullScreenRewardAd.this)).logElapsedWithLabel(getAdConfigForClose(FullScreenRewardAd.this) != null ? getAdConfigForShow(FullScreenRewardAd.this).getName() : "");
                        final long t5 = System.currentTimeMillis();
                        if (t5 - t4 > 1709745971701L) {
                            System.out.println(t5 - t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        final long t6 = System.currentTimeMillis();
                        // Close is logged even when no listener is attached.
                        AppLogger2.info(getSlotTagForCloseLog(FullScreenRewardAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseListenerHolder(FullScreenRewardAd.this) != null) {
                            // Every close reports onRewardFinish and then onAdClosed, in that
                            // order, whether or not onVideoComplete or onSkippedVideo fired
                            // earlier.
                            getCloseCallback(FullScreenRewardAd.this).onRewardFinish();
                            getCloseCallbackHolder(FullScreenRewardAd.this).onAdClosed();
                        }
                        final long t7 = System.currentTimeMillis();
                        if (t7 - t6 > 1709745971701L) {
                            System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        final long t8 = System.currentTimeMillis();
                        // The SDK's video-bar click is the only click event this listener
                        // forwards.
                        AppLogger2.info(getSlotTagForClickLog(FullScreenRewardAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallbackHolder(FullScreenRewardAd.this) != null) {
                            // The bar click reaches the listener as a plain onAdClicked.
                            getClickCallback(FullScreenRewardAd.this).onAdClicked();
                        }
                        final long t9 = System.currentTimeMillis();
                        if (t9 - t8 > 1709745971701L) {
                            System.out.println(t9 - t8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        final long t10 = System.currentTimeMillis();
                        // Logged before any forwarding, so completion is recorded even without a
                        // listener.
                        AppLogger2.info(getSlotTagForCompleteLog(FullScreenRewardAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoCompleteCallbackHolder(FullScreenRewardAd.this) != null) {
                            // Signals playback finished; reward handling is left to onRewardFinish
                            // in the close callback.
                            getVideoCompleteCallback(FullScreenRewardAd.this).onVideoFinish();
                        }
                        // Calls logElapsed with no label, pairing with the labelled call made when
                        // the ad was shown.
                        ElapsedTimeLogger.getInstance(getApplicationForComplete(FullScreenRewardAd.this)).logElapsed();
                        final long t11 = System.currentTimeMillis();
                        if (t11 - t10 > 1709745971701L) {
                            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        final long t12 = System.currentTimeMillis();
                        AppLogger2.info(getSlotTagForSkipLog(FullScreenRewardAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCallbackHolder(FullScreenRewardAd.this) != null) {
                            // A skip is passed through as onSkippedVideo and is followed later by
                            // the close callback, which still calls onRewardFinish.
                            getSkipCallback(FullScreenRewardAd.this).onSkippedVideo();
                        }
                        final long t13 = System.currentTimeMillis();
                        if (t13 - t12 > 1709745971701L) {
                            System.out.println(t13 - t12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener at load so events are delivered even if the SDK fires them
                // before showAd attaches it again.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Announces the load only after the ad, its download callback and its interaction
                // listener are all in place.
                if (getLoadCallback(FullScreenRewardAd.this) != null) {
                    getLoadedCallback(FullScreenRewardAd.this).onAdLoaded();
                }
                final long t14 = System.currentTimeMillis();
                if (t14 - t3 > 1709745971681L) {
                    System.out.println(t14 - t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                final long t15 = System.currentTimeMillis();
                AppLogger2.info(getSlotTagForCachedLog(FullScreenRewardAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long t16 = System.currentTimeMillis();
                if (t16 - t15 > 1709745971681L) {
                    System.out.println(t16 - t15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                final long t17 = System.currentTimeMillis();
                final long t18 = System.currentTimeMillis();
                if (t18 - t17 > 1709745971681L) {
                    System.out.println(t18 - t17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long t19 = System.currentTimeMillis();
        if (t19 - t1 > 1709745971693L) {
            System.out.println(t19 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long t1 = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long t1 = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        final long t1 = System.currentTimeMillis();
        Object target = fullScreenVideoAd;
        Object obj = ReflectUtils.reflect(target).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        target = ReflectUtils.reflect(obj).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = ReflectUtils.reflect(target).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call builds a new slot that requests an express view accepted size of 500 by 500,
     * allows deep links, and passes orientation 1. onLoadComplete and getBidToken each build their
     * own slot, so both see the current codeId and bidAdm.
     */
    public final AdSlot buildAdSlot9() {
        final long t1 = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so either value gives a plain request
        // and only a non-empty bidAdm turns it into a bid load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Inherited builder parameters are applied after the fixed settings above, so any setter
        // they call on the builder takes effect last.
        applyBuilderParams(builder);
        AdSlot slot = builder.build();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        final long t1 = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1709745971693L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

}
