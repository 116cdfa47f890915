/*
 * Loads one Kuaishou full-screen video ad, keeps it, and plays it in portrait on an activity when
 * asked, passing the SDK's playback callbacks on to the shared adListener. The calls depend on
 * each other in order. onLoadComplete starts the load, the load callback fills fullScreenVideoAd,
 * and only after that can showAd or getAdInfo use the ad. Whether the SDK reports an error or
 * returns an unusable list, a load failure goes through the parent's markLoadFailed and then
 * notifyLoadFailed. getAdInfo reads the raw AdInfo out of the SDK's ad object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */
public class FullScreenVideoAdLoader extends KsBiddingAd {

    /**
     * Only onFullScreenVideoAdLoad sets this, from the first element of the returned list, and it
     * stays null until a load succeeds. showAd checks it for null but getAdInfo does not, so
     * calling getAdInfo before a load throws a NullPointerException to the caller.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to KsBiddingAd unchanged and does no setup of its own.
     */
    public FullScreenVideoAdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener adListener, ViewState viewState, String unionLogicPosId) {
        super(context, source, positionConfigItem, adListener, viewState, unionLogicPosId);
    }

    //适配器核心步骤实现

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports bidding as enabled for this source, whatever state the loader is in.
        return true;
    }

    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // Hands loadFullScreenAd to the parent's runWhenSdkReady instead of calling it directly.
        // The ad arrives later through the listener in loadFullScreenAd, so this method returns
        // before any ad is held.
        runWhenSdkReady(() -> loadFullScreenAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three conditions must hold or nothing happens, and adListener hears nothing either.
        // Display is skipped when no ad is loaded, when the SDK's isAdEnable says the ad can no
        // longer be used, or when the activity is null.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK to play the ad in portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // Each showing attaches a new listener, which replaces any earlier one. It is set
            // before showFullScreenVideoAd so that it receives the callbacks of this showing.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // adListener may be null, so every callback checks it before passing the event
                    // on.
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // A dismissal reaches adListener as two events, page dismissed first and
                        // then ad closed.
                        adListener.onPageDismissed();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    // A play error is only logged, with its code and extra value. adListener is
                    // never told, so a listener waiting for onVideoFinish gets no event in this
                    // case.
                    AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        // The request comes from the parent's buildScene(). The SDK answers later through the
        // listener defined here, not when this call returns.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Records the failure through markLoadFailed before notifyLoadFailed reports it,
                // using a message made from the SDK's code and msg.
                markLoadFailed();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                // The ad list passed here is ignored. The ad is taken only from
                // onFullScreenVideoAdLoad.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept. If the list holds two ads, index 0 is stored and the
                // other is dropped. A null list, an empty list, or a null first element all take
                // the failure branch.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenVideoAd = adList.get(0);
                    // The ad's media extra info goes to applyExtra before adListener.onAdLoaded,
                    // so the parent has it before the listener reacts to the load.
                    applyExtra(fullScreenVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    markLoadFailed();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports the cache as valid, even when fullScreenVideoAd is null or the SDK would
        // say it is no longer enabled.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // AdInfo is read reflectively from the SDK's ad object
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lifts Java's access checks so the field can be read even if it is not
        // public.
        field.setAccessible(true);
        // If the field holds something other than an AdInfo, the cast throws ClassCastException. A
        // null field value is returned as null.
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

}
