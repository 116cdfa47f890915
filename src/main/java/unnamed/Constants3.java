/*
 * Groups constants in nested interfaces, whose fields are implicitly public, static and final: a
 * base path and seven keys from StringDecoder, and three integer mode values.
 */
package unnamed;

public interface Constants3 {

    interface PathConstants {
        String basePath = StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }

    interface ModeConstants {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_NONE = 0;
    }

    interface KeyConstants {
        /**
         * Each key is decoded once, when KeyConstants is first initialized.
         */
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
