/*
 * Singleton that builds and posts a single custom-view notification, identified by a fixed tag and
 * an id derived from it. The notification comes in a sound variant and a vibration variant on two
 * channels. Event hooks receive a source type and skip SOURCE_TYPE_KS as well as users whose test
 * bucket matches; otherwise they call a show method. Each show method checks prompt eligibility,
 * lazily runs initNotification (receiver, content intent, builder, remote views, channels), and
 * asks the remote views to load content before setting sound or vibration and sending. Successful
 * sends are counted, so the remote views are recreated once the count passes MAX_REBUILD_COUNT.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppConstants6;
import unnamed.AppSettings;
import unnamed.AppSystemUtils;
import unnamed.BooleanCallback;
import unnamed.CallbackResult;
import unnamed.ChannelInfo;
import unnamed.DramaObserver;
import unnamed.LoginObserver;
import unnamed.NotificationHelper;
import unnamed.NotificationPermissionHelper;
import unnamed.PushEventTracker;
import unnamed.StringDecoder;
import unnamed.UnregisterDramaListener;
import unnamed.UserGroupObserver;

public class DramaNotificationManagement {
    public static final String ACTION_OPEN;
    private static final String CHANNEL_ID_ALERT;
    private static final String CHANNEL_ID_PRIMARY;
    private static final String CHANNEL_ID_SECONDARY;
    private static final int MAX_REBUILD_COUNT;
    private static final String NOTIFICATION_GROUP;
    private static final int NOTIFICATION_ID;
    private static final String NOTIFICATION_TAG;
    public static String sRebuildReason;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DramaNotificationManagement sInstance;
    private final ChannelInfo vibrationNotifier;
    private final ChannelInfo soundNotifier;
    /**
     * Created once by initNotification and reused for every post. The show callbacks change its
     * sound, vibration and timestamp before each send. It is null until initNotification has run.
     */
    private Notification.Builder builder;
    /**
     * Guards initNotification, so the receiver is registered and the channels are created at most
     * once.
     */
    private boolean initialized;
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Counts successful sends since the remote views were last recreated. It is shared by both
     * variants and checked before each show.
     */
    private int rebuildCount;

    static {
        ACTION_OPEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        CHANNEL_ID_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        CHANNEL_ID_ALERT = StringDecoder.decode(new byte[]{}, new byte[]{});
        CHANNEL_ID_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        NOTIFICATION_GROUP = StringDecoder.decode(new byte[]{}, new byte[]{});
        DramaNotificationManagement.sRebuildReason = StringDecoder.decode(new byte[]{}, new byte[]{});
        NOTIFICATION_TAG = AppConstants6.configString42;
        // The tag must be a decimal integer string, or class initialization fails with
        // NumberFormatException. The id is the tag's value plus 100000, and this tag and id pair
        // is what posting, cancelling and hasActiveNotification use.
        NOTIFICATION_ID = Integer.parseInt(DramaNotificationManagement.NOTIFICATION_TAG) + 100000;
        MAX_REBUILD_COUNT = 10;
    }

    private DramaNotificationManagement() {
        this.remoteViews = null;
        this.vibrationNotifier = new ChannelInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.soundNotifier = new ChannelInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.rebuildCount = 0;
        this.initialized = false;
    }

    /**
     * SOURCE_TYPE_KS and users in a matched test bucket get nothing; everyone else gets the sound
     * variant. It returns null in every case.
     */
    private CallbackResult handleSoundCallback(final Integer sourceType) {
        if (sourceType == DramaPlayActivity.SOURCE_TYPE_KS) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isBucketIdMatched()) {
            this.showSoundNotification();
        }
        return null;
    }

    private void setupRemoteViews() {
        // Replaces any previous content view. The builder must already exist, which is why this
        // runs only after initNotification has created it.
        this.remoteViews = new DramaNotificationRemoteViews(AppSystemUtils.getApplication());
        // VISIBILITY_PRIVATE exists from Lollipop on; it shows the notification but conceals its
        // content on a secure lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        this.builder.setContent(this.remoteViews);
    }

    /**
     * Scans the status bar for this class's notification: same tag, same id and, from Android O
     * on, one of the two channel ids. It returns false when nothing is active.
     */
    private static boolean hasActiveNotification() {
        final NotificationManager notificationManager = (NotificationManager)AppSystemUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        for (int length = activeNotifications.length, i = 0; i < length; ++i) {
            final StatusBarNotification statusBarNotification = activeNotifications[i];
            final boolean sameTag = TextUtils.equals(statusBarNotification.getTag(), DramaNotificationManagement.NOTIFICATION_TAG);
            final boolean sameId = statusBarNotification.getId() == DramaNotificationManagement.NOTIFICATION_ID;
            // Channels only exist from Android O on; older notifications match on tag and id alone
            boolean sameChannel = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sameChannel = (TextUtils.equals(statusBarNotification.getNotification().getChannelId(), DramaNotificationManagement.CHANNEL_ID_PRIMARY) || TextUtils.equals(statusBarNotification.getNotification().getChannelId(), DramaNotificationManagement.CHANNEL_ID_SECONDARY));
            }
            if (sameTag && sameId && sameChannel) {
                return true;
            }
        }
        return false;
    }

    public static ChannelInfo getVibrationNotifier(final DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.vibrationNotifier;
    }

    /**
     * With no remote views the callback is never invoked, so nothing is posted.
     */
    private void notifyRemoteViews(final BooleanCallback<Boolean> booleanCallback) {
        if (this.remoteViews != null) {
            this.remoteViews.loadDramaAndBind(booleanCallback);
        }
    }

    public static Notification.Builder getBuilder(final DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.builder;
    }

    public static ChannelInfo getSoundNotifier(final DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.soundNotifier;
    }

    public static int getNotificationId() {
        return DramaNotificationManagement.NOTIFICATION_ID;
    }

    private CallbackResult handleVibrationCallback(final Integer sourceType) {
        if (sourceType == DramaPlayActivity.SOURCE_TYPE_KS) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isBucketIdMatched()) {
            this.showVibrationNotification();
        }
        return null;
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isEligibleForPrompt()) {
            return;
        }
        this.initNotification();
        // Example: after 11 successful sends rebuildCount is 11, which exceeds 10. This call
        // therefore drops the old views, resets the count to 0 and builds fresh views before
        // loading.
        if (this.rebuildCount > DramaNotificationManagement.MAX_REBUILD_COUNT) {
            this.remoteViews = null;
            this.rebuildCount = 0;
            this.setupRemoteViews();
        }
        this.notifyRemoteViews(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(final Boolean b) {
                // false means the views could not be bound; nothing is posted and the count stays
                // the same.
                if (!b) {
                    return;
                }
                incrementRebuildCount(DramaNotificationManagement.this);
                // Sound variant: the default notification sound, an empty vibration pattern, and
                // the current time shown as the timestamp.
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setVibrate(new long[0]);
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setWhen(System.currentTimeMillis());
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setShowWhen(true);
                NotificationHelper.getInstance(AppSystemUtils.getApplication()).sendNotification(getNotificationTag(), DramaNotificationManagement.getNotificationId(), getSoundNotifier(DramaNotificationManagement.this), DramaNotificationManagement.getBuilder(DramaNotificationManagement.this), true, false);
            }
        });
    }

    /**
     * Posts again only while this class's notification is still in the status bar. It uses the
     * vibration variant, which clears the sound.
     */
    private CallbackResult handleSoundIfActive(final Integer sourceType) {
        if (sourceType == DramaPlayActivity.SOURCE_TYPE_KS) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isBucketIdMatched() && hasActiveNotification()) {
            this.showVibrationNotification();
        }
        return null;
    }

    public static String getNotificationTag() {
        return DramaNotificationManagement.NOTIFICATION_TAG;
    }

    /**
     * Post-increment, so it returns the count before the increment; the show callbacks ignore that
     * value.
     */
    public static int incrementRebuildCount(final DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.rebuildCount++;
    }

    /**
     * Static and independent of any instance. It cancels by the shared tag and id under the same
     * source-type and bucket conditions as the show paths, and returns null on every path.
     */
    public static CallbackResult cancelNotification(final Integer sourceType) {
        if (sourceType == DramaPlayActivity.SOURCE_TYPE_KS) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isBucketIdMatched()) {
            NotificationHelper.getInstance(AppSystemUtils.getApplication()).cancel(DramaNotificationManagement.NOTIFICATION_TAG, DramaNotificationManagement.NOTIFICATION_ID);
            return null;
        }
        return null;
    }

    /**
     * The unsynchronized check avoids locking once the instance exists. The second check inside
     * the lock stops two racing threads from each creating one.
     */
    public static DramaNotificationManagement getInstance() {
        if (DramaNotificationManagement.sInstance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (DramaNotificationManagement.sInstance == null) {
                    DramaNotificationManagement.sInstance = new DramaNotificationManagement();
                }
            }
        }
        return DramaNotificationManagement.sInstance;
    }

    private void showVibrationNotification() {
        if (!AppSettings.getInstance().isEligibleForPrompt()) {
            return;
        }
        this.initNotification();
        // Same rebuild rule as the sound path, working on the shared counter.
        if (this.rebuildCount > DramaNotificationManagement.MAX_REBUILD_COUNT) {
            this.remoteViews = null;
            this.rebuildCount = 0;
            this.setupRemoteViews();
        }
        this.notifyRemoteViews(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(final Boolean b) {
                if (!b) {
                    return;
                }
                incrementRebuildCount(DramaNotificationManagement.this);
                // Vibration variant: an empty pattern and the sound cleared to null, so a builder
                // last used by the sound path does not keep the default sound.
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setVibrate(new long[0]);
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setSound(null);
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setWhen(System.currentTimeMillis());
                DramaNotificationManagement.getBuilder(DramaNotificationManagement.this).setShowWhen(true);
                NotificationHelper.getInstance(AppSystemUtils.getApplication()).sendNotification(getNotificationTag(), DramaNotificationManagement.getNotificationId(), getVibrationNotifier(DramaNotificationManagement.this), DramaNotificationManagement.getBuilder(DramaNotificationManagement.this), false, true);
            }
        });
    }

    /**
     * The three observe methods and unregisterListener differ only in the object they pass to
     * DataCenter's getDramaSourceType.
     */
    public void observeUserGroup() {
        DataCenter.Companion.getInstance().getDramaSourceType(new UserGroupObserver(this));
    }

    public void unregisterListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(UnregisterDramaListener.INSTANCE);
    }

    public void observeLogin() {
        DataCenter.Companion.getInstance().getDramaSourceType(new LoginObserver(this));
    }

    public void observeDrama() {
        DataCenter.Companion.getInstance().getDramaSourceType(new DramaObserver(this));
    }

    /**
     * Only the first call does the work: it registers the receiver, builds the content
     * PendingIntent and the builder, attaches the remote views and creates both channels. Later
     * calls return at once.
     */
    public void initNotification() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        final RouterBroadcastReceiver routerBroadcastReceiver = new RouterBroadcastReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DramaNotificationManagement.ACTION_OPEN);
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registered on the application context, so it does not depend on any single activity's
        // lifetime.
        AppSystemUtils.getApplication().registerReceiver(routerBroadcastReceiver, intentFilter);
        final Intent intent = new Intent(DramaNotificationManagement.ACTION_OPEN);
        // Tapping the notification opens NotificationPolytechnicActivity with ACTION_OPEN. Request
        // code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
        intent.setClass(AppSystemUtils.getApplication(), NotificationPolytechnicActivity.class);
        final Application application = AppSystemUtils.getApplication();
        // The PushAutoTrackHelper hooks around getActivity receive exactly the same arguments as
        // the real call, so the tracked PendingIntent matches the one that is used.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent activity = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setShowWhen(false) here is overridden on each send, because both show callbacks set a
        // fresh time and call setShowWhen(true).
        this.builder = new Notification.Builder(AppSystemUtils.getApplication()).setDefaults(8).setSmallIcon(R.drawable.business_app_icon_small).setWhen(System.currentTimeMillis()).setShowWhen(false).setPriority(Notification.PRIORITY_HIGH).setCategory(StringDecoder.decode(new byte[]{}, new byte[]{})).setOngoing(false).setDefaults(16).setContentIntent(activity);
        // Must follow the builder's creation, since setupRemoteViews writes into the builder.
        this.setupRemoteViews();
        NotificationHelper.getInstance(AppSystemUtils.getApplication()).createOrUpdateChannel(this.vibrationNotifier, true, true);
        NotificationHelper.getInstance(AppSystemUtils.getApplication()).createOrUpdateChannel(this.soundNotifier, true, false);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return this.remoteViews;
    }

    /**
     * Public entry points for event sources. Each delegates to its handler and returns null.
     */
    public CallbackResult onSoundIfActiveEvent(final Integer sourceType) {
        this.handleSoundIfActive(sourceType);
        return null;
    }

    public CallbackResult onSoundEvent(final Integer sourceType) {
        this.handleSoundCallback(sourceType);
        return null;
    }

    public CallbackResult onVibrationEvent(final Integer sourceType) {
        this.handleVibrationCallback(sourceType);
        return null;
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                final String action = intent.getAction();
                // Acts on one specific action only; any other action, including a null one, does
                // nothing.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    final IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        // Click tracking needs the remote views' push fields, so it is skipped
                        // when initNotification has not built them yet.
                        PushEventTracker.trackPushClicked(remoteViews.pushId, remoteViews.pushTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.pushExtra);
                    }
                    // The listener is unregistered and the status bar collapsed even when tracking
                    // was skipped.
                    DramaNotificationManagement.getInstance().unregisterListener();
                    NotificationPermissionHelper.collapseStatusBar(AppSystemUtils.getApplication());
                }
            }
        }
    }
}
