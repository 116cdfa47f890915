/*
 * Every first-finger press is reported to the ActivityLifecycleTracker2 singleton before the touch
 * is dispatched normally.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityLifecycleTracker2;

/**
 * 包装广告页 DecorView 的布局，记录每次按下的坐标，用于识别重复的点击坐标
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded, with raw screen coordinates so positions compare across
        // views; other actions pass straight through.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ActivityLifecycleTracker2.getInstance().updatePosition(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
