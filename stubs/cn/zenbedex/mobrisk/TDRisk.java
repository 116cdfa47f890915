// Stand-in for the device-risk SDK (cn.zenbedex.mobrisk), which Maven Central does not serve. Device
// identity is not rebuilt: it takes its options, and the risk token ("black box") is empty: none is
// available.
package cn.zenbedex.mobrisk;

import android.content.Context;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(getBlackBox());
    }

    public static final class Builder {
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
