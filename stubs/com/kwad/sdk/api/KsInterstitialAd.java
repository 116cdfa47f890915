// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (not served): shows a placeholder over the activity, then closes.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class KsInterstitialAd {
    private final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here the config is ignored, and onSkippedAd and onVideoPlayError are never called, unlike
     * the SDK, whose ad can be skipped or fail to play.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.play(activity, "interstitial " + scene.posId, new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void completed() {
                if (listener != null) listener.onVideoPlayEnd();
            }

            @Override
            public void closed() {
                if (listener == null) return;
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
