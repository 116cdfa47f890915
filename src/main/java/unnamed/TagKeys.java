/*
 * Holds one string constant produced by StringDecoder.decode at initialization.
 */
package unnamed;

public interface TagKeys {

    String key = StringDecoder.decode(new byte[]{}, new byte[]{});

}
