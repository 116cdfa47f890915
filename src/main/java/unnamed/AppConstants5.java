/*
 * Holds a label decoded once at class load and the fixed result code 1008.
 */
package unnamed;

public class AppConstants5 {
    public static final String LABEL = StringDecoder.decode(new byte[]{112, 8, 50, -76, -51, 60, -39, -85, -86, 17, -83, 18}, new byte[]{68, 66, 71, -47, -87, 81, -108, -46});
    public static final int RESULT_CODE = 1008;
}
