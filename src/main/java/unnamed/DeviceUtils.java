package unnamed;

import android.content.Context;

/** Whether the device has the profile of an emulator (see DeviceRomUtils). */
public class DeviceUtils {

    public static boolean matchesDeviceProfile(Context context) {
        return DeviceInfoUtils.isAnyFlagSet();
    }
}
