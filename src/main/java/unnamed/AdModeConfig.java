package unnamed;

/**
 * Which price rule the loaders of the bidding chains follow (modes one to four), and the prices the second
 * and fourth modes compare with. The server's ad settings choose them; until they do, no mode applies.
 */
public final class AdModeConfig {

    private static volatile int mode;
    private static volatile Double priceThreshold;
    private static volatile Double priceLimit;

    private AdModeConfig() {
    }

    public static boolean isFirstMode() {
        return mode == 1;
    }

    public static boolean isSecondMode() {
        return mode == 2;
    }

    public static boolean isThirdMode() {
        return mode == 3;
    }

    public static boolean isFourthMode() {
        return mode == 4;
    }

    public static Double getPriceThreshold() {
        return priceThreshold;
    }

    public static Double getPriceLimit() {
        return priceLimit;
    }
}
