package unnamed;

import com.blankj.utilcode.util.RomUtils;

/** The four phone vendors that the ad slots tell apart in their logs, and whether the device is one of them. */
public class DeviceInfo3 {

    public static boolean isPrimaryVendor() {
        return RomUtils.isHuawei();
    }

    public static boolean isSecondaryVendor() {
        return RomUtils.isXiaomi();
    }

    public static boolean isTertiaryVendor() {
        return RomUtils.isOppo();
    }

    public static boolean isQuaternaryVendor() {
        return RomUtils.isVivo();
    }

    public static boolean isDeviceSupported() {
        return isPrimaryVendor() || isSecondaryVendor() || isTertiaryVendor() || isQuaternaryVendor();
    }
}
