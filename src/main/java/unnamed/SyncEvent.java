package unnamed;

/** Sticky EventBus event: the synchronised configuration has been loaded. */
public class SyncEvent {
    public final boolean value;

    public SyncEvent(boolean value) {
        this.value = value;
    }
}
