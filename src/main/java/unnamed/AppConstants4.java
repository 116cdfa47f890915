/*
 * Holds a fixed debug flag and two string settings that are decoded once, when the class is first
 * loaded.
 */
package unnamed;

/**
 * 应用常量集合类
 */
public final class AppConstants4 {

    public static final boolean DEBUG = false;

    public static final String PRIMARY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
