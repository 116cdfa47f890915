/*
 * Turns strings and files into hex digest strings, using a MessageDigest algorithm whose name
 * comes from StringDecoder. stringHash digests the string's bytes and formats every byte as two
 * characters through bytesToHex and byteToHex. fileHash memory-maps the whole file and formats the
 * digest through BigInteger instead, so its output drops leading zero digits. Both return a
 * fallback value instead of throwing when hashing fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] HEX_DIGITS = {};

    // 返回形式为数字跟字符串
    private static String byteToHex(byte bate) {
        long startTime = System.currentTimeMillis();
        // Widens the signed byte and moves negatives into 0..255, so both table indices fall in
        // 0..15; for example, -1 becomes 255, which gives indices 15 and 15.
        int n = bate;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        String resultStr = HEX_DIGITS[d1] + HEX_DIGITS[d2];
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971827L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resultStr;
    }

    // 转换字节数组为16进制字串
    public static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        String hex = sb.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971827L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hex;
    }

    public static String stringHash(String text) {
        long startTime = System.currentTimeMillis();
        String encodeStr = null;
        try {
            MessageDigest messageDigest;
            String newstr = new String(text);
            // Set to the input first, so that if the algorithm lookup or the digest fails, the
            // caller gets the original text back; a null text makes the copy throw, and the method
            // then returns null.
            encodeStr = newstr;
            messageDigest = MessageDigest
                    .getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset, so the same non-ASCII text can give a
            // different digest on another device.
            encodeStr = bytesToHex(messageDigest.digest(newstr.getBytes()));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971827L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encodeStr;
    }

    public static String fileHash(File file) {
        long startTime = System.currentTimeMillis();
        String hash = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(byteBuffer);
            // Signum 1 keeps the value non-negative, and toString(16) then omits leading zeros;
            // for example, a digest starting 0x0A renders as "a…", so output length can vary.
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            hash = bi.toString(16);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            // Runs whether hashing succeeded or not; on any failure, hash stays null.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971827L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hash;
    }
}
