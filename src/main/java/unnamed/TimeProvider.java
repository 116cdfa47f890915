/*
 * Eager singleton; both accessors return the same instance, and both time methods return
 * ServerClock.getCurrentTime() unchanged.
 */
package unnamed;

/**
 * 当前时间（以服务器时间校准）
 */
public class TimeProvider {

    private static final TimeProvider instance = new TimeProvider();

    public static TimeProvider get() {
        return instance;
    }

    public static TimeProvider getInstance() {
        return instance;
    }

    public long getMillis() {
        return ServerClock.getCurrentTime();
    }

    public long currentTimeMillis() {
        return getMillis();
    }
}
