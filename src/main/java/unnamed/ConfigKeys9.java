/*
 * Holds shared integer codes and eighteen string keys that other classes read as constants. The
 * integers are compile-time constants, so reading them does not trigger class initialization. Each
 * string key is filled once in the static initializer by passing a pair of byte arrays to
 * StringDecoder.decode. If decode throws during that block, the class fails to initialize and
 * every later access to it fails as well.
 */
package unnamed;

public class ConfigKeys9 {

    /**
     * Five positive codes and one negative one. As static final int literals, their values are
     * inlined into callers at compile time, so changing one here requires recompiling every class
     * that uses it.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    public static final int CODE_NEG_500 = -500;

    
    /**
     * Declared blank final, so the static block below must assign each exactly once; leaving one
     * unassigned or assigning it twice is a compile error.
     */
    public static final String KEY_01;
    public static final String KEY_02;
    public static final String KEY_03;
    public static final String KEY_04;
    public static final String KEY_05;
    public static final String KEY_06;
    public static final String KEY_07;
    public static final String KEY_08;
    public static final String KEY_09;
    public static final String KEY_10;
    public static final String KEY_11;
    public static final String KEY_12;
    public static final String KEY_13;
    public static final String KEY_14;
    public static final String KEY_15;
    public static final String KEY_16;
    public static final String KEY_17;
    public static final String KEY_18;

    static {
        // Each key takes whatever StringDecoder.decode returns for its two byte arrays. The
        // assignments run top to bottom, once, when the class is first initialized.
        KEY_01 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_02 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_03 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        KEY_04 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_05 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_06 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_07 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_08 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_09 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_10 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_11 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_12 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_13 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_14 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_15 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_16 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_17 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        KEY_18 = (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
    }
}
