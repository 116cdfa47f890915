// Stand-in for the CSJ ad SDK's TTRewardVideoAd (not served): plays a placeholder over the activity, then rewards and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class TTRewardVideoAd {
    private final AdSlot slot;
    /**
     * The expiry is fixed at thirty minutes after the object is made, unlike the CSJ SDK, which
     * takes it from the loaded ad.
     */
    private final long expiration = System.currentTimeMillis() + 30 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public long getExpirationTimestamp() {
        return expiration;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.play(activity, "reward video " + slot.getCodeId(), new AdPlaceholder.FullScreen() {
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
                if (listener == null) return;
                listener.onVideoComplete();
                // The reward is always granted with a fixed amount and name, unlike the CSJ SDK,
                // which reports the reward set for the code id and the verify result.
                listener.onRewardVerify(true, 1, "reward", 0, null);
                listener.onRewardArrived(true, 0, new Bundle());
            }

            @Override
            public void closed() {
                if (listener != null) listener.onAdClose();
            }
        });
    }
}
