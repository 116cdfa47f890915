// Stand-in for the Kuaishou ad SDK's KsAdSDK (not served): init without a network, then the placeholder load manager.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    /** Initialises with an app id; the load manager stays null until then. */
    public static boolean init(Context context, SdkConfig config) {
        if (config == null || TextUtils.isEmpty(config.appId)) return false;
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean on) {
        personalRecommend = on;
    }

    public static void pauseCurrentPlayer() {
        KsContentPage.pauseCurrent();
    }

    public static void resumeCurrentPlayer() {
        KsContentPage.resumeCurrent();
    }
}
