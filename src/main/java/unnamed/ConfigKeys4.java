/*
 * Groups three string constants under a nested Keys interface. Each constant is produced by
 * StringDecoder.decode when the interface initializes.
 */
package unnamed;

public interface ConfigKeys4 {
    interface Keys {
        String primaryKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tertiaryKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
