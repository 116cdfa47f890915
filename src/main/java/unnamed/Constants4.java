/*
 * Holds fixed values: a DEBUG flag set to false, an integer result code and three strings, each
 * decoded once by StringDecoder when the class is initialised.
 */
package unnamed;

public final class Constants4 {

    public static final boolean DEBUG = false;

    public static final String PRIMARY_TEXT = StringDecoder.decode(
            new byte[] {  }, new byte[] {  });

    public static final String SECONDARY_TEXT = StringDecoder.decode(
            new byte[] {  }, new byte[] {  });

    public static final int RESULT_CODE = 3001;

    public static final String EXTRA_TEXT = StringDecoder.decode(
            new byte[] {  }, new byte[] {  });
}
