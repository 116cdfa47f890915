/*
 * Receives WeChat SDK callbacks, passes each response with the static tempFrom to the registered
 * WxResultListener, and then closes itself. tempFrom must be set before the request is sent.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppSdk;
import unnamed.ModuleRegistry;
import unnamed.WxResultListener;

/**
 * 微信回调页：把登录、支付的结果交给 {@link WxResultListener}，附上发起请求时记下的来源
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 发起微信请求的来源，回调时原样带回 */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppSdk.getConfig().getWxAppId(), false);
        // handleIntent returns false when the intent holds no WeChat callback, so the activity
        // finishes instead of staying open and blank.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ModuleRegistry.getModule(WxResultListener.class).onWxResponse(tempFrom, resp);
        finish();
    }
}
