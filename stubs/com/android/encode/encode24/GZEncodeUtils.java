// Stand-in for the request-encoding library com.android.encode.encode24, which Maven Central does not
// serve: a request body is gzipped, then AES-encrypted (AESUtils); a response is the Base64 text of the
// same, so aDe3(Base64(aEn3(s))) gives s back; a text that is not so encoded comes back as it stands.
package com.android.encode.encode24;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

public final class GZEncodeUtils {
    private GZEncodeUtils() {
    }

    public static byte[] aEn3(String text) {
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return AESUtils.crypt(Cipher.ENCRYPT_MODE, zipped.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aDe3(String text) {
        try {
            byte[] zipped = AESUtils.crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text.trim()));
            try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                ByteArrayOutputStream plain = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = gzip.read(buffer)) > 0; ) {
                    plain.write(buffer, 0, n);
                }
                return new String(plain.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception notEncoded) {
            return text;
        }
    }
}
