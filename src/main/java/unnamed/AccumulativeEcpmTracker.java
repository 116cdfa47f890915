/*
 * Keeps a running count of ad shows and a running sum of their eCPM values, and turns the sum into
 * a rounded derived value that is reported to a bid callback. trackLoader feeds each loader's id
 * and eCPM to trackAdShow. trackAdShow checks how old the user service's last config time is, then
 * goes through AdRevenueTracker, whose callback reaches recordAdShow. All three counters are
 * shared state, changed only under the write lock. They are saved to MMKV as JSON through
 * EcpmRecord and read back by the constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累计eCPM 跟踪
 */
public class AccumulativeEcpmTracker implements BidListener {

    private static final String LOG_TAG;
    private static final String STORAGE_KEY;

    static {
        LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The write lock makes each recordAdShow run one at a time, so the count, the sum, the derived
     * value and the stored JSON always change together.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount = 0;
    private BigDecimal accumulativeEcpm;

    /**
     * This holds the derived value from the previous show, so recordAdShow can tell whether the
     * new value differs.
     */
    private BigDecimal accumulativeArpu;

    /**
     * The counters are restored from the stored JSON string. A missing or empty string leaves the
     * count at 0, and both amounts then fall to zero below.
     */
    public AccumulativeEcpmTracker() {

        String ecpmInfoString = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(ecpmInfoString)) {
            EcpmRecord record = JSON.parseObject(ecpmInfoString, EcpmRecord.class);
            if (null != record) {
                this.showCount = record.currentAdShowCount;
                this.accumulativeEcpm = new BigDecimal(record.accumulativeEcpm);
                this.accumulativeArpu = new BigDecimal(record.accumulativeArpu);
            }
        }

        // These defaults cover the cases where nothing was stored or the JSON parsed to null, so
        // the later add and compareTo calls never see a null amount.
        if (null == this.accumulativeEcpm) {
            this.accumulativeEcpm = new BigDecimal(0);
        }

        if (null == this.accumulativeArpu) {
            this.accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * Adds one show to the totals, recomputes the derived value, fires the callback if needed, and
     * saves the state. The timing is measured from before the lock is taken, so time spent waiting
     * for the lock is included.
     */
    private void recordAdShow(String adId, UserService userService, BidPriceCallback priceCallback, BigDecimal currentEcpm) {
        long startTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm);

            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());


            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(currentEcpm);

            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());


            // The derived value is the sum times 100, divided by 1000, rounded up to three
            // decimals. For example, a sum of 12.5 gives 1250 / 1000 = 1.250, and a sum of 0.0123
            // gives 0.00123, which rounds up to 0.002.
            BigDecimal onceArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);


            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + onceArpu.toString());

            if (null != userService) {

                long startTimeStamp = userService.getLastConfigTime();

                // 86400000 ms is 24 hours. If the last config time is older than that, the
                // callback is skipped, but the show is still counted and stored below.
                if (((System.currentTimeMillis() - startTimeStamp) <= 86400000)) {

                    // compareTo ignores scale, so 1.25 and 1.250 count as equal. The callback
                    // fires only when the value really changes, and never when userService is
                    // null.
                    if (0 != onceArpu.compareTo(accumulativeArpu)) {

                        AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (null != priceCallback) {
                            priceCallback.onBidPrice(onceArpu.toString());
                        }
                    }

                } else {
                    AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // This assignment must come after the comparison above; moved earlier, the check would
            // always compare the new value with itself.
            this.accumulativeArpu = onceArpu;

            String restoreString = EcpmRecord.serialize(this.showCount, this.accumulativeEcpm.toString(), this.accumulativeArpu.toString());
            // Saving inside the lock means a concurrent show cannot write older numbers after
            // newer ones.
            storage.encode(STORAGE_KEY, restoreString);

        } finally {
            lock.writeLock().unlock();

            long endTimeMillis = System.currentTimeMillis();
            long cost = endTimeMillis - startTimeMillis;
            if (cost > 1709745971296L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Filters out shows that happen more than 24 hours after the last config time, then passes the
     * eCPM through AdRevenueTracker. If no UserService is registered, the check is skipped and the
     * show is tracked.
     */
    private void trackAdShow(String adId, double currentEcpm, BidPriceCallback bidPriceCallback) {

        long startTimeMillis = System.currentTimeMillis();

        UserService userService = ModuleRegistry.getModule(UserService.class);

        if (null != userService) {
            long startTimeStamp = userService.getLastConfigTime();

            // On this early return, neither AdRevenueTracker nor recordAdShow is reached, so
            // nothing is counted.
            if ((System.currentTimeMillis() - startTimeStamp) > 86400000) {
                AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTimeMillis = System.currentTimeMillis();
                long cost = endTimeMillis - startTimeMillis;
                if (cost > 1709745971296L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }


        // recordAdShow receives the amount that AdRevenueTracker hands to this callback, not
        // currentEcpm itself.
        AdRevenueTracker.getInstance().notifyRevenue(currentEcpm, (onceEcpm) -> {
            recordAdShow(adId, userService, bidPriceCallback, onceEcpm);
        });

        long endTimeMillis = System.currentTimeMillis();
        long cost = endTimeMillis - startTimeMillis;
        if (cost > 1709745971296L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEcpm(BidPriceCallback bidPriceCallback) {
        long startTimeMillis = System.currentTimeMillis();

        long endTimeMillis = System.currentTimeMillis();
        long cost = endTimeMillis - startTimeMillis;
        if (cost > 1709745971296L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackLoader(AdLoader adLoader, BidPriceCallback bidPriceCallback) {
        long startTimeMillis = System.currentTimeMillis();
        // The loader's id and eCPM are the only inputs used. bidPriceCallback is passed through so
        // recordAdShow can report the derived value.
        trackAdShow(adLoader.getAdId(), adLoader.getEcpm(), bidPriceCallback);

        long endTimeMillis = System.currentTimeMillis();
        long cost = endTimeMillis - startTimeMillis;
        if (cost > 1709745971296L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTypeId() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long cost = endTimeMillis - startTimeMillis;
        if (cost > 1709745971296L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * JSON form of the saved state. Both amounts are stored as strings so BigDecimal values
     * round-trip through toString without passing through double. The derived value is written
     * under the key accumulativeARPU.
     */
    public static class EcpmRecord {

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private EcpmRecord() {
        }

        /**
         * Builds a record from the three values and returns its fastjson string. This is the form
         * the constructor later parses back into the tracker's fields.
         */
        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTimeMillis = System.currentTimeMillis();
            EcpmRecord record = new EcpmRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            String result = JSON.toJSONString(record);
            long endTimeMillis = System.currentTimeMillis();
            long cost = endTimeMillis - startTimeMillis;
            if (cost > 1709745971296L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
