/*
 * Holds three string keys decoded once when the class initializes, plus a numeric code and a debug
 * flag; ConfigConstantsAlt declares the same values.
 */
package unnamed;

public final class ConfigConstants {
    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final int CONFIG_CODE = 30002;
    
    public static final boolean DEBUG_ENABLED = false;
}
