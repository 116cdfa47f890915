// Stand-in for the Baidu ad SDK's BaiduNativeManager (not served): loads placeholder feed ads.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import sdkstub.AdPlaceholder;

public class BaiduNativeManager {
    static final int NO_POS_ID = 1040001;
    private final String posId;
    private String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String posId) {
        this(context, posId, false);
    }

    /**
     * The context and the Wi-Fi-only caching flag are ignored.
     */
    public BaiduNativeManager(Context context, String posId, boolean cacheVideoOnlyWifi) {
        this.posId = posId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * Any non-empty place id gets one placeholder ad at once, with no request sent and the
     * parameters ignored.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        AdPlaceholder.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAd(NO_POS_ID, "ad place id is empty");
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(posId));
            listener.onNativeLoad(ads);
        });
    }
}
