/*
 * Wraps the key-value map read from a package; getValue reads only the "channel" key, null when it
 * is absent.
 */
package unnamed;

import java.util.Map;

/**
 * 安装包里写入的渠道信息
 */
public class ApkInfo {

    private final Map<String, String> values;

    public ApkInfo(Map<String, String> values) {
        this.values = values;
    }

    // 渠道名
    public String getValue() {
        return values.get("channel");
    }
}
