/*
 * Holds a statistics record (count, title, percent, a map of named scores, label, status, code and
 * an AdConfig3 header) that is assembled through the nested builder. builder() returns a fresh
 * StatsRecordBuilder whose with* methods store values, and build() copies them into a new record
 * through the static set* methods, each writing one field and returning the value written.
 * isStatusOne, hasScores, hasNoScores and describeState read status against the four STATE_*
 * constants. Every method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds plus a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;

/**
 * The fields are private, but the static set* methods below write them on any instance, so a built
 * record can still be changed. No instance setters exist.
 */
public class StatsRecord {
    /**
     * Stays at 0 unless withCount or setCount supplies a value.
     */
    private int count;
    private String title;
    /**
     * This is boxed, so it stays null unless withPercent or setPercent supplies a value. Unboxing
     * the result of getPercent then throws NullPointerException.
     */
    private Double percent;
    /**
     * May be null; hasScores and hasNoScores treat null and an empty map alike.
     */
    private Map<String, Double> scores;
    private String label;
    /**
     * Nothing range-checks this: any int can be stored, and an unset value is 0, which equals
     * STATE_NONE.
     */
    private int status;
    private String code;
    private AdConfig3 header;
    /**
     * The constants are declared out of numeric order. The values run 0 to 3, and describeState
     * tests them in that numeric order.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_DONE = 3;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;


    /**
     * The builder's constructor is private, so this is the only way to get one. Each call returns
     * a new builder with all fields at their defaults.
     */
    public static StatsRecordBuilder builder() {
        long startTime = System.currentTimeMillis();
        StatsRecordBuilder builder = new StatsRecordBuilder();
        long endTime = System.currentTimeMillis();
        // Every method repeats this timing check. The elapsed time is endTime minus startTime, and
        // the line prints only when it exceeds this constant. Holding the result in a local lets
        // the check run before returning.
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return builder;
    }

