/*
 * Exposes one tag constant, decoded when TagValues is first accessed.
 */
package unnamed;

public interface TagHolder {
    public static interface TagValues {
        String tagKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
