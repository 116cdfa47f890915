/*
 * Shared constants resolved once, when each interface first initializes, from the app config and
 * decoded text.
 */
package unnamed;

public interface AppConstants {

    String configString = AppHolder.getInstance().getConfig().getConfigString();

    interface Settings2 {
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Adds 100000 to the parsed number; non-numeric text throws when Settings2 first
         * initializes.
         */
        int codeBase = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
