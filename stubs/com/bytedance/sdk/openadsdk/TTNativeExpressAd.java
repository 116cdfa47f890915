// Stand-in for the CSJ ad SDK's TTNativeExpressAd (not served): a placeholder express view (banner, feed, draw, interstitial).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class TTNativeExpressAd {
    /** Interaction type reported with show and click: the ad opens a page. */
    static final int TYPE_PAGE = 3;
    private final Context context;
    private final AdSlot slot;
    private final String label;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot, String label) {
        this.context = context;
        this.slot = slot;
        this.label = label;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.extra();
    }

    /** Renders the placeholder: success with its size, then show once it is attached; a long click dislikes it. */
    public void render() {
        if (view == null) {
            final View created = AdPlaceholder.view(context, label + " " + slot.getCodeId());
            created.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, TYPE_PAGE);
            });
            // A long click stands in for the CSJ SDK's dislike dialog: the callback is shown and
            // then always gets position 0 with a fixed reason, and the activity passed to
            // setDislikeCallback is never used.
            created.setOnLongClickListener(v -> {
                if (dislikeCallback == null) return false;
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "not interested", false);
                return true;
            });
            AdPlaceholder.onShown(created, () -> {
                if (listener != null) listener.onAdShow(created, TYPE_PAGE);
            });
            view = created;
        }
        // The size reported is the one requested through setExpressViewAcceptedSize, not a
        // measured one, unlike the CSJ SDK, which passes the size it actually rendered.
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /** Shows an interstitial placeholder over the activity; it is dismissed after it has played. */
    public void showInteractionExpressAd(Activity activity) {
        AdPlaceholder.play(activity, label + " " + slot.getCodeId(), new AdPlaceholder.FullScreen() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow(view, TYPE_PAGE);
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked(view, TYPE_PAGE);
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed() {
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        AdPlaceholder.remove(view);
        listener = null;
    }
}
