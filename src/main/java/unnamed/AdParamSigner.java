/*
 * Declares how a flat map of string request parameters, which must not be null, is turned into one
 * signature string. The nested interface holds five string constants, decoded once on first use.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 定义客户端参数签名的接口
 */
public interface AdParamSigner {
    /**
     * 对参数进行签名
     *
     * @param params 一个包含所有参数的 Map 对象
     * @return 返回签名结果
     */
    String signParams(@NonNull Map<String, String> params);

    interface EncodedKeys {
        String ENCODED_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENCODED_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENCODED_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENCODED_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENCODED_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
