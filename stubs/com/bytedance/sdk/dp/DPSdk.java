// Stand-in for the CSJ short-drama content SDK's DPSdk (not served): starts without a network and serves the drama catalogue.
package com.bytedance.sdk.dp;

import android.content.Context;

import sdkstub.AdPlaceholder;

public class DPSdk {
    private static Context context;
    private static IDPWidgetFactory factory;

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context appContext, String configName, DPSdkConfig config) {
        context = appContext.getApplicationContext();
    }

    /**
     * Succeeds whenever init ran, without network; the CSJ SDK first contacts its server and can
     * fail.
     */
    public static void start(final StartListener listener) {
        AdPlaceholder.post(() -> {
            if (context == null) {
                listener.onStartComplete(false, "not initialised");
            } else {
                listener.onStartComplete(true, null);
            }
        });
    }

    public static IDPWidgetFactory factory() {
        if (factory == null) {
            if (context == null) throw new IllegalStateException("DPSdk.init was not called");
            factory = new DPWidgetFactory(context);
        }
        return factory;
    }
}
