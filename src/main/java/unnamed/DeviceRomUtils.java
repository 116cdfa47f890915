/*
 * Seven independent checks of android.os.Build fields, each true when a field matches a string
 * typical of an emulator image; none reads another or keeps state.
 */
package unnamed;

import android.os.Build;

/** Build properties by which an emulator is told from a phone. */
public class DeviceRomUtils {

    public static boolean isBrandContains() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown");
    }

    /**
     * BRAND and DEVICE must both start with "generic", unlike the either-or tests in the other
     * checks.
     */
    public static boolean isBrandOrDevice() {
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
    }

    public static boolean isSpecialBoard() {
        return "goldfish".equals(Build.HARDWARE) || "goldfish".equals(Build.BOARD);
    }

    public static boolean isBrandOrHardware() {
        return "ranchu".equals(Build.HARDWARE) || "ranchu".equals(Build.BOARD);
    }

    public static boolean isModelMatch() {
        return Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
    }

    /**
     * PRODUCT matches exactly "google_sdk" or "sdk", or any value beginning with "sdk_"; for
     * example "sdk_gphone_x86" matches and "sdkx" does not.
     */
    public static boolean isPadModel() {
        return "google_sdk".equals(Build.PRODUCT) || Build.PRODUCT.startsWith("sdk_") || "sdk".equals(Build.PRODUCT);
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.contains("Genymotion");
    }
}
