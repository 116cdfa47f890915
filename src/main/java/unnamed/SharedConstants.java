/*
 * Exposes the platform's file path separator, which is "/" on Android.
 */
package unnamed;

import java.io.File;

public class SharedConstants {

    public static final String separator = File.separator;
}
