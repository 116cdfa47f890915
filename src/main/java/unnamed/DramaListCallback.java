/*
 * Adapts DramaNotificationRemoteViews.onDramaListLoaded to a Kotlin one-argument function: invoke
 * passes the stored boolean callback with the loaded drama list and returns whatever that method
 * returns.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 通知栏取到短剧列表后交给通知视图绑定
 */
public class DramaListCallback implements Function1<List<DramaInfo>, Object> {

    private final DramaNotificationRemoteViews remoteViews;
    private final BooleanCallback<Boolean> callback;

    public DramaListCallback(DramaNotificationRemoteViews remoteViews, BooleanCallback<Boolean> callback) {
        this.remoteViews = remoteViews;
        this.callback = callback;
    }

    @Override
    public Object invoke(List<DramaInfo> list) {
        return remoteViews.onDramaListLoaded(callback, list);
    }
}
