// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:analytics), which needs the common SDK that fails
// the JVM's verifier. Analytics is not rebuilt: it takes the setting and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
