package unnamed;

/** The request flag that the API clients pass with their signed urls and bodies: set in debug builds. */
public class NetConfig {

    public static boolean isEncrypt() {
        return DebugConfig.isDebug();
    }
}
