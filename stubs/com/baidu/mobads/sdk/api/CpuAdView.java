// Stand-in for the Baidu content SDK's CpuAdView (not served): a placeholder content page of one channel.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class CpuAdView extends FrameLayout {
    private final String appSid;
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onContentImpression(String impressionContentNums);

        void onContentClick();

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.listener = listener;
    }

    /** Shows the channel's page: an impression once shown, a content click when clicked. */
    public void requestData() {
        // In place of the channel's web content, a single coloured label is shown; onAdImpression,
        // onAdClick, onExitLp and onLpContentStatus are never called.
        AdPlaceholder.post(() -> {
            if (appSid == null || appSid.isEmpty()) {
                listener.loadDataError("app sid is empty");
                return;
            }
            removeAllViews();
            TextView page = new TextView(getContext());
            page.setText("Content channel " + channelId);
            page.setGravity(Gravity.CENTER);
            page.setTextColor(Color.WHITE);
            page.setBackgroundColor(0xFF00897B);
            page.setOnClickListener(v -> listener.onContentClick());
            AdPlaceholder.onShown(page, () -> listener.onContentImpression("1"));
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }

    /**
     * There is no web content here to resume or pause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** There is no landing page to go back in. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
