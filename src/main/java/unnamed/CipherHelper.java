/*
 * Encrypts and decrypts strings through a lazily created single instance, with the cipher
 * transformation, key algorithm, key and IV all supplied by the caller. encrypt turns UTF-8 text
 * into Base64 ciphertext and lets cipher errors propagate. decrypt reverses it and turns any
 * failure into a null result, after reporting the error through the SdkConfig2 module when one is
 * registered. Both methods return an empty string for null or empty input.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  加解密处理类
 */
public class CipherHelper {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static CipherHelper instance;

    private CipherHelper() {
    }

    public static CipherHelper getInstance() {
        long startTime = System.currentTimeMillis();
        if (CipherHelper.instance == null) {
            CipherHelper.instance = new CipherHelper();
        }
        CipherHelper helper = CipherHelper.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    /**
     * 加密
     * @param sSrc  要加密的字符串
     * @param key  密钥
     * @param ivParameter iv
     * @param UTF8  Cipher 转换名
     * @param AES  密钥算法
     * @return Base64 编码的密文，输入为空时返回空字符串
     * @throws Exception
     */
    public String encrypt(String sSrc, String key, String ivParameter, String UTF8, String AES) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sSrc)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The parameter named UTF8 is passed as the transformation and AES as the key algorithm.
        // The key and IV lengths must suit that transformation, or init throws.
        Cipher cipher = Cipher.getInstance(UTF8);
        // Key bytes come from the platform default charset here, while decrypt converts the key
        // with a decoded charset name, so both must yield the same bytes for a round trip to work.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(charsetName));

        // NO_WRAP keeps the output on one line, so for example 16 ciphertext bytes become 24
        // Base64 characters with no newline; trim removes any surrounding whitespace.
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解密方法
     * @param sSrc 要解密的字符串（Base64）
     * @param key  密钥
     * @param ivParameter iv
     * @param UTF8  Cipher 转换名
     * @param AES  密钥算法
     * @return 解密结果，输入为空时返回空字符串，解密失败时返回 null
     * @throws Exception
     */
    public String decrypt(String sSrc, String key, String ivParameter, String UTF8, String AES) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sSrc)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String originalString;
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
            Cipher cipher = Cipher.getInstance(UTF8);
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // DEFAULT decoding accepts the single-line output of encrypt as well as wrapped input.
            byte[] encrypted1 = Base64.decode(sSrc, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            originalString = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // 解密失败时上报错误信息和原始数据
            SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
            if (config != null) {
                try {
                    JSONObject errorInfo = new JSONObject();
                    String message = e.getMessage();
                    errorInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    errorInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sSrc);
                    // A JSONException while building the report is ignored, and the method still
                    // returns null below.
                    config.report(errorInfo);
                } catch (JSONException e1) {
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // null, unlike the empty string returned for empty input, tells the caller that
            // decryption failed.
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalString;
    }

}
