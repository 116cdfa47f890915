/*
 * Remembers when ads were last refreshed, keeping one long both in a SharedPrefsHelper store and
 * in a field; setLastRefreshTime writes both, and getLastRefreshTime reads the field unless it
 * lags the clock.
 */
package unnamed;

/**
 * 记录上次广告刷新时间。
 */
public class AdRefreshThrottle {

    /**
     * 30000 ms, reported by getRefreshInterval and used as the staleness bound in
     * getLastRefreshTime.
     */
    private static final int REFRESH_INTERVAL_MS = 30 * 1000;

    private final SharedPrefsHelper store = new SharedPrefsHelper(
            AppSdk.getApplication(),
            lll11li.li1llI1ll(new byte[]{}, new byte[]{})
    );

    /**
     * Starting at 0 makes the first read always go to the store.
     */
    private long lastRefreshTime = 0;

    /**
     * The age test uses the timestamp itself: after setLastRefreshTime(1000000), a read at 1020000
     * (20000 ms later) returns the field, and one at 1040000 (40000 ms later) reloads it from the
     * store.
     */
    public long getLastRefreshTime() {
        final long startTime = System.currentTimeMillis();
        // reload from storage once the cached value is older than the interval
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            lastRefreshTime = store.getLong(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        final long res = lastRefreshTime;
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971403L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public long getRefreshInterval() {
        final long startTime = System.currentTimeMillis();
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971403L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return REFRESH_INTERVAL_MS;
    }

    public void setLastRefreshTime(final long time) {
        final long startTime = System.currentTimeMillis();
        store.saveLong(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), time);
        lastRefreshTime = time;
        final long et = System.currentTimeMillis() - startTime;
        if (et > 1709745971403L) {
            System.out.println(et + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
