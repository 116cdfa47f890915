/*
 * A static helper that passes the encrypted value and key straight to ConvertR.decryptByPrivate
 * and returns its result unchanged.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class Decryptor {

    public static String decrypt(String encryptedValue, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing here catches exceptions, so any exception thrown by ConvertR reaches the caller.
        String decryptByPrivate = ConvertR.decryptByPrivate(encryptedValue, key);
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745976699L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decryptByPrivate;
    }
}
