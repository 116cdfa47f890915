/*
 * Holds fifteen string constants, each computed once by passing two byte arrays to
 * StringDecoder.decode, with nothing else declared.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so every decode call here runs once when
 * ConfigKeys7 is first initialized, and all users of a key share that single result.
 */
public interface ConfigKeys7 {
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
