/*
 * Groups one default text constant under a nested Defaults interface.
 */
package unnamed;

public interface StringConstants7 {
    interface Defaults {
        String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
