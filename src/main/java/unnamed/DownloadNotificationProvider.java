/*
 * Shows a download's progress in a status-bar notification. createDownloadListener gives each
 * request a new DownloadNotifier, whose constructor posts the notification at once under a random
 * id. onStart and onDownloadProgress repost it from the same builder. onFailure and onSuccess
 * remove it, and onSuccess then passes the current top activity to the delegate's download
 * callback. Each posting is also reported to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotificationProvider extends BaseFeature {
    /**
     * Channel id and name paired by createChannelInfo below.
     */
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ChannelInfo createChannelInfo() {
        return new ChannelInfo(CHANNEL_ID, CHANNEL_NAME);
    }

    /**
     * Static accessor that lets the inner notifier reach the enclosing provider's delegate.
     */
    public static FeatureDelegate getDelegate(DownloadNotificationProvider provider) {
        return provider.delegate;
    }

    @Override
    public DownloadListener createDownloadListener(DownloadRequest request, Activity activity) {
        return new DownloadNotifier(activity);
    }

    /**
     * Per-download state: builder is reused for every repost, notificationId ties all posts to one
     * notification, and progress holds the highest percent shown so far.
     */
    public class DownloadNotifier implements DownloadListener {
        public Notification.Builder builder;
        public NotificationManager notificationManager;
        public int notificationId;
        public int progress;

        public DownloadNotifier(Activity activity) {
            notificationManager =
                    (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The small icon variant depends on DeviceInfoUtils.isAnyFlagSet().
            int iconRes = DeviceInfoUtils.isAnyFlagSet() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            builder =
                    new Notification.Builder(activity)
                            .setDefaults(8)
                            .setContentTitle(AppUtils2.getAppLabel(activity, activity.getPackageName()))
                            .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setSmallIcon(iconRes)
                            .setWhen(System.currentTimeMillis())
                            .setShowWhen(true)
                            .setVibrate(new long[]{0})
                            .setLights(0, 0, 0)
                            .setSound(null)
                            .setAutoCancel(false);
            // On Android 8.0 and later a notification needs a channel. This one is created with
            // high importance but with no sound or vibration, and the builder is bound to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // These flags apply only to this first posting, because later reposts are rebuilt from
            // the builder. When the network type is 5, this posting is also marked ongoing.
            int networkType = DeviceInfoUtils.getNetworkType();
            if (networkType == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id per notifier keeps several downloads in separate notifications.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long downloadedBytes, long totalBytes) {
            // The percent is computed in float and truncated, e.g. 512 of 2048 bytes gives 25.
            int percent = (int) (downloadedBytes * 1.0f / totalBytes * 100f);
            // Reposts only when the percent rises above the last value shown. This means at most
            // one update per whole percent, and none for 0 or for a falling value.
            if (progress < percent) {
                progress = percent;
                // update your progress UI
                builder.setProgress(100, percent, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onFailure(Throwable ex) {
            // Removes the notification; no callback is made on failure.
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onSuccess(File file) {
            notificationManager.cancel(notificationId);
            // Runs after cancel. The callback receives whatever activity is on top when the
            // download completes, not the activity passed to the constructor.
            getDelegate(DownloadNotificationProvider.this).getDownloadCallback().onComplete(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            // Reposts the notification rebuilt from builder under the same id.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

    }

}
