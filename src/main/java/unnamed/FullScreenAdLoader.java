/*
 * Requests one interstitial ad from the Kuaishou ad SDK, keeps the first ad returned, forwards its
 * show, click, skip and dismiss events to the loader's AdListener, and later plays it in an
 * Activity. Control runs from onLoadComplete through runWhenSdkReady into loadInterstitialAd,
 * whose callback fills the interstitialAd and interactionListener fields. showAd and getAdInfo
 * read those fields, so they depend on a successful load having happened first. An SDK error and
 * an empty result both end with markLoadFailed followed by notifyLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenAdLoader extends KsBiddingAd {

    /**
     * Null until onInterstitialAdLoad gets a non-empty list; showAd returns early while it is
     * null.
     */
    private KsInterstitialAd interstitialAd;

    /**
     * Built in the same callback that sets interstitialAd, so the two are filled together.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public FullScreenAdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String positionId) {
        super(context, source, positionConfigItem, adListener, viewState, positionId);
    }

    /**
     * Builds the request scene with the superclass helper and loads asynchronously; the result
     * arrives only through the listener below.
     */
    private void loadInterstitialAd() {
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int i) {
                Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            }

            @Override
            public void onError(int code, String msg) {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is marked before listeners are told, so the recorded state is
                // already updated when they react.
                markLoadFailed();
                // The reason passed on is the SDK error code followed by its message.
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ksInterstitialAdList) {
                Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksInterstitialAdList);
                // A null list and an empty list are both treated as a failure and fall through to
                // the code after this block.
                if (ksInterstitialAdList != null && ksInterstitialAdList.size() != 0) {
                    // Only the first ad is used even if the SDK returns several.
                    interstitialAd = ksInterstitialAdList.get(0);
                    // The ad's media extra info goes to the superclass through applyExtra right
                    // after loading, before success is reported.
                    applyExtra(interstitialAd.getMediaExtraInfo());
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Every forwarding callback checks adListener for null, so a loader
                            // built without a listener still loads and shows.
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onPageDismiss() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onSkippedAd() {
                            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded fires, so a caller that shows the
                    // ad straight from that callback still gets its events.
                    interstitialAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    // The return keeps a successful load from reaching the failure calls below.
                    return;
                }
                // No ad was returned: treat as a load failure
                markLoadFailed();
                notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onLoadComplete() {
        // The load is deferred until the SDK is ready rather than started at once.
        runWhenSdkReady(() -> loadInterstitialAd());
    }

    @Override
    public boolean isBiddingEnabled() {
        // Always true, so this loader takes part in bidding.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as an interaction ad source.
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the SDK's private ad template field to reach the first AdInfo
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The value read is cast to AdTemplate, so the named field must hold that type.
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // A template with an empty adInfoList gives null, as does a null template.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or a null activity makes the call do nothing, with no callback.
        if (interstitialAd == null || activity == null) {
            return;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // The listener is set again before each show, keeping events routed to this loader.
        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK default; 1 mutes the video, any other value enables sound
        if (soundMode != 0) {
            // For example, soundMode 2 gives setVideoSoundEnable(true) and soundMode 1 gives
            // false.
            videoPlayConfig.setVideoSoundEnable(soundMode != 1);
        }
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
    }

}
