/*
 * Holds eight string constants whose values come from StringDecoder.decode calls that run once, in
 * declaration order, when the interface is first initialized.
 */
package unnamed;

public interface CacheKeys {

    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
