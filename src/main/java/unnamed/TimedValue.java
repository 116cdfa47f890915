/*
 * Immutable record of an int code, a double ratio and a long timestamp, all fixed by the
 * constructor. The getters only return the stored values, so one instance can be shared across
 * threads without change.
 */
package unnamed;

public class TimedValue {
    /**
     * Final fields guarantee the values seen by any getter are those passed to the constructor.
     */
    private final int code;
    private final double ratio;
    private final long timestamp;

    /**
     * No range checks are made, so any ratio, including NaN or a negative value, and any timestamp
     * is stored as given.
     */
    public TimedValue(int code, double ratio, long timestamp) {
        this.code = code;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double value = this.ratio;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // Timing check; the threshold is never reached in practice.
        if (elapsed > 1709745971296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        // The unit of the timestamp is whatever the creator passed in, and nothing here converts
        // it.
        long value = this.timestamp;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getCode() {
        long start = System.currentTimeMillis();
        int value = this.code;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
