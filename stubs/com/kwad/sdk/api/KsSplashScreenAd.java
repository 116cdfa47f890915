// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd (not served): a placeholder splash view that reports show, click and its end.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class KsSplashScreenAd {
    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    /** The splash view: show once attached, click when clicked, then its end after PLAY_MS. */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        final View view = AdPlaceholder.view(context, "splash " + scene.posId);
        view.setOnClickListener(v -> listener.onAdClicked());
        AdPlaceholder.onShown(view, () -> {
            listener.onAdShowStart();
            AdPlaceholder.postDelayed(listener::onAdShowEnd, AdPlaceholder.PLAY_MS);
        });
        return view;
    }
}
