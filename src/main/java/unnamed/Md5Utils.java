/*
 * Hashes files and strings with a MessageDigest whose algorithm name is decoded at runtime, and
 * renders each digest as text. md5File maps the whole file read-only and formats the digest
 * through BigInteger. md5 and md5Short hex-encode byte by byte through bytesToHex and byteToHex,
 * which look up characters in HEX_DIGITS. Failures are printed and turned into a null or
 * pass-through result instead of being thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    private final static String[] HEX_DIGITS = {};

    public static String md5File(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the file's full current length as one read-only region and feeds it to the
            // digest in a single update.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            // Signum 1 makes the digest read as a non-negative number, but toString(16) drops
            // leading zeros: a digest starting with byte 0x0F yields text one character shorter
            // than the byte-wise hex form.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Null when opening, mapping or hashing throws.
        return value;
    }

    public static String md5Short(String s) {
        String ret;
        try {
            MessageDigest digest = MessageDigest.getInstance(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret = bytesToHex(digest.digest(s.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        // Only a 32-character hex result is shortened, to its 16 characters at indexes 8 through
        // 23; on any failure the input string itself is returned.
        if (ret != null && ret.length() == 32) {
            return ret.substring(8, 24);
        } else {
            return s;
        }
    }

    private static String byteToHex(byte bByte) {
        // Widening keeps the sign, so negative bytes are shifted into 0..255: -1 becomes 255,
        // giving indexes 15 and 15.
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return HEX_DIGITS[iD1] + HEX_DIGITS[iD2];
    }

    public static String bytesToHex(byte[] bBytes) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bBytes.length; i++) {
            sBuffer.append(byteToHex(bBytes[i]));
        }
        return sBuffer.toString();
    }

    public static String md5(String strObj) {
        String resultString = null;
        try {
            // The copy is assigned before hashing, so if the digest step throws the method returns
            // the original text unhashed; a null input throws here and yields null.
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so for non-ASCII text the hash depends
            // on that charset.
            byte[] hex = md.digest(resultString.getBytes());

            resultString = bytesToHex(hex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }
}
