/*
 * Adds no behavior; everything is inherited from the pack activity's WXEntryActivity, not the
 * basis one.
 */
package com.obvitec.myqx.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
