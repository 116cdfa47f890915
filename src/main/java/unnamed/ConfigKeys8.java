/*
 * Holds string constants produced at run time by passing two byte arrays to StringDecoder.decode.
 * They are grouped into a top-level set, an SDK set and an ad set. Each value comes from a method
 * call rather than a literal, so none is a compile-time constant. Callers therefore always read
 * the field from the interface at run time, and the decode runs when that interface is
 * initialized. The outer interface and each nested interface initialize separately, so touching
 * one AdKeys field decodes all twenty-seven ad values but not the root or SDK ones.
 */
package unnamed;

public interface ConfigKeys8 {

    /**
     * Both root values are decoded together the first time code reads a field of ConfigKeys8
     * itself. Reading a nested interface's fields does not trigger this.
     */
    String rootKeyA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String rootKeyB = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Holds a single decoded value, initialized on its own first access independently of the root
     * and ad keys.
     */
    public static interface SdkKeys {
        String sdkKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    public static interface AdKeys {
        /**
         * The ad values run from adKey01 to adKey27, and their decode calls execute in declaration
         * order during AdKeys initialization. If any one of them throws, initialization of the
         * whole nested interface fails, and later reads of any of its fields fail too.
         */
        String adKey01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String adKey27 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
