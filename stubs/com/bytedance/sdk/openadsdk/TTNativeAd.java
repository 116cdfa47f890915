// Stand-in for the CSJ ad SDK's TTNativeAd (not served): the texts of a placeholder native ad, shown in the app's own views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdkstub.AdPlaceholder;

public class TTNativeAd {
    private final Context context;
    final AdSlot slot;
    private View adView;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() {
        return "Ad " + slot.getCodeId();
    }

    public String getDescription() {
        return "A placeholder ad";
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "placeholder";
    }

    /** The placeholder has no pictures to fetch. */
    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    /** 4 would be an app-download ad; the placeholder opens a page (3). */
    public int getInteractionType() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    /** The ad's media: a placeholder view. */
    public View getAdView() {
        if (adView == null) adView = AdPlaceholder.view(context, "video " + slot.getCodeId());
        return adView;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Reports the show when the container is attached, and a click on any of the given views. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) {
            for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (creativeViews != null) {
            for (View view : creativeViews) view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        if (container.isAttachedToWindow()) {
            AdPlaceholder.post(() -> listener.onAdShow(this));
        } else {
            AdPlaceholder.onShown(container, () -> listener.onAdShow(this));
        }
    }

    public void destroy() {
        AdPlaceholder.remove(adView);
    }
}
