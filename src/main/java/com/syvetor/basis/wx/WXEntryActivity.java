package com.syvetor.basis.wx;

/**
 * 应用的微信回调页（&lt;包名&gt;.wxapi.WXEntryActivity）的基类：微信的登录应答与支付回调页一样，
 * 带着发起请求时记下的来源交给微信登录支付模块
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
