// Stand-in for the GDT ad SDK's GDTAdSdk (not served): init without a network, and the manager of app dialogs and buyer ids.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

import sdkstub.AdPlaceholder;

public class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    public static void init(Context context, String id) {
        appId = id;
        AdPlaceholder.track(context);
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        /** The placeholder knows of no downloaded app waiting to be installed or opened: 0, no dialog. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }

        /** The buyer id for a server-side bid: made from the app id; null before init. */
        public String getBuyerId(Map<String, Object> params) {
            return TextUtils.isEmpty(appId) ? null : "gdt-buyer-" + appId;
        }
    }
}
