/*
 * Holds a numeric version code, a debug flag and ten string keys. Each key is produced by calling
 * StringCipher.decode once, when the class is first initialized, rather than being written as a
 * literal.
 */
package unnamed;

public final class ConfigKeys2 {
    /**
     * Because this is a static final int literal, it is a compile-time constant, and Java copies
     * the value into every class that reads it when those classes are compiled.
     */
    public static final int SDK_VERSION_CODE = 5010208;
    public static final boolean DEBUG = false;

    public static final String KEY_ALPHA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_BETA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_GAMMA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DELTA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EPSILON = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ZETA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ETA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THETA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_IOTA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_KAPPA = StringCipher.decode(new byte[]{}, new byte[]{});
}
