package com.obvitec.myqx.wxapi;

public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
