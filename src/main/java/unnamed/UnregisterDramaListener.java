/*
 * Stateless, shared Kotlin (Int) -> Unit: each call passes the source type to
 * DramaNotificationManagement.cancelNotification and returns Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后取消短剧通知
 */
public final class UnregisterDramaListener implements Function1<Integer, Unit> {

    /**
     * The single shared instance; the private constructor stops others being made.
     */
    public static final UnregisterDramaListener INSTANCE = new UnregisterDramaListener();

    private UnregisterDramaListener() {
    }

    @Override
    public Unit invoke(Integer sourceType) {
        DramaNotificationManagement.cancelNotification(sourceType);
        return Unit.INSTANCE;
    }
}
