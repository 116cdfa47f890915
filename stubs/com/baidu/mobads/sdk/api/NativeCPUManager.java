// Stand-in for the Baidu content SDK's NativeCPUManager (not served): serves pages of placeholder content items per channel.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sdkstub.AdPlaceholder;

public class NativeCPUManager {
    static final int DEFAULT_PAGE_SIZE = 10;
    private final String appSid;
    private final CPUAdListener listener;
    private int pageSize = DEFAULT_PAGE_SIZE;

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> params, DataPostBackListener listener);
    }

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setPageSize(int size) {
        pageSize = size > 0 ? size : DEFAULT_PAGE_SIZE;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /**
     * The timeout and request settings are ignored.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    /** Page {@code page} of the channel: {@code pageSize} items named by channel and position. */
    public void loadAd(final int page, final int channelId, boolean refresh) {
        // With a sid, every page comes back full without a request, and refresh changes nothing;
        // page 2 of size 10 holds items 11 to 20.
        AdPlaceholder.post(() -> {
            if (TextUtils.isEmpty(appSid)) {
                listener.onAdError("app sid is empty", 1);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 1; i <= pageSize; i++) {
                int n = (page - 1) * pageSize + i;
                items.add(new IBasicCPUData("Channel " + channelId + " · item " + n, "news"));
            }
            listener.onAdLoaded(items);
        });
    }
}
