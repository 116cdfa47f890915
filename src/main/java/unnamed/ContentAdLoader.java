/*
 * Loads and shows a full-screen interstitial ad through the ad SDK's UnifiedInterstitialAD, and
 * turns the SDK's callbacks into calls on the AdListener held by the RewardVideoSource base class.
 * onLoadComplete builds an anonymous SDK listener, creates the ad object and starts the load. The
 * SDK then answers through onADReceive or onNoAD, which store price and extras and notify the
 * listener, or end loading and report failure. The interstitialAd field is the state all paths
 * share, and showAd, destroy, startBidding and applyBidResult act only once onLoadComplete has set
 * it. extractJson and getAdInfo read the ad's data JSON out of the SDK object's internal fields by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 插屏广告加载器
 *
 */
public class ContentAdLoader extends RewardVideoSource {

    /**
     * Set by onLoadComplete and read by the anonymous callbacks through getInterstitialAd at the
     * time each callback runs. It stays null when no activity was available, which is why showAd,
     * destroy and the bidding methods check it before use.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Adds no state of its own. Context, configuration, listener, view state and cache key all go
     * to the base class, whose inherited fields (listener, placementId, sourceId, logTag,
     * requester, winPrice, loaded) this class reads later.
     */
    public ContentAdLoader(Context context, BaseAdLoader2 adLoader,
                           PositionConfigBean.PositionConfigItem config,
                           AdListener listener, ViewState viewState, String cacheKey) {
        super(context, adLoader, config, listener, viewState, cacheKey);
    }

    /**
     * Starts one interstitial load attempt. Without an activity it fails at once. Otherwise it
     * builds the SDK listener, creates the ad object and calls loadFullScreenAD. The outcome
     * arrives later through that listener, not through this method, which returns as soon as the
     * request is issued.
     */
    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // The SDK object is built with an Activity, so a null activity ends the attempt here. One
        // decoded message is logged, passed to onLoadFailed and, in debug mode, shown in a short
        // toast together with the requester.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.info(logTag, msg);
            // finishLoading runs before onLoadFailed, the same order that clearAd and then
            // notifyFail follow in onNoAD. The loader therefore leaves its loading state before
            // any failure is reported to the base class.
            finishLoading();
            onLoadFailed(msg);
            // The toast appears only when the app-wide config reports debug mode; release builds
            // only log and report the failure.
            if (AppSdk.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + requester + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709745970972L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Returning here leaves interstitialAd as it was before the call, so this attempt
            // creates no ad object and starts no request.
            return;
        }

