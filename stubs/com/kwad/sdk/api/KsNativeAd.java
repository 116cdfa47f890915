// Stand-in for the Kuaishou ad SDK's KsNativeAd (not served): the texts of a placeholder native ad, shown in the app's own views.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdkstub.AdPlaceholder;

public class KsNativeAd {
    /** Interaction type of an ad that opens a page (1 would be a video ad). */
    static final int TYPE_PAGE = 2;
    private final KsScene scene;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    public String getAdDescription() {
        return "Ad " + scene.posId;
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAdSource() {
        return "placeholder";
    }

    public String getAppName() {
        return "Placeholder";
    }

    /** The placeholder has no pictures to fetch. */
    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return TYPE_PAGE;
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return AdPlaceholder.view(context, "video " + scene.posId);
    }

    /** Reports the show when the container is attached, and a click on any of the given views. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) {
            for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (container == null || container.isAttachedToWindow()) {
            AdPlaceholder.post(() -> listener.onAdShow(this));
        } else {
            AdPlaceholder.onShown(container, () -> listener.onAdShow(this));
        }
    }
}
