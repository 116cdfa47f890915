/*
 * A Kotlin function object that hands each drama source type it receives to the notification
 * manager's vibration event, then returns Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后发出带振动的短剧通知
 */
public class LoginObserver implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public LoginObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        management.onVibrationEvent(sourceType);
        return Unit.INSTANCE;
    }
}
