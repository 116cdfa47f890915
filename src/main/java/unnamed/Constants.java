/*
 * Holds shared static constants: three config key strings decoded once when the class initializes,
 * a debug flag fixed at false, and an integer request code.
 */
package unnamed;

public final class Constants {
    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int REQUEST_CODE = 3001;
}
