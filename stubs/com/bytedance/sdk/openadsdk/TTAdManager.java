// Stand-in for the CSJ ad SDK's TTAdManager (not served): makes ad loaders and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    Context context;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context != null ? context : this.context);
    }

    /** A token that names the request (code id and ad type) for a server-side bid. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "csj:" + (slot != null ? slot.getCodeId() : null) + ":" + adType + ":" + (express ? 1 : 0);
    }
}
