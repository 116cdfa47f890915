package unnamed;

/** Whether the runtime switches of the ad settings start enabled: in debug builds. */
public class RuntimeFlags {

    public static boolean isEnabled() {
        return DebugConfig.isDebug();
    }
}
