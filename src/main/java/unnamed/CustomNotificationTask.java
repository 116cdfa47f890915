/*
 * A Runnable that fetches an image with Glide, sets it on one image view of the custom
 * RemoteViews, then posts the notification under the given id. It blocks while it waits for the
 * image, so it has to run off the main thread, because Glide's submit().get() throws when called
 * on the main thread.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

/**
 * 后台取得通知左侧图片，放进自定义通知视图后发出通知；取图失败时照常发出
 */
public class CustomNotificationTask implements Runnable {

    private final Context context;
    private final String imageUrl;
    private final NotificationManager notificationManager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews customView;
    private final int imageViewId;

    public CustomNotificationTask(NotificationHelper helper, Context context, String imageUrl, NotificationManager notificationManager,
                                  int notificationId, Notification notification, RemoteViews customView, int imageViewId) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.customView = customView;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).submit().get();
            // The bitmap is set before notify, so the posted notification carries the image when
            // these RemoteViews are its content view.
            customView.setImageViewBitmap(imageViewId, bitmap);
        } catch (Exception ignored) {
            // 没有图片也发出通知
        }
        // A null manager leaves the notification unposted instead of throwing.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }
}
