/*
 * Exposes one label, decoded when the interface is first initialized.
 */
package unnamed;

public interface StringConstants {
    public static final String label = StringDecoder.decode(new byte[0],
            new byte[0]);
}
