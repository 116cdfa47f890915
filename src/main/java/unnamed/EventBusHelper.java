/*
 * Thin static wrapper over the default EventBus: postEvent wraps an ad type in an AdTypeEvent, and
 * subscribers register and unregister on the same instance.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postEvent(int adType) {
        EventBus.getDefault().post(new AdTypeEvent(adType));
    }

    public static void unregisterSubscriber(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void registerSubscriber(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }
}
