/*
 * Abstract notification view that holds the shown drama's name, subtitle and cache key, plus a
 * push id, title and extra, all as public mutable fields.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanCallback;

/**
 * 短剧提醒通知的视图：绑定短剧后记录所展示的剧名、副标题和会话；推送的 id、标题和附加信息供点击上报使用
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String dramaName;
    public String subTitle;
    public String cacheKey;
    public String pushId;
    public String pushTitle;
    public String pushExtra;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /**
     * Subclasses load the drama, bind it to the views and report the result through the callback.
     */
    public abstract void loadDramaAndBind(BooleanCallback<Boolean> callback);
}
