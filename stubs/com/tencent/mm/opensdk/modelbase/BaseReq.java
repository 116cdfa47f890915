// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a request to the WeChat app. The served SDK's
// classes carry no stack map frames and fail the JVM's verifier, and no WeChat app can be reached here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
