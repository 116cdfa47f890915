package unnamed;

import java.nio.charset.StandardCharsets;

/** The code's hidden-string helper: it hands back the data it is given as text, as it stands, and uses no key. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String dai(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
