package unnamed;

/**
 * How an unlock ad is shown.
 */
public final class AdShowConfig {

    private AdShowConfig() {
    }

    /** The seconds the unlock dialog counts down before it shows the ad. */
    public static class Data {

        private double countdownSeconds;

        public double getCountdownSeconds() {
            return countdownSeconds;
        }

        public void setCountdownSeconds(double countdownSeconds) {
            this.countdownSeconds = countdownSeconds;
        }
    }
}
