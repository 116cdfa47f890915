/*
 * Holds fifty-eight string constants, each computed by its own StringDecoder.decode call with
 * fresh byte arrays. These fields are not compile-time constants, so reading any one of them
 * initializes the whole interface. That runs every decode call once, in declaration order, and
 * fixes the values from then on.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so callers read them as
 * ConfigKeys6.KEY_n and cannot reassign them; implementing the interface only brings the names
 * into scope.
 */
public interface ConfigKeys6 {

    /**
     * KEY_1 is decoded first; if StringDecoder.decode throws here or in any later initializer,
     * interface initialization fails and every later access to any of these keys fails as well.
     */
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_28 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_32 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_33 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_34 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_35 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_36 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_37 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_39 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_42 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_43 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_45 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_46 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_50 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_53 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_56 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_57 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * KEY_58 is the last initializer; a key added below it joins the same single initialization
     * pass, and a key whose initializer reads another key through the interface name sees null if
     * that key is declared below it.
     */
    String KEY_58 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
