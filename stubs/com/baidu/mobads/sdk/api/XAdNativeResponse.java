// Stand-in for the Baidu ad SDK's XAdNativeResponse (not served): the placeholder native ad; show and click go to the listener.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sdkstub.AdPlaceholder;

public class XAdNativeResponse implements NativeResponse {
    /** Action type of an ad that opens a page (2 would be a video ad). */
    static final int ACTION_PAGE = 1;
    /** Style type of a large-picture ad. */
    static final int STYLE_LARGE_IMAGE = 28;
    private final String posId;
    private AdInteractionListener listener;
    private boolean exposed;

    XAdNativeResponse(String posId) {
        this.posId = posId;
    }

    @Override
    public String getTitle() {
        return "Ad " + posId;
    }

    @Override
    public String getDesc() {
        return "A placeholder ad";
    }

    /** The placeholder has no pictures to fetch. */
    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    /** The placeholder is no video ad. */
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return "Placeholder";
    }

    @Override
    public String getPublisher() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPrivacyLink() {
        return null;
    }

    @Override
    public String getAppPermissionLink() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return ACTION_PAGE;
    }

    @Override
    public int getStyleType() {
        return STYLE_LARGE_IMAGE;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    /** There is no ad server to tell of the auction's result. */
    @Override
    public void biddingSuccess(String price) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> params) {
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (this.listener != null) this.listener.onAdClick();
                });
            }
        }
    }

    /** The app reports that the ad is on screen: it counts once. */
    @Override
    public void recordImpression(View view) {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }
}
