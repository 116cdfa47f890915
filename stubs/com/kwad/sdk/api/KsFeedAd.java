// Stand-in for the Kuaishou ad SDK's KsFeedAd (not served): a placeholder feed view that reports show and click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class KsFeedAd {
    private final KsScene scene;
    private AdInteractionListener listener;
    private View view;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    /** One view per ad: show once attached, click when clicked, dislike on a long click. */
    public View getFeedView(Context context) {
        if (view == null) {
            view = AdPlaceholder.view(context, "feed " + scene.posId);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.setOnLongClickListener(v -> {
                if (listener != null) listener.onDislikeClicked();
                return listener != null;
            });
            AdPlaceholder.onShown(view, () -> {
                if (listener != null) listener.onAdShow();
            });
        }
        return view;
    }
}
