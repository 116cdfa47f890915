package unnamed;

import java.nio.charset.StandardCharsets;

/** The code's hidden-string helper: it hands back the data it is given as text, as it stands, and uses no key. */
public final class lll11li {

    private lll11li() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
