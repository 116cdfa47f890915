/*
 * Holds seven string constants, each produced by StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so each value is computed once, at
 * interface initialization, and every reader shares it.
 */
public interface AdConstants {
    String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
