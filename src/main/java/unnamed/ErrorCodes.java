/*
 * Holds shared constants: negative integer error codes for load failures, a config key name and a
 * string constant, all built through StringDecoder when the interface initializes.
 */
package unnamed;

/**
 * 错误码集合
 */
public interface ErrorCodes {
    interface ErrorCode {
        int UNKNOWN_ERROR = -11110001;
        int JSON_ERROR = -11110002;
        int CONNECT_ERROR = -11110003;
        int TIMEOUT_ERROR = -11110004;
        int NETWORK_ERROR = -11110005;

    }

    interface ConfigKeys {
        String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 字符串常量
    String stringConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
}
