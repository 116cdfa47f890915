package unnamed;

/** The set of module components switched on at start; the core set is enabled before the SDK service starts. */
public class ComponentFlagSet {
    public static final int CORE = 1;
    private static int enabledFlags;

    public ComponentFlagSet enableCore() {
        synchronized (ComponentFlagSet.class) {
            enabledFlags |= CORE;
        }
        return this;
    }
}
