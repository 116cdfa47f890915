/*
 * Holds shared constants: a numeric code plus text values, some grouped in nested interfaces, each
 * text computed at initialization by StringDecoder.decode from two byte arrays.
 */
package unnamed;

public interface StringConstants8 {
    /**
     * A compile-time constant, so callers inline 1090 and reading it runs no decode call.
     */
    int buildCode = 1090;

    /**
     * Each nested interface initializes separately, so its decode calls run only when one of its
     * own fields is first read.
     */
    interface ConfigKeys {
        String nameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String valueKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String sizeKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface HeaderKeys {
        String typeKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String contentKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface MessageKeys {
        String titleKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String bodyKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String footerKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String iconKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface PathKeys {
        String rootKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    String defaultName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String defaultTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String defaultValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Yields "2147483647"; as a method call it is no compile-time constant, so reading it
     * initializes this interface and runs the three decodes above.
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);
}
