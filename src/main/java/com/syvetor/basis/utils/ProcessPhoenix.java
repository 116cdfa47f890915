/*
 * Restarts the app: it starts the launcher activity in a fresh task and then kills the current
 * process, so the relaunch comes up in a new process.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 重启应用：重新打开启动页并结束当前进程
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK discards the existing task, so the launcher
            // activity starts at its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // The process is killed even when there is no launch intent; in that case the app just
        // exits.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
