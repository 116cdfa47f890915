/*
 * Exposes two string constants that StringDecoder computes when the class is first initialized.
 */
package unnamed;

public class Keys {

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
