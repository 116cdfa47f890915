// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the lowest WeChat API level that pays
// (the value the app itself checks against in WeChatPayHelper).
package com.tencent.mm.opensdk.constants;

public final class Build {
    public static final int PAY_SUPPORTED_SDK_INT = 0x22000001;

    private Build() {
    }
}
