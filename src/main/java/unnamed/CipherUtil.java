/*
 * Converts strings to and from their encrypted form by handing them to Convert.aEn1 and
 * Convert.aDe1, returning early on empty input. Both methods are static and share no state between
 * calls.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 加解密工具类
 */
public class CipherUtil {

    /**
     * 加密方法
     *
     * @param pureData 原始数据
     * @return 加密结果，如果原始数据为空，则返回 空字符串
     * @throws Exception 可能异常
     */
    public static String encrypt(String pureData) throws Exception {
        long l = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and zero-length input, so encrypt(null) and
        // encrypt("") both return "" without reaching Convert.
        if (TextUtils.isEmpty(pureData)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1709745971833L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception thrown here reaches the caller unwrapped, as the throws clause allows; the
        // timing check after it never changes the result.
        String string1 = Convert.aEn1(pureData);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971833L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string1;
    }

    /**
     * 解密方法
     *
     * @param cipherText 加密的文本
     * @return 解密结果，如果加密的文本为空，则返回空字符串
     * @throws Exception 可能异常
     */
    public static String decrypt(String cipherText) throws Exception {
        long l = System.currentTimeMillis();
        // As in encrypt, null or empty cipher text yields "" rather than an exception.
        if (TextUtils.isEmpty(cipherText)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1709745971833L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String string1 = Convert.aDe1(cipherText);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971833L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string1;
    }
}