    public Double getPercent() {
        long startTime = System.currentTimeMillis();
        Double result = percent;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    /**
     * True only for an active record with at least one score. Because && short-circuits,
     * getScores() is read twice, but size() runs only after the null test. Example: status 1 with
     * {"a": 1.0} gives true; status 2 with the same map gives false.
     */
    public boolean hasScores() {
        long startTime = System.currentTimeMillis();
       boolean result=(this.isStatusOne()) && (this.getScores()!=null) && (this.getScores().size()!=0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public Map<String, Double> getScores() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = scores;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public AdConfig3 getHeader() {
        long startTime = System.currentTimeMillis();
        AdConfig3 result = header;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw int, which may lie outside 0..3 since nothing validates it.
     */
    public int getStatus() {
        long startTime = System.currentTimeMillis();
        int result = status;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * This is not the negation of hasScores: both are false when status is not STATE_ACTIVE.
     * Example: status 1 with a null or empty map gives true here, while status 0 gives false in
     * both methods.
     */
    public boolean hasNoScores() {
        long startTime = System.currentTimeMillis();
        boolean result = isStatusOne() && (getScores() == null || getScores().size() == 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getCode() {
        long startTime = System.currentTimeMillis();
        String result = code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Compares the stored status with STATE_ACTIVE (1). isOne below applies the same test to a
     * value passed in, without needing a record.
     */
    public boolean isStatusOne() {
        long startTime = System.currentTimeMillis();
        boolean result = status == STATE_ACTIVE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    /**
     * Static helper for callers that hold only a status int; for example, isOne(1) is true and
     * isOne(3) is false.
     */
    public static boolean isOne(int status) {
        long startTime = System.currentTimeMillis();
        boolean result = status == STATE_ACTIVE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    /**
     * Static, so callers pass the record whose private field is written. It returns the label it
     * stored, so the call can be used as an expression. A null record throws NullPointerException.
     */
    public static String setLabel(StatsRecord stats, String label) {
        long startTime = System.currentTimeMillis();
        stats.label = label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return label;
    }

    /**
     * Collects the values for one record. Fields left unset keep Java defaults (null, or 0 for
     * count and status) and are copied into the record as they are.
     */
    public static final class StatsRecordBuilder {
        private String label;
        private Double percent;
        private String title;
        private int count;
        private Map<String, Double> scores;
        private int status;
        private String code;
        private AdConfig3 header;

        private StatsRecordBuilder() {
        }

        /**
         * Each with* method overwrites its field and returns this, so calls chain and a repeated
         * call keeps the last value.
         */
        public StatsRecordBuilder withLabel(String str) {
            long startTime = System.currentTimeMillis();
            this.label = str;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public StatsRecordBuilder withPercent(Double d) {
            long startTime = System.currentTimeMillis();
            this.percent = d;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any int; withStatus(5) builds a record for which isStatusOne is false and
         * describeState returns the unknown-state result.
         */
        public StatsRecordBuilder withStatus(int i) {
            long startTime = System.currentTimeMillis();
            this.status = i;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, which build() passes on unchanged, so later edits to
         * that map show through in the record.
         */
        public StatsRecordBuilder withScores(Map<String, Double> map) {
            long startTime = System.currentTimeMillis();
            this.scores = map;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public StatsRecordBuilder withCount(int i) {
            long startTime = System.currentTimeMillis();
            this.count = i;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public StatsRecordBuilder withTitle(String str) {
            long startTime = System.currentTimeMillis();
            this.title = str;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public StatsRecordBuilder withCode(String str) {
            long startTime = System.currentTimeMillis();
            this.code = str;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public StatsRecordBuilder withHeader(AdConfig3 adConfig3) {
            long startTime = System.currentTimeMillis();
            this.header = adConfig3;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a new record on every call, so one builder can produce several records. The
         * builder itself is not cleared.
         */
        public StatsRecord build() {
            long startTime = System.currentTimeMillis();
            StatsRecord record = new StatsRecord();
            // Each static setter writes a distinct field, so the order of these eight calls does
            // not change the result. Their own timing checks run nested inside this one.
            StatsRecord.setHeader(record,header);
            StatsRecord.setPercent(record,percent);
            StatsRecord.setScores(record,scores);
            StatsRecord.setCount(record,count);
            StatsRecord.setCode(record,code);
            StatsRecord.setTitle(record,title);
            StatsRecord.setLabel(record,label);
            StatsRecord.setStatus(record,status);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return record;
        }

    }
    /**
     * With a raw Map parameter and return type, any Map is accepted and assigned to the typed
     * field without a compile-time check on its key and value types.
     */
    public static Map setScores(StatsRecord stats, Map map) {
        long startTime = System.currentTimeMillis();
        stats.scores = map;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return map;
    }

    public static String setCode(StatsRecord stats, String str) {
        long startTime = System.currentTimeMillis();
        stats.code = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the value without validation and returns it, as the other static setters do.
     */
    public static int setStatus(StatsRecord stats, int i) {
        long startTime = System.currentTimeMillis();
        stats.status = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }

    public static Double setPercent(StatsRecord stats, Double d) {
        long startTime = System.currentTimeMillis();
        stats.percent = d;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return d;
    }

    /**
     * Stores the AdConfig3 reference as given; build() passes null here when withHeader was never
     * called.
     */
    public static AdConfig3 setHeader(StatsRecord stats, AdConfig3 adConfig3) {
        long startTime = System.currentTimeMillis();
        stats.header = adConfig3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adConfig3;
    }

    public static String setTitle(StatsRecord stats, String str) {
        long startTime = System.currentTimeMillis();
        stats.title = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static int setCount(StatsRecord stats, int i) {
        long startTime = System.currentTimeMillis();
        stats.count = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971080L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }

    // Returns the display text for a state constant, or an empty string for unknown states.
    public static String describeState(int i) {
        // Tests i against the constants in the order 0, 1, 2, 3; for example, describeState(2)
        // takes the STATE_PAUSED branch and returns that branch's decoded text. Each branch
        // repeats the timing check before its own return.
        long startTime = System.currentTimeMillis();
        if (i == STATE_NONE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (i == STATE_ACTIVE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (i == STATE_PAUSED) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (i == STATE_DONE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else {
            // Any other value, such as -1 or 4, lands here and returns a literal instead of
            // decoding.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971080L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
    }

}
