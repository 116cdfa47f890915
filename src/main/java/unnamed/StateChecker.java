/*
 * Compares the device identifier from AppSdk against configured values to answer yes-or-no checks.
 * The top-level methods each test one match: the config's getAdTitle value, its secondary
 * identifier, or a value from BuildConfig.decode; ConfigChecker combines these matches and adds a
 * numeric range check. Every check calls equals on the identifier, so a null identifier throws
 * NullPointerException.
 */
package unnamed;

public class StateChecker {

    public static boolean matchesPrimaryState() {
        long l = System.currentTimeMillis();
        // Exact, case-sensitive match against the config's getAdTitle value.
        boolean b = AppSdk.getDeviceIdentifier().equals(AppSdk.getConfig().getAdTitle());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971396L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static boolean matchesSecondaryState() {
        long l = System.currentTimeMillis();
        boolean b = AppSdk.getDeviceIdentifier().equals(AppSdk.getConfig().getSecondaryIdentifier());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971396L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static boolean matchesFallbackState() {
        long l = System.currentTimeMillis();
        // Compares against a value produced by BuildConfig.decode rather than one read from the
        // config.
        boolean b = AppSdk.getDeviceIdentifier().equals(BuildConfig.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971396L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static class ConfigChecker {

        /**
         * Returns true unconditionally; it reads neither the identifier nor the config.
         */
        public static boolean isAlwaysAllowed() {
            long l = System.currentTimeMillis();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971396L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        public static boolean isStateAllowed() {
            long l = System.currentTimeMillis();
            String deviceIdentifier = AppSdk.getDeviceIdentifier();
            AdConfig4 app = AppSdk.getConfig();
            // True when either matchesSecondaryState or matchesPrimaryState would be true; the
            // secondary identifier is checked first.
            if (deviceIdentifier.equals(app.getSecondaryIdentifier()) || deviceIdentifier.equals(app.getAdTitle())) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971396L) {
                    System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971396L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public static boolean isStateDenied() {
            long l = System.currentTimeMillis();
            String deviceIdentifier = AppSdk.getDeviceIdentifier();
            // Equivalent to matchesPrimaryState or matchesFallbackState, with the config value
            // checked first.
            if (deviceIdentifier.equals(AppSdk.getConfig().getAdTitle())
                    || deviceIdentifier.equals(BuildConfig.decode(new byte[]{}, new byte[]{}))) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971396L) {
                    System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971396L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        public static boolean isNumericStateBlocked() {
            long l = System.currentTimeMillis();
            boolean b;
            String deviceIdentifier = AppSdk.getDeviceIdentifier();
            int number;
            // A non-numeric identifier, e.g. "abc", parses to 0, which lies outside the range
            // below and so yields true.
            try {
                number = Integer.parseInt(deviceIdentifier);
            } catch (Exception e) {
                number = 0;
            }
            b = true;

            // A primary match wins over the range: identifier "65" returns true if it equals the
            // getAdTitle value and false otherwise, while "60" or "73" returns true.
            if (StateChecker.matchesPrimaryState()) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971396L) {
                    System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            } else if (number >= 61 && number <= 72) {

                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971396L) {
                    System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            else {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971396L) {
                    System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
        }
    }
}
