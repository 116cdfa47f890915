/*
 * Adds no behavior; everything comes from the inherited basis WXEntryActivity.
 */
package com.obvitec.myqx.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
