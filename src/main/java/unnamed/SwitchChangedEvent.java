package unnamed;

/** Sticky EventBus event: the app's switch setting has changed. */
public class SwitchChangedEvent {
    public final boolean enabled;

    public SwitchChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
