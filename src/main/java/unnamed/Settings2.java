/*
 * Holds a debug switch fixed at false and two decoded string constants, which are set when the
 * class is initialized.
 */
package unnamed;

public final class Settings2 {

    public static final boolean debugEnabled = false;

    public static final String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyB = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
