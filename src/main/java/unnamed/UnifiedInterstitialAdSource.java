/*
 * Wraps the SDK's unified interstitial ad as a full-screen ad source inside the parent
 * reward-video framework. onLoadComplete first checks for a host Activity, then builds an SDK
 * listener, creates the ad (passing extraParam only when it is non-empty), applies the mute option
 * and starts a full-screen load. The SDK callbacks store price, extras and the loaded flag in
 * inherited state, and forward load, exposure, click, close and video-complete events to the
 * AdListener. After loading, startBidding and applyBidResult report auction outcomes, showAd
 * displays the ad in a given Activity, and getAdInfo reads the ad's info JSON through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通激励广告源接入
 */
public class UnifiedInterstitialAdSource extends RewardVideoSource {

    /**
     * SDK ad object. It stays null until onLoadComplete finds an Activity. Every method that uses
     * it, except extractAdInfoJson, checks it for null first, so calls made before loading do
     * nothing.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * All arguments go straight to the parent. No SDK object is created here; that waits for
     * onLoadComplete.
     */
    public UnifiedInterstitialAdSource(Context context, BaseAdLoader2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState interactionListener, String logTag) {
        super(context, adConfig, positionConfigItem, listener, interactionListener, logTag);
    }

    /**
     * Returns the JSON read by extractAdInfoJson. Anything that method throws, including when no
     * ad has been created yet, passes to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject memberValue = extractAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return memberValue;
    }

    /**
     * Always reports bidding support. The win and loss reports for this source are sent by
     * startBidding and applyBidResult below.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports a lost auction to the SDK. It passes winPrice as the price, the fixed reason code 1
     * and s as the SDK's third argument. Nothing is sent while no ad has been created.
     */
    @Override
    public void applyBidResult(String s, final int winPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AppLogger2.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getName()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + placementId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winPrice);
            interstitialAd.sendLossNotification(winPrice, 1, s);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the SDK ad and starts loading it. showAd and the bidding reports do nothing until
     * this has run with an Activity available.
     */
    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so without one the load fails at once. State is
        // reset before the failure goes to reportFailure, the same order onNoAD uses, and the
        // method returns with interstitialAd unchanged.
        if (getActivity() == null) {
            String msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            AppLogger2.info(logTag, msg);
            resetState();
            reportFailure(msg);
            // The failure is also shown as a short toast naming sourceName, but only in debug
            // configuration. Otherwise it appears only in the log and the failure report.
            if (AppSdk.getConfig().isDebugEnabled()) {
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}) + sourceName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745970975L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is built before the ad because the SDK constructor takes it. Its callbacks
        // read the interstitialAd field assigned further down, not a local copy.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // 获取ecpm
                int ecpm = interstitialAd.getECPM();
                // 获取level
                String ecpmLevel = interstitialAd.getECPMLevel();
                // ECPM and its level come from the loaded ad and are stored through applyPrice,
                // then the SDK's extra info through applyExtras. Both run before loaded is set and
                // onAdLoaded fires, so the listener is told only after the price is recorded.
                applyPrice(ecpm, ecpmLevel);
                applyExtras(interstitialAd.getExtraInfo());
                // loaded is set to true only here. The failure paths clear state through
                // resetState instead.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Video playback events are hooked only once an ad has been received. Most are
                // only logged; onVideoComplete is the only one forwarded to the AdListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970973L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970973L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The duration is appended to the log line exactly as the SDK reports it.
                    @Override
                    public void onVideoReady(long duration) {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + duration);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970973L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970973L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970973L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970974L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A null adError gives an empty message; otherwise the SDK message and code
                    // are joined. The error is only logged: it neither resets state nor reports a
                    // failure.
                    @Override
                    public void onVideoError(com.qq.e.comm.util.AdError adError) {
                        long startTime = System.currentTimeMillis();
                        String errorMsg = adError == null ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970974L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970974L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745970974L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is forwarded to the AdListener when one is set. Every forwarding callback
            // here checks listener for null first.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // 广告曝光
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposure();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks are logged and passed on as onAdClicked, again only when a listener is set.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                // 广告点击
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // This callback and the two render callbacks below take no action. onADOpened is only
            // logged.
            @Override
            public void onADLeftApplication() {
                // 页面跳转离开
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                // 广告详情页
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Closing fires two listener callbacks in a fixed order: onAdCloseAd, then onAdClosed.
            // Code listening for either should expect both.
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                // 广告关闭
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdCloseAd();
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // On load failure a bid report is sent first through sendBidRequest with an empty
            // string, 0 and 3. Then state is reset and the failure is reported as the error code
            // followed by the SDK message.
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                long startTime = System.currentTimeMillis();
                sendBidRequest("", 0, 3);
                // 广告失败
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                String msg = adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                reportFailure(msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // 视频广告渲染失败回调
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // 视频广告渲染成功回调
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745970974L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // Without extraParam the three-argument constructor is used. With it, the five-argument
        // form passes null in the fourth slot and extraParam last.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener, null, extraParam);
        }
        // Must follow construction, because applyVideoOption does nothing while interstitialAd is
        // null. It must also come before loadFullScreenAD so the option is set before the load
        // starts.
        applyVideoOption();
        // The outcome of this load is delivered through onADReceive or onNoAD in the listener
        // above, not by this method.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps muteMode onto the SDK video option. 0 leaves the SDK defaults untouched, and 1 mutes
     * both auto-play and the detail page. Any other non-zero value explicitly sets both to
     * unmuted; for example, muteMode 2 gives muted false.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // 0 表示沿用默认设置, 1 表示静音
        if (interstitialAd != null && muteMode != 0) {
            boolean muted = (muteMode == 1);
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();

            interstitialAd.setVideoOption(videoOption);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Always true, whether or not onADReceive has set loaded, so this result cannot tell a loaded
     * ad from one still loading. showAd itself only checks that an ad object exists.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The type reported is always REWARD_VIDEO, matching the RewardVideoSource parent.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Reports a won auction using the inherited winPrice field. In applyBidResult, winPrice is
     * that method's own parameter instead. Nothing is sent before an ad exists.
     */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad full screen in the Activity passed here, which need not be the one the ad was
     * created with. A call made before onLoadComplete created the ad is ignored.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent's cleanup runs first, then the SDK ad is destroyed. The field keeps its reference
     * afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取广告对象内部持有的广告信息 JSON
     */
    public JSONObject extractAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of the SDK ad. A null
        // interstitialAd fails here with a NullPointerException, which the throws clause passes
        // on.
        Object object = FieldReader.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Each of the next three steps reads a field declared on the runtime class of the object
        // found so far. Every link therefore depends on the SDK's internal layout staying the
        // same.
        object = FieldReader.getFieldValue(object, object.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        object = FieldReader.getFieldValue(object, object.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        object = FieldReader.getFieldValue(object, object.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of the current object's class and is cast
        // to JSONObject. A value of any other type ends in a ClassCastException.
        JSONObject adInfoJsonObject = (JSONObject) (FieldReader.getFieldValue(object, object.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970975L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfoJsonObject;
    }
}
