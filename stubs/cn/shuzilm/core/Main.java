// Stand-in for the Shuzilm device-identity SDK (cn.shuzilm.core), which Maven Central does not serve.
// Device identity is not rebuilt: it takes its settings, and each lookup answers at once that no id is
// available (null).
package cn.shuzilm.core;

import android.content.Context;

public final class Main {
    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler(null);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(null);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(null);
    }
}
