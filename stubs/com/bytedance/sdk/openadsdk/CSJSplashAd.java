// Stand-in for the CSJ ad SDK's CSJSplashAd (not served): a placeholder splash view that reports show, click and its close.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class CSJSplashAd {
    /** Close type reported when the splash's countdown ends. */
    static final int CLOSE_COUNTDOWN_OVER = 2;
    private final AdSlot slot;
    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = AdPlaceholder.view(context, "splash " + slot.getCodeId());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        AdPlaceholder.onShown(view, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            AdPlaceholder.postDelayed(() -> {
                AdPlaceholder.remove(view);
                if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
            }, AdPlaceholder.PLAY_MS);
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder offers no click-eye window, so this listener is never called. */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 4 would be an app-download ad; the placeholder opens a page (3). */
    public int getInteractionType() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        AdPlaceholder.remove(view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
