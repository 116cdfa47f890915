// Stand-in for the GDT ad SDK's GlobalSetting (not served): the app's privacy switches.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreePrivacy = true;
    private static boolean collectInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectInstallStatus = enable;
    }
}
