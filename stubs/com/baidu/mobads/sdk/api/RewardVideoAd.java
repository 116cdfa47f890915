// Stand-in for the Baidu ad SDK's RewardVideoAd (not served): loads, then plays a placeholder over the current activity and rewards.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import sdkstub.AdPlaceholder;

public class RewardVideoAd {
    private final Context context;
    private final String posId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void playCompletion();

        void onAdClose(float playScale);
    }

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, posId, listener);
    }

    /**
     * Ignores the app sid, which the Baidu SDK sends with its ad requests.
     */
    public void setAppSid(String appSid) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extra) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    /**
     * Fills any non-empty place id with no ad request; the Baidu SDK asks its server, which may
     * have no ad.
     */
    public void load() {
        AdPlaceholder.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed("ad place id is empty");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        Activity activity = AdPlaceholder.activity(context);
        if (!loaded || activity == null) {
            AdPlaceholder.post(() -> listener.onAdFailed("not loaded or no activity to show in"));
            return;
        }
        AdPlaceholder.play(activity, "reward video " + posId, new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                listener.onAdShow();
            }

            @Override
            public void clicked() {
                listener.onAdClick();
            }

            @Override
            public void completed() {
                listener.playCompletion();
                listener.onRewardVerify(true);
            }

            @Override
            public void closed() {
                listener.onAdClose(1f);
            }
        });
    }

    /**
     * Always null here, unlike the Baidu SDK, which gives the loaded ad's price level.
     */
    public String getECPMLevel() {
        return null;
    }

    /** There is no ad server to tell of the auction's result. */
    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
