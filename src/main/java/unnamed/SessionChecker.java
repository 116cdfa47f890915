/*
 * Wraps a GlobalConfig given at construction and reports whether its view state shows an active
 * status; the reference is final and is never replaced.
 */
package unnamed;

public class SessionChecker {

    private final GlobalConfig session;

    public SessionChecker(GlobalConfig globalConfig) {
        this.session = globalConfig;
    }

    public boolean isSessionActive() {
        long startTime = System.currentTimeMillis();
        // A null config or null viewState gives false instead of throwing, and only a status of
        // exactly 1 counts as active; getSession() may run three times but returns the same field
        // each time.
        boolean result = getSession() != null && getSession().viewState != null && getSession().viewState.status == 1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971299L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public GlobalConfig getSession() {
        long startTime = System.currentTimeMillis();
        GlobalConfig s = this.session;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971299L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }
}
