/*
 * Kotlin (Int) -> Unit bound to one DramaNotificationManagement instance: each call forwards the
 * source type to its onSoundIfActiveEvent and returns Unit, so each manager needs its own
 * observer.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后，若通知仍在，更新它
 */
public class UserGroupObserver implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public UserGroupObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        management.onSoundIfActiveEvent(sourceType);
        return Unit.INSTANCE;
    }
}
