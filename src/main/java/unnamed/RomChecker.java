/*
 * Each check compares one or two Build fields, ignoring case, with a single vendor name decoded
 * once when the class loads. A null field or an empty name never matches, so in that case every
 * check returns false.
 */
package unnamed;

import android.os.Build;

/**
 * 判断是否为需要特殊处理屏幕尺寸的机型厂商
 */
public class RomChecker {

    private static final String VENDOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static boolean matches(String value) {
        return value != null && !VENDOR.isEmpty() && value.equalsIgnoreCase(VENDOR);
    }

    public static boolean isManufacturerMatch() {
        return matches(Build.MANUFACTURER);
    }

    public static boolean isBrandMatch() {
        return matches(Build.BRAND);
    }

    public static boolean isBrandOrHardware() {
        // True when either the brand or the hardware name matches.
        return matches(Build.BRAND) || matches(Build.HARDWARE);
    }

    public static boolean isBrandOrDevice() {
        return matches(Build.BRAND) || matches(Build.DEVICE);
    }
}
