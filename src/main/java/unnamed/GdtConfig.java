/*
 * Holds GDT constants: three keys built at class load, a default code, and a debug flag.
 */
package unnamed;

/**
 * 广点通（GDT）相关常量。
 *
 * <p>字符串常量由 {@link StringDecoder} 解码生成。</p>
 */
public final class GdtConfig {

    public static final String KEY_ONE = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    public static final String KEY_TWO = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    public static final String KEY_THREE = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    public static final int DEFAULT_CODE = 30014;

    /**
     * A compile-time constant, so code that tests it sees false.
     */
    public static final boolean DEBUG_ENABLED = false;
}
