// Stand-in for the request-encoding library com.android.encode.encode24, which Maven Central does not
// serve: a body is gzipped and AES-encrypted with the library's own key, which is not known here; the
// callers hand in none, so encoding and decoding fail as AESUtils does and the caller's request stops there.
package com.android.encode.encode24;

import java.security.InvalidKeyException;

public final class GZEncodeUtils {
    private GZEncodeUtils() {
    }

    public static byte[] aEn3(String text) {
        throw new IllegalStateException(new InvalidKeyException("no key: the caller hands in none"));
    }

    public static String aDe3(String text) {
        throw new IllegalStateException(new InvalidKeyException("no key: the caller hands in none"));
    }
}
