package unnamed;

/**
 * 错误码集合
 */
public interface ErrorCodes {
    interface ErrorCode {
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;

    }

    interface ConfigKeys {
        String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 字符串常量
    String stringConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
}
