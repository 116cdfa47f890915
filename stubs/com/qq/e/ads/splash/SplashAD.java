// Stand-in for the GDT ad SDK's SplashAD (not served): loads, then shows a placeholder splash in the container until its countdown ends.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import sdkstub.AdPlaceholder;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMs) {
        this(context, posId, listener, timeoutMs, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMs, String token) {
        super(posId);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdPlaceholder.post(() -> {
            if (invalid()) {
                listener.onNoAD(new AdError(NO_POS_ID, "placement id is empty"));
            } else {
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            AdPlaceholder.post(() -> listener.onNoAD(new AdError(NOT_LOADED, "not loaded")));
            return;
        }
        final View view = AdPlaceholder.view(container.getContext(), "splash " + posId);
        view.setOnClickListener(v -> listener.onADClicked());
        AdPlaceholder.onShown(view, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(AdPlaceholder.PLAY_MS);
            AdPlaceholder.postDelayed(() -> {
                listener.onADTick(0);
                AdPlaceholder.remove(view);
                listener.onADDismissed();
            }, AdPlaceholder.PLAY_MS);
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
