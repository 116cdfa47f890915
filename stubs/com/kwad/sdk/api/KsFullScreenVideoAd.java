// Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd (not served): plays a placeholder over the activity, then closes.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class KsFullScreenVideoAd {
    private final KsScene scene;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    /** A video can be shown once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    /** The price in fen: none (-1), as the request carries none. */
    public int getECPM() {
        return AdPlaceholder.NO_PRICE;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here the config is ignored, and onVideoPlayError and onSkippedVideo are never called. The
     * SDK's player applies the config and reports errors and skips.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdPlaceholder.play(activity, "full-screen video " + scene.posId, new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                if (listener != null) listener.onVideoPlayStart();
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
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
