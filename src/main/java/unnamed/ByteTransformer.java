/*
 * Encodes bytes to Base64 with caller-chosen flags, and decodes Base64 input using the DEFAULT
 * flags.
 */
package unnamed;

import android.util.Base64;

/**
 * 字节串的 Base64 编码与还原
 */
public class ByteTransformer {

    public static byte[] transform(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    public static byte[] reverseTransform(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
