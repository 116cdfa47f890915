/*
 * Holds a debug switch fixed at false and two string constants that StringDecoder produces when
 * the class is initialized.
 */
package unnamed;

public final class Flags {

    public static final boolean debugEnabled = false;

    public static final String keyA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String keyB = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
