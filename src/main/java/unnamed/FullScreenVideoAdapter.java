/*
 * Wraps a KsAdSDK full-screen video ad in the KsBiddingAd adapter flow: it loads one ad, reports
 * its eCPM and outcome, shows it on an Activity and exposes its AdInfo. onLoadComplete passes
 * requestAd to runWhenSdkReady. The load callback then stores the first returned ad in
 * fullScreenVideoAd, applies its extra info and eCPM, and calls the shared AdListener, or marks
 * the load failed. showAd and getAdInfo both read that stored ad, so they only work after a load
 * has succeeded. The static helpers read or write the inherited tag, listener and error state for
 * the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Each instance holds at most one loaded ad. A new successful load overwrites the previous one
 * through setFullScreenVideoAd.
 */
public class FullScreenVideoAdapter extends KsBiddingAd {

    /**
     * Stays null until onFullScreenVideoAdLoad receives a non-empty list. showAd checks it for
     * null, but getAdInfo dereferences it directly.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    
    // 全屏视频播放状态监听
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go unchanged to KsBiddingAd, and no state of this class is set here, so
     * fullScreenVideoAd starts as null.
     */
    public FullScreenVideoAdapter(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState viewState, String positionId) {
        super(context, source, config, listener, viewState, positionId);
    }

