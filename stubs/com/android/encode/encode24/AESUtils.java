// Stand-in for the request-encoding library com.android.encode.encode24, which Maven Central does not
// serve. The library encrypts with a key of its own, which is not known here, and its callers hand in none:
// the stand-in holds no key, so encrypting fails and the caller's request stops there.
package com.android.encode.encode24;

import java.security.InvalidKeyException;

public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) throws Exception {
        throw new InvalidKeyException("no key: the caller hands in none");
    }
}
