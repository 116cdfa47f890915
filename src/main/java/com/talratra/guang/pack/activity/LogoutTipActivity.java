/*
 * Shows a logout tip dialog that the user cannot cancel. A static weak reference tracks the
 * instance on screen, so logoutOperating can close it from elsewhere. OK runs confirm, which
 * updates NoticeManager before finishing.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.NoticeManager;

/**
 * 账号注销提示页；注销正在执行时关闭自己
 */
public class LogoutTipActivity extends Activity {

    private AlertDialog dialog;

    /**
     * Weak so a finished tip can still be garbage-collected. It is set in onCreate and cleared by
     * logoutOperating or by this instance's onDestroy.
     */
    private static WeakReference<LogoutTipActivity> showing;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 注销开始执行：提示已无意义，关闭正在显示的提示页
     */
    public static void logoutOperating(Activity activity) {
        LogoutTipActivity tip = showing != null ? showing.get() : null;
        // An activity that is itself the tip is left running, and a tip that is already finishing
        // is not finished again.
        if (tip != null && tip != activity && !tip.isFinishing()) {
            tip.finish();
        }
        showing = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = new WeakReference<>(this);
        dialog = new AlertDialog.Builder(this)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirm())
                .show();
    }

    /**
     * 用户确认：提示已看过，提示期间挡下的页面或调用方继续
     */
    private void confirm() {
        NoticeManager.getInstance().setNoticeShown(false);
        NoticeManager.getInstance().dismiss(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        dialog.dismiss();
        // Cleared only if it still points here, so a newer tip created in the meantime keeps its
        // entry.
        if (showing != null && showing.get() == this) {
            showing = null;
        }
        super.onDestroy();
    }
}
