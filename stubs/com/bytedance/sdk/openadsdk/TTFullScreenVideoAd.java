// Stand-in for the CSJ ad SDK's TTFullScreenVideoAd (not served): plays a placeholder over the activity, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub, whose ads only open a page; the CSJ SDK reports download progress here
     * for app-download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        AdPlaceholder.play(activity, "full-screen video " + slot.getCodeId(), new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdVideoBarClick();
            }

            @Override
            public void completed() {
                if (listener != null) listener.onVideoComplete();
            }

            @Override
            public void closed() {
                if (listener != null) listener.onAdClose();
            }
        });
    }
}
