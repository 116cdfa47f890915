/*
 * Posts a notification for a downloaded APK; tapping it opens the install intent built by
 * AppUtils3. The notification id and the PendingIntent request code are both the file's hashCode,
 * which java.io.File derives from the path, so each APK path has one notification that a repeat
 * call replaces.
 */
package com.syvetor.basis.net.download.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.io.File;

import unnamed.AppUtils3;

/**
 * 下载完成后以通知栏的形式提示安装
 */
public class NotificationInstallCreator {
    private static final String CHANNEL_ID = "download_install";

    /**
     * 发出点击即安装的通知
     */
    public void install(Context context, File apkFile) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted when the notification service is unavailable or the file is null or
        // absent.
        if (manager == null || apkFile == null || !apkFile.exists()) {
            return;
        }
        // Channels exist only from Android 8.0 (API 26); creating a channel whose id already
        // exists does not add a second one, so calling this on every install is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT refreshes the intent of an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, apkFile.hashCode(),
                AppUtils3.createInstallIntent(context, apkFile), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        // The app's own icon serves as the small icon, and auto-cancel removes the notification
        // once it is tapped.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(apkFile.getName())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(apkFile.hashCode(), builder.build());
    }
}
