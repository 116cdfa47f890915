/*
 * Kotlin one-argument function that passes each source type it receives to
 * DramaNotificationManagement.onSoundEvent and returns Unit, so it fits where a Function1 of
 * Integer is expected.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后发出带提示音的短剧通知
 */
public class DramaObserver implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public DramaObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        management.onSoundEvent(sourceType);
        return Unit.INSTANCE;
    }
}