    /**
     * Returns true on every call, so this adapter always takes part in bidding.
     */
    @Override
    public boolean isBiddingEnabled() {
        // This pattern recurs in every method. Two clock reads bracket the body, and the
        // comparison only gates a console print. It never changes the returned value or the
        // control flow of the surrounding method.
        long current = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports AdSourceType.REWARD_VIDEO on every call, whatever the load or show state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long current = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 在这里调用广告请求接口，直接向ks获取广告
     */
    @Override
    public void onLoadComplete() {
        long current = System.currentTimeMillis();
        // The request is passed as a callback to runWhenSdkReady instead of being run inline. The
        // load therefore starts whenever that inherited method invokes it, not necessarily before
        // this method returns.
        runWhenSdkReady(this::requestAd);
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        long current = System.currentTimeMillis();

        // The scene comes from the inherited buildScene builder, so any position or count settings
        // are decided there, not in this class.
        KsScene scene = buildScene().build();
        // The load is asynchronous, and the outcome arrives later on one of the listener methods
        // below. This method returns right after the request has been queued.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            /**
             * 这个方法在广告请求成功后调用
             * 请求回来的广告都在 list 参数里
             */
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long current = System.currentTimeMillis();
                Logger2.error(getLoadTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Three inputs count as an empty result: a null list, an empty list, or a null
                // first element. Only index 0 is ever used, and any further ads in the list are
                // ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad is stored before anything else in this branch, because every
                    // following line reads it back through getFullScreenVideoAd.
                    setFullScreenVideoAd(FullScreenVideoAdapter.this, list.get(0));

                    // The media extra info and the eCPM are both applied before onAdLoaded fires.
                    // A listener that reacts to the load therefore already has this ad's values in
                    // place.
                    applyExtra(getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                    // The SDK value is divided by 100 before it is stored. For example, 1500
                    // becomes 15.0. A value of 0 or below skips the update and leaves the previous
                    // eCPM in place.
                    if (getFullScreenVideoAd(FullScreenVideoAdapter.this).getECPM() > 0) {
                        updateEcpm(FullScreenVideoAdapter.this, getFullScreenVideoAd(FullScreenVideoAdapter.this).getECPM() / 100d);
                    }
                    // The check listener and the notified listener are the same inherited field.
                    // The null test therefore only guards against calling onAdLoaded on a missing
                    // listener.
                    if (getLoadCheckListener(FullScreenVideoAdapter.this) != null) {
                        getLoadedListener(FullScreenVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // On an empty result the inherited failure handling runs first, and then the
                    // error is recorded. This matches the order used in onError.
                    destroyAdOnEmpty(FullScreenVideoAdapter.this);
                    reportLoadFailure(FullScreenVideoAdapter.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                long end = System.currentTimeMillis();
                if (end - current > 1709745971619L) {
                    System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 这个方法在广告请求失败后调用
             * 会返回请求失败的错误码和错误信息
             */
            @Override
            public void onError(int code, String msg) {
                long current = System.currentTimeMillis();
                // The SDK's error code and message are logged in one line, joined around decrypted
                // text.
                Logger2.error(getErrorTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                // Request failures follow the same path as an empty result: handleLoadFailed runs
                // first, then recordError. The only difference is that the recorded text carries
                // the SDK code and message.
                destroyAd(FullScreenVideoAdapter.this);
                // The recorded message has the form code, then a separator, then msg. For example,
                // code 40003 with message "no fill" produces "40003", the separator and "no fill".
                reportError(FullScreenVideoAdapter.this, code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                long end = System.currentTimeMillis();
                if (end - current > 1709745971619L) {
                    System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long current = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - current > 1709745971619L) {
                    System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告显示时调用
     */
    @Override
    public void showAd(Activity activity) {
        long current = System.currentTimeMillis();
        // Nothing is shown if no ad has loaded or if the SDK reports the ad as no longer enabled.
        // No listener is told about this case.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {

            // A null Activity also ends the call silently, and in that case no interaction
            // listener is attached.
            if (activity != null) {
                // The interaction listener is attached on every show and replaces whatever was set
                // before. Each callback forwards to the shared AdListener after logging.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onPageDismiss() {
                        long current = System.currentTimeMillis();
                        Logger2.info(getDismissTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // A single null check on the shared listener guards two calls, because
                        // dismissal reports both onAdDismissed and onAdClosed, in that order.
                        if (getDismissCheckListener(FullScreenVideoAdapter.this) != null) {
                            getDismissListener(FullScreenVideoAdapter.this).onAdDismissed();
                            getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long end = System.currentTimeMillis();
                        if (end - current > 1709745971619L) {
                            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long current = System.currentTimeMillis();
                        // Playback errors are only logged with their code and extra value. No
                        // AdListener method is called for them.
                        Logger2.info(getPlayErrorTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + extra);
                        long end = System.currentTimeMillis();
                        if (end - current > 1709745971619L) {
                            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long current = System.currentTimeMillis();
                        Logger2.info(getPlayEndTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Only the end of playback is forwarded here. A skip arrives separately
                        // through onSkippedVideo.
                        if (getPlayEndCheckListener(FullScreenVideoAdapter.this) != null) {
                            getPlayEndListener(FullScreenVideoAdapter.this).onPlayEnd();
                        }
                        long end = System.currentTimeMillis();
                        if (end - current > 1709745971619L) {
                            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long current = System.currentTimeMillis();
                        Logger2.info(getPlayStartTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Play start is forwarded only when the shared listener exists, checked
                        // through the same field used for every other event.
                        if (getPlayStartCheckListener(FullScreenVideoAdapter.this) != null) {
                            getPlayStartListener(FullScreenVideoAdapter.this).onPlayStart();
                        }
                        long end = System.currentTimeMillis();
                        if (end - current > 1709745971619L) {
                            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long current = System.currentTimeMillis();
                        Logger2.info(getSkipTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as onSkippedVideo, which is separate from onPlayEnd.
                        if (getSkipCheckListener(FullScreenVideoAdapter.this) != null) {
                            getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long end = System.currentTimeMillis();
                        if (end - current > 1709745971619L) {
                            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        long current = System.currentTimeMillis();
                        Logger2.info(getClickTag(FullScreenVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Clicks are passed on unchanged to the shared listener's onAdClicked.
                        if (getClickCheckListener(FullScreenVideoAdapter.this) != null) {
                            getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        if (end - current > 1709745971619L) {
                            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The play config is built with showLandscape(false), so the ad is requested in
                // portrait.
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // A soundMode of 0 leaves the SDK's default sound setting alone. A value of 1
                // turns sound off, and any other nonzero value turns it on. For example, soundMode
                // 2 becomes setVideoSoundEnable(true).
                if (this.soundMode != 0) {
                    videoPlayConfig.setVideoSoundEnable(this.soundMode != 1);
                }

                // The listener and the config must both be in place before this call, because
                // showing starts right away with whatever is set.
                fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
            }
        }
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // The KsFullScreenVideoAd interface has no getter for AdInfo, so the value is read from a
        // field of the runtime class instead.
        long current = System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdInfo
        Class<? extends KsFullScreenVideoAd> adClazz = fullScreenVideoAd.getClass();
        // getDeclaredField looks only at the runtime class itself, not at its superclasses. If the
        // field is missing, the call throws NoSuchFieldException. That exception, or a
        // NullPointerException when no ad has loaded, passes to the caller through the throws
        // clause.
        Field adInfoField = adClazz.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is not public. Without it, the get call below
        // throws IllegalAccessException.
        adInfoField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenVideoAd);
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * This static accessor and the others like it give the anonymous callbacks access to the
     * inherited tag and listener fields. Every tag getter returns the same tag, and every listener
     * getter returns the same listener.
     */
    public static String getClickTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getPlayEndListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getDismissListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getDismissTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getErrorTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getPlayStartListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getClickListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getPlayEndTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getPlayErrorTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getPlayStartTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLoadTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getLoadedListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getSkipCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getPlayEndCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This returns the same listener as getLoadedListener. The separate name only splits the null
     * check from the call.
     */
    public static AdListener getLoadCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener getDismissCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This records the given text through the inherited recordError and does nothing else. The
     * empty-result branch uses it.
     */
    public static void reportLoadFailure(FullScreenVideoAdapter fullScreenVideoAdapter, String string) {
        long current = System.currentTimeMillis();
        fullScreenVideoAdapter.recordError(string);
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This has the same body as reportLoadFailure. The onError path uses it with the
     * code-and-message text.
     */
    public static void reportError(FullScreenVideoAdapter fullScreenVideoAdapter, String string) {
        long current = System.currentTimeMillis();
        fullScreenVideoAdapter.recordError(string);
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        String ret = fullScreenVideoAdapter.tag;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This writes the field and returns the same ad it was given. Callers in this class ignore the
     * return value.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long current = System.currentTimeMillis();
        fullScreenVideoAdapter.fullScreenVideoAd = ksFullScreenVideoAd;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static AdListener getPlayStartCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The Double is passed straight to the inherited setEcpm. Any scaling has already happened in
     * the caller, such as the division by 100.
     */
    public static void updateEcpm(FullScreenVideoAdapter fullScreenVideoAdapter, Double d) {
        long current = System.currentTimeMillis();
        fullScreenVideoAdapter.setEcpm(d);
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getClickCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        AdListener ret = fullScreenVideoAdapter.listener;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This returns null until a load has succeeded. The load callback only calls it after
     * setFullScreenVideoAd has run.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        KsFullScreenVideoAd ret = fullScreenVideoAdapter.fullScreenVideoAd;
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This only delegates to the inherited handleLoadFailed and holds no state of its own.
     */
    public static void destroyAdOnEmpty(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        fullScreenVideoAdapter.handleLoadFailed();
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This has the same body as destroyAdOnEmpty. The onError path uses it so that request errors
     * and empty results share the same failure handling.
     */
    public static void destroyAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long current = System.currentTimeMillis();
        fullScreenVideoAdapter.handleLoadFailed();
        long end = System.currentTimeMillis();
        if (end - current > 1709745971619L) {
            System.out.println(end - current + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
