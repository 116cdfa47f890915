// Stand-in for the Kuaishou ad SDK's KsLoadManager (not served): loads placeholder ads on the main looper, and tube pages.
package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;

import sdkstub.AdPlaceholder;

/**
 * Each load answers on a later main-looper turn. It returns exactly max(1, adNum) ads, or an error
 * when posId is not positive, whereas the SDK's server decides the fill and can return fewer ads
 * or none.
 */
public class KsLoadManager {
    static final int ERROR_BAD_POS_ID = 40003;
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    private static boolean valid(KsScene scene) {
        return scene != null && scene.posId > 0;
    }

    private static int count(KsScene scene) {
        return Math.max(1, scene.adNum);
    }

    /**
     * This gives a fixed "ks:" plus posId string, such as "ks:123", where the SDK returns a token
     * it builds for bidding.
     */
    public String getBidRequestToken(KsScene scene) {
        return "ks:" + (scene != null ? scene.posId : 0);
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_BAD_POS_ID, "invalid posId");
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) ads.add(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_BAD_POS_ID, "invalid posId");
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) ads.add(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_BAD_POS_ID, "invalid posId");
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) ads.add(new KsInterstitialAd(scene));
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_BAD_POS_ID, "invalid posId");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_BAD_POS_ID, "invalid posId");
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) ads.add(new KsFeedAd(scene));
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_BAD_POS_ID, "invalid posId");
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) ads.add(new KsNativeAd(scene));
            listener.onNativeAdLoad(ads);
        });
    }

    /** A page of dramas (tubes) of the catalogue. */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage(context, param != null ? param : KSTubeParam.obtain());
    }
}
