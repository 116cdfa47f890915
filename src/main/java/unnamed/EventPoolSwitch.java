package unnamed;

/**
 * Whether ads loaded ahead for events may be handed to positions: on once the event pool has been filled.
 */
public final class EventPoolSwitch {

    private static volatile boolean enabled;

    private EventPoolSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
