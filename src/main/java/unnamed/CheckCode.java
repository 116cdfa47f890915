package unnamed;

import android.text.TextUtils;

/**
 * 用户分组码：由设备标识末位字符得出 0–9 的组号，配置里的用户组与之比对
 */
public class CheckCode {

    // 字符的数值：十六进制字符取其值，其他字符取字符码
    public static int charCheckValue(char c) {
        int value = Character.digit(c, 16);
        return value >= 0 ? value : c;
    }

    // 标识末位字符对应的组号
    public static int decodeIndex(String id) {
        if (TextUtils.isEmpty(id)) {
            // A null or empty id falls into group 0.
            return 0;
        }
        char last = Character.toLowerCase(id.charAt(id.length() - 1));
        // For example, an id ending in 'B' is lowercased to 'b', which has value 11 and gives
        // group 1. An id ending in 'z' uses the char code 122 and gives group 2.
        return charCheckValue(last) % 10;
    }

    public static int getCheckDigit() {
        return decodeIndex(DeviceInfoCollector.getDeviceImei(AppSystemUtils.getApplication()));
    }

    // 配置的用户组是否就是本机所在的组
    public static boolean isValid(String userGroup) {
        // Whitespace around the group is trimmed. "3" matches only group 3, and null never
        // matches.
        return userGroup != null && String.valueOf(getCheckDigit()).equals(userGroup.trim());
    }
}
