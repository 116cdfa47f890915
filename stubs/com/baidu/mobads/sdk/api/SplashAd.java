// Stand-in for the Baidu ad SDK's SplashAd (not served): loads, then shows a placeholder splash in the container until its countdown ends.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import sdkstub.AdPlaceholder;

public class SplashAd {
    private final String posId;
    private final SplashInteractionListener listener;
    private boolean destroyed;
    private boolean loaded;

    public SplashAd(Context context, String posId, RequestParameters parameters, SplashInteractionListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    /**
     * Any non-empty place id loads with no ad request, while the Baidu SDK fetches the splash from
     * its server and may get none.
     */
    public void load() {
        AdPlaceholder.post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed("ad place id is empty");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        show(container, true);
    }

    private void show(ViewGroup container, boolean replace) {
        if (!loaded) {
            AdPlaceholder.post(() -> listener.onAdFailed("not loaded"));
            return;
        }
        final View view = AdPlaceholder.view(container.getContext(), "splash " + posId);
        view.setOnClickListener(v -> listener.onAdClick());
        AdPlaceholder.onShown(view, () -> {
            listener.onAdPresent();
            AdPlaceholder.postDelayed(() -> {
                if (destroyed) return;
                AdPlaceholder.remove(view);
                listener.onAdDismissed();
            }, AdPlaceholder.PLAY_MS);
        });
        if (replace) {
            container.removeAllViews();
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the splash over the activity's content, which stays below it. */
    public void show(android.app.Activity activity) {
        show((ViewGroup) activity.findViewById(android.R.id.content), false);
    }

    /**
     * Always null here; the Baidu SDK gives the loaded ad's price level.
     */
    public String getECPMLevel() {
        return null;
    }

    /** There is no ad server to tell of the auction's result. */
    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }

    public void destroy() {
        destroyed = true;
    }
}
