/*
 * Shows the permission-purpose text from EXTRA_TIP in a window pinned to the top. It finishes when
 * a sticky CloseEvent is posted on EventBus.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请权限时顶部的用途说明，收到 {@link CloseEvent} 时关闭
 */
public class PermissionTipActivity extends Activity {

    public static final String EXTRA_TIP = "tip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText(getIntent().getStringExtra(EXTRA_TIP));
        setContentView(tip);
        getWindow().setGravity(Gravity.TOP);
        // 只响应本页打开之后的关闭事件
        EventBus.getDefault().removeStickyEvent(CloseEvent.class);
        // Registering a sticky subscriber delivers any stored CloseEvent at once, which is why the
        // stale one is removed on the line above.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloseEvent(CloseEvent event) {
        // Removing the sticky event keeps it from closing the next tip opened later.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static class CloseEvent {
    }
}
