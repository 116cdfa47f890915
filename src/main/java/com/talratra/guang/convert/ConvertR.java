/*
 * Decrypts Base64 RSA ciphertext with RSA/ECB/PKCS1Padding, joining the decrypted blocks and
 * reading the result as UTF-8.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 私钥解密：密文与 PKCS#8 私钥均为 Base64，按密钥长度分块解密
 */
public final class ConvertR {

    private ConvertR() {
    }

    /**
     * @return 明文；密文或私钥无效时为 null
     */
    public static String decryptByPrivate(String data, String privateKey) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // Block size is the modulus length in bytes. A 2048-bit key gives (2048+7)/8 = 256, so
            // 512 bytes of ciphertext take two doFinal calls.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += block) {
                out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including ciphertext whose length is not a multiple of the block size,
            // ends here as null. Empty data skips the loop and gives an empty string.
            return null;
        }
    }
}
