/*
 * Handles a tap on the drama notification and then finishes at once. For the matching action it
 * records the click from the current remote views and opens the player, directly for a logged-out
 * user or from a user-component callback otherwise. jumpToDramaPagePlay asks DataCenter for the
 * newest drama id, falls back to the VIP or current drama, and finally just launches the app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityTracker;
import unnamed.AppSystemUtils;
import unnamed.AppUtils2;
import unnamed.BooleanCallback;
import unnamed.DramaInfo;
import unnamed.NotificationPermissionHelper;
import unnamed.PushEventTracker;
import unnamed.StringDecoder;
import unnamed.ThreadUtil;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 通知跳转页面
 */
public class NotificationPolytechnicActivity extends AppCompatActivity {

    /**
     * Navigation happens inside the asynchronous requestNewestId callback, which may run after
     * onCreate has finished this activity, so it is posted to the main thread through ARouter.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String newestId) {
                if (newestId != null) {
                    Postcard postcard = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), newestId)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // One extra string and int are added only when no DramaPlayActivity is in the
                    // back stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    ThreadUtil.runOnMain(postcard::navigation);
                } else {
                    // Without a newest id the VIP entry wins over the current drama, the same
                    // order the notification view uses.
                    DataCenter dataCenter = DataCenter.Companion.getInstance();
                    DramaInfo drama = dataCenter.getVipInfo();
                    if (drama == null) {
                        drama = dataCenter.getCurrentDrama();
                    }
                    if (drama != null) {
                        Postcard postcard = ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(drama.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }

                        ThreadUtil.runOnMain(postcard::navigation);

                    } else {
                        // No drama is known, so the app is only launched by its package name.
                        AppUtils2.launchApp(AppSystemUtils.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityTracker.track(this);
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        // Any other action skips tracking and navigation; the status bar is still collapsed and
        // the activity finished.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (remoteViews != null) {
                // The click is attributed with the name, subtitle and cache key stored when the
                // notification was bound.
                PushEventTracker.trackPushClicked(remoteViews.dramaName, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.cacheKey);
            }
            ComponentManager instance = ComponentManager.Companion.getInstance();
            if (!instance.getUserComponent().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                ComponentManager.Companion.getInstance().getUserComponent().addCallback(new BooleanCallback<Boolean>() {
                    private void jumpLater() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean result) {
                        // Only a false result triggers the jump, delayed by 100 ms; a true result
                        // navigates nowhere.
                        if (!result) {
                            ThreadUtil.postDelayed(() -> {
                                jumpLater();
                            }, 100);
                        }

                        // The listener removes itself after its first result, so it acts at most
                        // once.
                        ComponentManager.Companion.getInstance().getUserComponent().removeCallback(this);
                    }
                });
            }

        }
        NotificationPermissionHelper.collapseStatusBar(AppSystemUtils.getApplication());
        // Finishing here means the activity shows nothing and does not wait for the navigation
        // started above.
        finish();

    }
}
