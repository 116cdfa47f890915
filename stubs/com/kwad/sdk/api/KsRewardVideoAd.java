// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (not served): plays a placeholder over the activity, then rewards and closes.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class KsRewardVideoAd {
    private final KsScene scene;
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    /** A video can be shown once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdPlaceholder.play(activity, "reward video " + scene.posId, new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                if (listener != null) listener.onVideoPlayStart();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked();
            }

            // Here the reward comes only at the end of playback and never through step or extra
            // rewards, and errors and skips are never reported, though the SDK reports them.
            @Override
            public void completed() {
                if (listener == null) return;
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }

            @Override
            public void closed() {
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
