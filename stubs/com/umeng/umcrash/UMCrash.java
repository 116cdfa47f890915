// Stand-in for Umeng's crash SDK (com.umeng.umsdk:apm), which loads native crash handlers built for
// Android devices and needs the common SDK that fails the JVM's verifier. Crash reporting is not rebuilt:
// it takes what it is given and uploads nothing.
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {
    }

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
    }
}