        // One listener is created per call and bound to this loader through ContentAdLoader.this.
        // The static accessors below let its methods reach the loader's listener, ad object and
        // finishing methods. Each SDK event either logs only or is forwarded to the shared
        // AdListener.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            /**
             * 插屏广告点击回调。
             */
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // getClickCheckListener and getClickListener both return the same listener field,
                // so the check only guards against a null listener before onAdClicked is called.
                if (getClickCheckListener(ContentAdLoader.this) != null) {
                    getClickListener(ContentAdLoader.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 插屏广告被关闭回调。
             */
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // A close is reported in two steps on the same listener, onAdClosing first and
                // onAdClosed second, and only when that listener is non-null. Listener code that
                // relies on the closing step must therefore not expect it after onAdClosed.
                if (getCloseCheckListener(ContentAdLoader.this) != null) {
                    getCloseNotifier(ContentAdLoader.this).onAdClosing();
                    getCloseListener(ContentAdLoader.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970972L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 插屏广告已曝光。
             */
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // An SDK exposure is forwarded to the listener as onAdShowed. This is the only
                // show event this class sends; showAd itself sends none.
                if (getExposureCheckListener(ContentAdLoader.this) != null) {
                    getExposureListener(ContentAdLoader.this).onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Leaving the application produces neither a log line nor a listener call.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Opening the ad only logs. The AdListener hears about display through onADExposure,
            // not here.
            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 广告请求结果回调
             */
            @Override
            public void onADReceive() {
                // Called by the SDK when the ad has been received. The steps run in a fixed order:
                // log, store price and extras, set loaded, notify onAdLoaded, then attach the
                // media listener.
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // Price is read from the SDK as eCPM plus its level and stored through applyPrice,
                // then the SDK's extra info through applyExtras. Both happen before the loaded
                // flag is set and onAdLoaded fires, so a listener reacting to the load already
                // sees the price and extras.
                applyPrice(getInterstitialAd(ContentAdLoader.this).getECPM(),
                        getInterstitialAd(ContentAdLoader.this).getECPMLevel());
                applyExtras(getInterstitialAd(ContentAdLoader.this).getExtraInfo());
                // setLoaded writes the base class's loaded field and returns the value it was
                // given, here true. The return value is ignored at this call.
                setLoaded(ContentAdLoader.this, true);

                // Same pattern as the other callbacks: both accessors return the same listener
                // field, and the check only prevents a call on null.
                if (getLoadCheckListener(ContentAdLoader.this) != null) {
                    getLoadListener(ContentAdLoader.this).onAdLoaded();
                }

                // The media listener is attached only after a successful receive, so a failed load
                // never registers video callbacks. Of its events only onVideoComplete reaches the
                // AdListener, as onVideoFinish; every other video event only logs.
                getInterstitialAd(ContentAdLoader.this).setMediaListener(
                        new UnifiedInterstitialMediaListener() {

                            /**
                             * 视频播放结束回调
                             */
                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));

                                // The video-finish notice is sent only when the shared listener is
                                // non-null, using the same field for the check and the call.
                                if (getVideoCheckListener(ContentAdLoader.this) != null) {
                                    getVideoListener(ContentAdLoader.this).onVideoFinish();
                                }
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频播放错误回调
                             */
                            @Override
                            public void onVideoError(AdError adError) {
                                long startTime = System.currentTimeMillis();
                                // The log text starts from a fixed prefix. The SDK's error message
                                // and code are appended only when adError is non-null, so a null
                                // error still produces a log line with just the prefix.
                                StringBuilder str = new StringBuilder(
                                        (StringDecoder.decode(new byte[]{},
                                                new byte[]{})));
                                if (adError != null) {
                                    str.append(
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{})
                                                    + adError.getErrorMsg()
                                                    + StringDecoder.decode(new byte[]{},
                                                    new byte[]{})
                                                    + adError.getErrorCode());
                                }
                                AppLogger2.info(null, str.toString());
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频初始化回调
                             */
                            @Override
                            public void onVideoInit() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频加载中回调
                             */
                            @Override
                            public void onVideoLoading() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频页面关闭回调
                             */
                            @Override
                            public void onVideoPageClose() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频页面展开回调
                             */
                            @Override
                            public void onVideoPageOpen() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频播放暂停回调
                             */
                            @Override
                            public void onVideoPause() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频准备就绪回调
                             *
                             * @param videoDuration 视频时长
                             */
                            @Override
                            public void onVideoReady(long videoDuration) {
                                // The duration value from the SDK is appended to the log text as a
                                // decimal number; no listener is told about it.
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            /**
                             * 视频流播放开始回调
                             */
                            @Override
                            public void onVideoStart() {
                                long startTime = System.currentTimeMillis();
                                AppLogger2.info(null,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1709745970971L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 插屏广告加载失败回调。
             */
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A no-fill first calls the inherited sendBidRequest with an empty string, zero
                // and three, passed as they stand. Logging, clearing and failure reporting follow.
                sendBidRequest("", 0, 3);
                AppLogger2.info(null,
                        (StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                + adError.getErrorMsg());
                // clearAd calls finishLoading and notifyFail calls onLoadFailed. A no-fill
                // therefore ends loading and then reports failure, in the same order as the
                // missing-activity path in onLoadComplete.
                clearAd(ContentAdLoader.this);
                // The failure text puts the numeric error code first, then a decoded separator,
                // then the SDK's error message. For example, a code of 5004 puts "5004" at the
                // start of the text passed to onLoadFailed.
                String msg = adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + adError.getErrorMsg();
                notifyFail(ContentAdLoader.this, msg);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            /**
             * 插屏广告渲染成功
             */
            @Override
            public void onRenderSuccess() {
                // Render success and render failure do nothing visible. The load outcome is
                // decided only by onADReceive and onNoAD.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970972L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 插屏广告渲染失败
             */
            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970972L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            /**
             * 视频缓存成功回调。
             */
            @Override
            public void onVideoCached() {
                // Video caching only logs. The ad already counts as loaded from onADReceive,
                // whether or not this event follows.
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709745970971L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // The activity is fetched a second time here. The earlier call was only used for the null
        // check, and this value is the one passed to the SDK constructor.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and an empty string, so either one selects the
        // three-argument constructor. A non-empty sourceId selects the five-argument form, with
        // null in the fourth position and sourceId last.
        if (TextUtils.isEmpty(sourceId)) {
            // Each call assigns a new SDK object to interstitialAd. Callbacks read the field
            // through getInterstitialAd when they run, so they act on whichever object is current
            // at that moment.
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener,
                    null, sourceId);
        }
        // The field is assigned before this call. The listener reads it through getInterstitialAd
        // in onADReceive, so reordering these lines could hand that callback a null or stale
        // object.
        interstitialAd.loadFullScreenAD();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Always returns true: this source is treated as full screen whether or not an ad object
     * exists.
     */
    @Override
    public boolean isFullScreen() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad over the given activity, which may differ from the one used to create it. If
     * onLoadComplete never created an ad object, the call does nothing and no listener event
     * follows.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Always returns true and reads neither interstitialAd nor the loaded field.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Base-class cleanup runs first, then the SDK object is released if one was created. The field
     * keeps its reference after destroy.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Each static accessor from here down to getClickCheckListener returns loader.listener
     * unchanged. The anonymous callbacks use them in pairs, one for the null check and one for the
     * call. A null loader throws NullPointerException.
     */
    public static AdListener getClickListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADClosed for the onAdClosed step; returns the same field as getCloseNotifier.
     */
    public static AdListener getCloseListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADClosed for the onAdClosing step, which runs just before the onAdClosed call made
     * through getCloseListener.
     */
    public static AdListener getCloseNotifier(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by the media listener's onVideoComplete to deliver onVideoFinish.
     */
    public static AdListener getVideoListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposureListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADReceive to deliver onAdLoaded after price, extras and the loaded flag are in
     * place.
     */
    public static AdListener getLoadListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadCheckListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Lets the anonymous listener end the loading state through the instance method finishLoading.
     * onNoAD calls it before notifyFail.
     */
    public static void clearAd(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.finishLoading();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static AdListener getCloseCheckListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener getVideoCheckListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposureCheckListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCheckListener(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the failure message to the instance method onLoadFailed. It is used after clearAd,
     * so loading has already ended when failure is reported.
     */
    public static void notifyFail(ContentAdLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(msg);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the field's current value, which is null before onLoadComplete creates an ad.
     * onADReceive calls it several times and gets the same object each time unless onLoadComplete
     * runs again in between.
     */
    public static UnifiedInterstitialAD getInterstitialAd(ContentAdLoader loader) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = loader.interstitialAd;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Assigns the inherited loaded field directly and echoes the argument back, so
     * setLoaded(loader, true) returns true.
     */
    public static boolean setLoaded(ContentAdLoader loader, boolean loaded) {
        long startTime = System.currentTimeMillis();
        loader.loaded = loaded;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loaded;
    }

    /**
     * Sends the SDK a win notification carrying the inherited winPrice. Without an ad object
     * nothing is sent.
     */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reports a lost bid for this ad. It logs the source's SDK key, the placement, the winning
     * network's adnId and its price at debug level, then calls sendLossNotification with that
     * price, a fixed second argument of 1 and adnId. Without an ad object neither the log nor the
     * notice happens.
     */
    @Override
    public void applyBidResult(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AppLogger2.debug(logTag, (StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    + getAdSource().getSdkKey()
                    + (StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    + placementId + (StringDecoder.decode(new byte[]{},
                    new byte[]{})) + adnId + (StringDecoder.decode(new byte[]{},
                    new byte[]{})) + price);
            interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取广告对象内部字段，取出广告数据 JSON。
     */
    public JSONObject extractJson() throws Throwable {
        // Walks a chain of five internal fields whose names come from StringDecoder. The value
        // found at each step becomes the object searched in the next step.
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = this.interstitialAd;
        // The first field is looked up on the grandparent class of the SDK object. If
        // interstitialAd is null, getClass throws NullPointerException, so this method needs a
        // prior successful onLoadComplete.
        Class<?> baseClass = interstitialAd.getClass().getSuperclass().getSuperclass();
        Object firstValue = FieldReader.getFieldValue(interstitialAd, baseClass,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The second, third and fourth lookups use each value's own runtime class. A null value at
        // any step makes the next getClass throw, and a field the class lacks surfaces as whatever
        // FieldReader throws.
        Object secondValue = FieldReader.getFieldValue(firstValue,
                firstValue.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Object thirdValue = FieldReader.getFieldValue(secondValue,
                secondValue.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Object fourthValue = FieldReader.getFieldValue(thirdValue,
                thirdValue.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The last field is looked up on the superclass of the fourth value and cast to
        // JSONObject. A value of any other type throws ClassCastException, and a null value is
        // returned as null.
        JSONObject jsonObject = (JSONObject) FieldReader.getFieldValue(fourthValue,
                fourthValue.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Returns extractJson's result unchanged, typed as Object. Any Throwable from the reflection
     * chain propagates to the caller, including a NullPointerException when no ad object exists
     * yet.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = extractJson();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745970972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return jsonObject;
    }
}
