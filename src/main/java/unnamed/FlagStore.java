package unnamed;

/** A kept on/off flag. */
public interface FlagStore {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
