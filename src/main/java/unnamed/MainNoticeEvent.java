package unnamed;

/** EventBus event subscribed by the main activity (see MyEventBusIndex). */
public class MainNoticeEvent {
}
