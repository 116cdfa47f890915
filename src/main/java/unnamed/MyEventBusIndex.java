/*
 * Supplies EventBus with prebuilt subscriber metadata, so it can find the handler methods of
 * SplashScreen and MainActivity without scanning their classes. A static block fills one map keyed
 * by subscriber class once, when the class loads, and getSubscriberInfo only reads it. Each entry
 * gives a method name, its event type and main-thread delivery. Where a priority and a sticky flag
 * are passed, they are 0 and true.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to also look up subscriber info for the superclass of
        // SplashScreen.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                SwitchChangedEvent.class,
                ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                MainPageEvent.class,
                ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                MainStateEvent.class,
                ThreadMode.MAIN),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                MainRefreshEvent.class,
                ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                MainNoticeEvent.class,
                ThreadMode.MAIN),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                SyncEvent.class,
                ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                MainTabEvent.class,
                ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A second call for the same subscriber class would replace the earlier entry rather than
        // merge its methods.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes that are not in the map get null, which lets EventBus fall back to its own
        // method lookup for them.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
