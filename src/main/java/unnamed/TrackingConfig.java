/*
 * Holds compile-time tracking settings: a default port, a debug flag, and three keys decoded by
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class TrackingConfig {
    public static final int DEFAULT_PORT = 30001;

    public static final boolean DEBUG = false;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
