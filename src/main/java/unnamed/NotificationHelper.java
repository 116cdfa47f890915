/*
 * Builds and posts system notifications through one shared helper obtained from getInstance. When
 * both real texts are present, showNotification picks an optional bundled sound, fills
 * placeholders in the title and message, and sends modes 1 and 2 to showCustomNotification. That
 * path uses a RemoteViews layout and adjusts the text colors against the system's default
 * notification text color. Every other case builds a standard notification; both paths share
 * createBuilder and ensureChannel. sendNotification and registerChannel go through
 * createOrUpdateChannel instead. The only state kept between calls is the NotificationManager
 * fetched in the constructor.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    private final NotificationManager notificationManager;
    /**
     * Layout modes passed to showNotification: 1 and 2 select the custom layout with the image on
     * the right or left, and 3 suppresses the large icon on the standard path.
     */
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;

    /**
     * Keys compared against the requested sound name in getSoundUri.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholders replaced in the title and message texts by showNotification.
     */
    private final String nameToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String secondaryToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed helper.
     */
    private static volatile NotificationHelper instance = null;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The sound name must be non-null because hashCode is called on it directly. The code checks
     * the hash first and then confirms with equals. It returns null when no key matches, and the
     * callers treat null as "no custom sound".
     */
    private Uri getSoundUri(Context context, String sound) {
        Uri soundUri = null;
        // match by hash code first, then by key
        int soundHash = sound.hashCode();
        if (soundHash == -1285336355 && sound.equals(iphoneSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundHash == 255368344 && sound.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * A null Uri leaves the channel's existing sound untouched.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel nc) {
        if (null == soundUri) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            nc.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * The result is true when the platform's default notification text color is far from black by
     * the isSimilarColor measure, so the custom title and content colors are applied only in that
     * case.
     */
    private boolean isDarkBackground(Context context) {
        final int drawColor = getDefaultTextColor(context);
        final int blackColor = Color.BLACK; //黑色
        return !isSimilarColor(blackColor, drawColor);
    }

    /**
     * The custom layout is used only for modes 1 and 2; any other mode hides both image views and
     * leaves mLeftIvId at 0, so no image task is started.
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, int id, PendingIntent pendingIntent, String title, String msg, int mode, String imgUrl, Uri soundUri) {
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        customView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        customView.setTextViewText(R.id.tv_content, Html.fromHtml(msg));
        int mLeftIvId = 0;
        switch (mode) {
            case modeOne:
                mLeftIvId = R.id.iv_right;
                customView.setViewVisibility(R.id.iv_left, View.GONE);
                customView.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case modeTwo:
                mLeftIvId = R.id.iv_left;
                customView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                customView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                customView.setViewVisibility(R.id.iv_left, View.GONE);
                customView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        // Color lookup inflates system layouts and can throw, so failure just keeps the layout's
        // own colors.
        try {
            if (isDarkBackground(context)) {
                customView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                customView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(customView);
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelInfo, soundUri, builder, nm);
        Notification notification = builder.build();
        // This assignment replaces every flag the builder set, leaving exactly auto-cancel plus
        // ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With an image id and a URL, the notification, views and manager go to a background task,
        // and this method does not post it itself; otherwise it is posted at once if the manager
        // is available.
        if (mLeftIvId != 0 && !TextUtils.isEmpty(imgUrl)) {
            ThreadUtil.execute(new CustomNotificationTask(this, context, imgUrl, nm, id, notification, customView, mLeftIvId));
        } else if (null != nm) {
            nm.notify(id, notification);
            PushAutoTrackHelper.onNotify(nm, id, notification);
        }
    }

    /**
     * Walks the view tree breadth-first, queueing child groups at the tail. It returns the color
     * of the last non-white TextView it visits, or 0 when there is none.
     */
    private int findTextColor(ViewGroup group) {
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(group);
        int textColor = 0;
        while (viewGroups.size() > 0) {
            ViewGroup viewGroup = viewGroups.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof TextView && (
                        (TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                    textColor = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                }
            }
            // Removing the head after its children are queued is what advances the queue; without
            // it the loop would never end.
            viewGroups.remove(viewGroup);
        }
        return textColor;
    }

    /**
     * 判断两个颜色是否颜色相似
     */
    private boolean isSimilarColor(int baseColor, int color) {
        // Forcing full alpha makes transparency irrelevant, so only the red, green and blue
        // channels are compared.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        // This is the Euclidean distance in RGB space. For example, black against 0x555555 gives
        // sqrt(3*85²)≈147.2, which is similar, while black against 0x808080 gives
        // sqrt(3*128²)≈221.7, which is not.
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0;
    }

    /**
     * 获取通知栏默认字体颜色值
     */
    private int getDefaultTextColor(Context context) {
        // An empty notification is built only to reach the platform's default content layout and
        // read the text color it uses.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        // From Android N the content view must be requested from the builder; on older versions
        // the built notification already carries it.
        RemoteViews remoteViews = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? builder.createContentView() : notification.contentView;
        int layoutId = remoteViews.getLayoutId();
        ViewGroup localView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        TextView textView = (TextView) localView.findViewById(android.R.id.title);
        if (null != textView) { // 获取到了指定的TextView,直接返回
            return textView.getCurrentTextColor();
        }
        return findTextColor(localView);
    }

    /**
     * On Android O and later a high-importance channel is created for every notification and the
     * builder is bound to it; on earlier versions channels do not exist, so nothing happens.
     */
    private void ensureChannel(ChannelInfo channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager nm) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel nc = new NotificationChannel(channelInfo.channelId, channelInfo.channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, nc);
            nm.createNotificationChannel(nc);
            builder.setChannelId(channelInfo.channelId);
        }
    }


    /**
     * Only the first caller's context is used to fetch the NotificationManager, and later contexts
     * are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    private void configureChannelSound(boolean silentNotification, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Silent mode removes the sound and disables both lights and vibration; otherwise the
        // system default notification sound is set.
        if (silentNotification) {
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[]{});
        } else {
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.setVibrationPattern(new long[]{});

        }
        channel.enableLights(!silentNotification);
        channel.enableVibration(!silentNotification);
    }


    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small icon variant is chosen by DeviceInfoUtils.isAnyFlagSet().
        int smallIcon = DeviceInfoUtils.isAnyFlagSet() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // A null soundUri here leaves the notification without a custom sound.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= 21) {
            // Private visibility hides the content on a secure lock screen on API 21 and later.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }
    public void sendDefaultNotification(int id, ChannelInfo channelInfo, Notification.Builder builder, boolean soundEnable, boolean vibrateEnable) {
        sendNotification(null, id, channelInfo, builder, soundEnable, vibrateEnable);
    }
    /**
     * On Android O and later the channel is recreated before every send; a null tag makes this
     * behave like posting by id alone.
     */
    public void sendNotification(String tag, int id, ChannelInfo channelInfo, Notification.Builder builder, boolean soundEnable, boolean vibrateEnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelInfo, soundEnable, vibrateEnable);
            builder.setChannelId(channelInfo.channelId);
        }
        final NotificationManager nm = notificationManager;
        Notification notification = builder.build();
        nm.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(nm, tag, id, notification);
    }

    /**
     * Recreating the channel is needed because, once a channel exists, creating it again does not
     * change its sound or importance on Android.
     */
    public void createOrUpdateChannel(ChannelInfo channelInfo, boolean soundEnable, boolean vibrateEnable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (notificationManager == null) {
            return;
        }

        String channelId = channelInfo.channelId;
        String channelName = channelInfo.channelName;
        NotificationChannel nc = notificationManager.getNotificationChannel(channelId);
        if (nc == null) {
            nc = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(vibrateEnable, nc);
            notificationManager.createNotificationChannel(nc);

        } else {
            // The old channel is deleted first so that the new sound configuration takes effect.
            notificationManager.deleteNotificationChannel(channelId); // 先删除，再新建渠道
            nc = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(vibrateEnable, nc);
            notificationManager.createNotificationChannel(nc);
        }
    }

    public void showNotification(Context context, ChannelInfo channelInfo, int id, PendingIntent pendingIntent, final String title, final String msg, String realTitle, String realMsg, int mode, String imgUrl, String sound) {
        Uri soundUri = getSoundUri(context, sound);
        String realTitleFinal = title;
        String realMsgFinal = msg;
        // Placeholders are substituted only when both real texts are non-empty; otherwise the
        // plain title and msg are shown on the standard path, whatever the mode.
        if (!TextUtils.isEmpty(realTitle) && !TextUtils.isEmpty(realMsg)) {
            String finalUserName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty stored user name replaces the default value used for nameToken.
            String username = AppSettings.getInstance().getNullableString();

            if (!TextUtils.isEmpty(username)) {
                finalUserName = username;
            }
            String realUserName = StringDecoder.decode(new byte[]{}, new byte[]{});
            realTitleFinal = realTitle;
            // nameToken is replaced before secondaryToken in both the title and the message.
            if (realTitle.contains(nameToken)) {
                realTitleFinal = realTitle.replace(nameToken, finalUserName);
            }
            if (realTitleFinal.contains(secondaryToken)) {
                realTitleFinal = realTitleFinal.replace(secondaryToken, realUserName);
            }

            realMsgFinal = realMsg;
            if (realMsg.contains(nameToken)) {
                realMsgFinal = realMsg.replace(nameToken, finalUserName);
            }
            if (realMsgFinal.contains(secondaryToken)) {
                realMsgFinal = realMsgFinal.replace(secondaryToken, realUserName);
            }
            if (mode == modeOne || mode == modeTwo) {
                showCustomNotification(context, channelInfo, id, pendingIntent, realTitleFinal, realMsgFinal, mode, imgUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(realTitleFinal));
        builder.setContentText(Html.fromHtml(realMsgFinal));
        // Every mode except 3 shows the app icon as the large icon.
        if (mode != modeThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelInfo, soundUri, builder, nm);
        Notification notification = builder.build();
        // The flag choice depends on DeviceInfoUtils.getNetworkType() returning 5; only then is
        // the ongoing flag added.
        if (DeviceInfoUtils.getNetworkType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        nm.notify(id, notification);
        PushAutoTrackHelper.onNotify(nm, id, notification);
    }

    /**
     * Both cancel methods do nothing when the manager could not be obtained in the constructor.
     */
    public void cancel(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Registers the channel ahead of time through the same delete-and-recreate path used when
     * sending.
     */
    public void registerChannel(ChannelInfo channelInfo) {
        createOrUpdateChannel(channelInfo, true, false);
    }

}
