// Stand-in for the Baidu ad SDK's BDAdConfig (not served): the SDK's init with the app's sid.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import sdkstub.AdPlaceholder;

public class BDAdConfig {
    private final Context context;
    String appName;
    String appsid;

    private BDAdConfig(Context context) {
        this.context = context;
    }

    /**
     * Sets up no SDK; the name and sid kept by the builder are not read here.
     */
    public void init() {
        AdPlaceholder.track(context);
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            BDAdConfig config = new BDAdConfig(context);
            config.appName = appName;
            config.appsid = appsid;
            return config;
        }
    }
}
