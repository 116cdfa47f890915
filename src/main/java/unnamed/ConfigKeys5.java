/*
 * Holds four string constants, each built by StringDecoder.decode when the interface is first
 * initialized.
 */
package unnamed;

public interface ConfigKeys5 {

    String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
}
