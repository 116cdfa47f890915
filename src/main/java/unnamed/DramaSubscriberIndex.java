/*
 * Supplies EventBus with precomputed subscriber metadata, so it can find event-handling methods
 * without scanning classes by reflection. A static initializer builds one SimpleSubscriberInfo per
 * subscriber class and stores it keyed by that class, and getSubscriberInfo answers EventBus
 * lookups from that map. Every listed handler is delivered on ThreadMode.MAIN, the Android main
 * thread.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class DramaSubscriberIndex implements SubscriberInfoIndex {

  /**
   * Written only inside the static initializer, so its contents are fixed once the class has
   * loaded; afterwards it is only read.
   */
  private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

  static {

    // Each decoded method name must match a public method on the subscriber class that takes the
    // listed event type, or EventBus throws an EventBusException when it resolves the method.
    addSubscriberInfo(new SimpleSubscriberInfo(
        DramaHomeFragment.class,
        true,
        new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}), HomeEventHandler.class,
                ThreadMode.MAIN)
        }));

    addSubscriberInfo(new SimpleSubscriberInfo(
        DramaBalanceView.class,
        true,
        new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}), HomeEventHandler.class,
                ThreadMode.MAIN)
        }));

    // Three handlers, each for its own event type; the three-argument form leaves each at priority
    // 0 and non-sticky.
    addSubscriberInfo(new SimpleSubscriberInfo(
        DramaPlayActivity.class,
        true,
        new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}), PlayEventHandler.class,
                ThreadMode.MAIN),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                BalanceEventHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                PlayActivityEventHandler.class, ThreadMode.MAIN)
        }));

    // The first handler uses the five-argument form with priority 0 and sticky true, so on
    // registration it also receives the latest sticky event of its type already posted.
    addSubscriberInfo(new SimpleSubscriberInfo(
        DramaMainFragment.class,
        true,
        new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                MainEventHandler.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                MainFragmentEventHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                MainFragmentSubscriber.class, ThreadMode.MAIN)
        }));

    // CSJDramaPlayFragment and KSDramaPlayFragment each need their own entry with the same handler
    // type, because lookups match the exact class.
    addSubscriberInfo(new SimpleSubscriberInfo(
        CSJDramaPlayFragment.class,
        true,
        new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                PlayFragmentEventHandler.class, ThreadMode.MAIN)
        }));

    addSubscriberInfo(new SimpleSubscriberInfo(
        KSDramaPlayFragment.class,
        true,
        new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                PlayFragmentEventHandler.class, ThreadMode.MAIN)
        }));
  }

  /**
   * Registering the same class twice keeps only the later info, since HashMap.put replaces the
   * existing value.
   */
  private static void addSubscriberInfo(SubscriberInfo info) {
    subscriberInfoMap.put(info.getSubscriberClass(), info);
  }

  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    // A subclass of a registered subscriber gets null here; for a null result EventBus falls back
    // to finding that class's methods by reflection.
    SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
