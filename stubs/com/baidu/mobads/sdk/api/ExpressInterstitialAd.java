// Stand-in for the Baidu ad SDK's ExpressInterstitialAd (not served): loads, then shows a placeholder over the activity until it closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import sdkstub.AdPlaceholder;

public class ExpressInterstitialAd {
    static final int NO_POS_ID = 1040001;
    static final int NOT_LOADED = 1040002;
    private final String posId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String posId) {
        this.posId = posId;
    }

    /**
     * The sid and the request parameters below are ignored.
     */
    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    /**
     * With a place id and a listener, every load succeeds at once without a request; cache and
     * download failures never arise.
     */
    public void load() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAd(NO_POS_ID, "ad place id is empty");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            if (listener != null) AdPlaceholder.post(() -> listener.onAdFailed(NOT_LOADED, "not loaded"));
            return;
        }
        ready = false;
        AdPlaceholder.play(activity, "interstitial " + posId, new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                if (listener != null) listener.onADExposed();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClick();
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed() {
                if (listener != null) listener.onAdClose();
            }
        });
    }

    /**
     * Null here, where the SDK reports a price level.
     */
    public String getECPMLevel() {
        return null;
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
