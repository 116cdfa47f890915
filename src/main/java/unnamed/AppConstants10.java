/*
 * Groups a debug flag, a request code and three strings that StringDecoder.decode builds from
 * byte-array pairs when the class first loads.
 */
package unnamed;

public final class AppConstants10 {
    public static final boolean DEBUG = false;
    public static final int REQUEST_CODE = 3001;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{

    }, new byte[]{

    });
    public static final String KEY_SECONDARY =  StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{

    }, new byte[]{

    });
}
