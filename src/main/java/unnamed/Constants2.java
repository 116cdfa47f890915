/*
 * Holds one string constant, TEXT, built by StringDecoder when the interface initializes.
 */
package unnamed;

public interface Constants2 {
    interface Names {
        String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
