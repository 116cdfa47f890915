/*
 * Keeps a process-wide tally of ad shows and revenue for the current day and reports a derived
 * ARPU value to callers. recordLoaderRevenue reads a loader's source name and eCPM. notifyRevenue
 * converts the eCPM to BigDecimal, and recordRevenue then folds it into the counters under the
 * write lock. recordRevenue resets the counters when the stored date is not today, recomputes
 * ARPU, may invoke the callback, and writes the whole state to MMKV as JSON. The constructor
 * restores that JSON once, when the lazily created singleton is built.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements BidListener {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String RESERVED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LAST_SHOW_DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 本地数据刷写
    private static final String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 读写锁，更新累计数据时加写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat keeps mutable state; within this class it is formatted only from
     * recordRevenue and the two date checks it calls, all under the write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * This MMKV instance holds both the serialized RevenueState under STATE_KEY and a separate
     * first-show date under LAST_SHOW_DATE_KEY.
     */
    private final MMKV store = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * 当前展示的广告次数
     */
    private int showCount = 0;
    /**
     * 累计 收入
     */
    private BigDecimal accumulativeRevenue;
    /**
     * 活跃用户平均收入值
     */
    private BigDecimal arpu;
    /**
     * Formatted date of the last recorded show; null or empty when nothing was restored, which
     * makes isSameDay false and forces a reset on the next record.
     */
    private String lastDate;

    /**
     * 本地持久化的累计数据
     */
    public static class RevenueState {
        /**
         * JSON keys are fixed by these annotations, so renaming a Java field keeps stored data
         * readable, while changing a name string does not.
         */
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")

        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")

        public String accumulativeArpu;


        /**
         * Despite the key name, this field carries the last-record date string written by toJson
         * and read back into lastDate.
         */
        @JSONField(name = "cacheDayARPU")
        public String dayArpu;

        private RevenueState() {}

        /**
         * 将累计数据序列化为JSON字符串。
         *
         * @param adShowCount        当前已经展示的广告次数
         * @param accumulativeEcpm   累计 收入
         * @param accumulativeArpu   活跃用户平均收入值
         * @param lastShowDateString 上次记录日期
         * @return JSON字符串
         */
        public static String toJson(final int adShowCount, final String accumulativeEcpm,
                                    final String accumulativeArpu, final String lastShowDateString) {
            long startTime = System.currentTimeMillis();
            // Amounts arrive as strings produced by BigDecimal.toString in recordRevenue, so they
            // round-trip through new BigDecimal in the constructor without losing precision.
            RevenueState revenueState = new RevenueState();
            revenueState.adShowCount = adShowCount;
            revenueState.accumulativeEcpm = accumulativeEcpm;
            revenueState.accumulativeArpu = accumulativeArpu;
            revenueState.dayArpu = lastShowDateString;
            String result = JSON.toJSONString(revenueState);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971294L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Runs once, from InstanceHolder. When stored JSON is present, both amounts must be parseable
     * decimal strings, because new BigDecimal rejects null or malformed text with an exception.
     */
    private AdRevenueTracker() {
        String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueState state = JSON.parseObject(json, RevenueState.class);
            if (state != null) {
                showCount = state.adShowCount;
                accumulativeRevenue = new BigDecimal(state.accumulativeEcpm);
                arpu = new BigDecimal(state.accumulativeArpu);
                lastDate = state.dayArpu;
            }
        }
        // Covers a missing JSON string or a null parse result, so the amounts are never null when
        // recordRevenue adds to them.
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }


    /**
     * @Description: 通过静态内部类持有单例
     * <p>
     * 可以通过AdRevenueTracker.getInstance()方法来获取该实例，并通过该实例访问相关功能和数据
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely on first access, so the store is read only when the tracker is first
         * requested.
         */
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {}

        public static AdRevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker tracker = AdRevenueTracker.InstanceHolder.INSTANCE;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971294L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }

    /**
     * Delegates to InstanceHolder.getInstance, so both entry points return the same object.
     */
    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueTracker tracker = AdRevenueTracker.InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    @Override
    public void recordLoaderRevenue(final AdLoader loader, final BidListener.BidPriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is recorded and the callback is not invoked.
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971294L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String name = loader.getSourceName();
        final double ecpm = loader.getEcpm();
        recordEcpm(name, ecpm, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 接收广告展示的ECPM数值，并将其累加到累计收入中。
     * 每次有新广告展示时，都会调用此方法来更新累计收入。
     *
     * @param ecpm 广告展示的ECPM数值
     */
    private void recordEcpm(String coarseName, double ecpm, final BidListener.BidPriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // notifyRevenue calls its callback synchronously, so recordRevenue has finished, including
        // persistence, before this method returns.
        notifyRevenue(ecpm, finalRevenue -> {
            recordRevenue(coarseName, callback, finalRevenue);
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordRevenue(final String coarseName, final BidListener.BidPriceCallback callback, final BigDecimal finalRevenue) {
        long startTime = System.currentTimeMillis();
        // Held for the whole update so the reset, increments, ARPU comparison and persistence all
        // see one consistent state.
        lock.writeLock().lock();
        try {
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + coarseName);
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalRevenue);
            // A different or missing date starts a new day. For example, a lastDate from yesterday
            // resets the count to 0, so this show makes it 1 and the accumulated revenue equals
            // finalRevenue.
            if (!isSameDay(lastDate)) {
                this.showCount = 0;
                this.accumulativeRevenue = new BigDecimal(0);
                this.arpu = new BigDecimal(0);
            }
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeRevenue.toString());
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arpu.toString());

            // 广告展示次数统计
            this.showCount++;
            // 累计收入
            this.accumulativeRevenue = this.accumulativeRevenue.add(finalRevenue);

            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeRevenue.toString());

            // 平均收入 统计
            BigDecimal newArpu = this.accumulativeRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());

            // 仅在首次记录日期为今天时回调
            if (isFirstShowOfDay()) {
                AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.200 and 1.2 count as equal and do not fire the
                // callback.
                if (newArpu.compareTo(this.arpu) != 0) {
                    AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onArpuUpdated(newArpu.toString());
                    }
                }
            } else {
                AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 更新平均收入arpu值
            this.arpu = newArpu;
            // The date is written after the reset check, so the next call on the same day keeps
            // accumulating instead of resetting.
            this.lastDate = dateFormat.format(System.currentTimeMillis());
            // 持久化
            String json = RevenueState.toJson(this.showCount, this.accumulativeRevenue.toString(), this.arpu.toString(), this.lastDate);
            store.putString(STATE_KEY, json);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971294L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查上一次展示广告时间
     *
     * @param lastDate 最后一次显示广告时间
     * @return 结果
     */
    private boolean isSameDay(String lastDate) {
        long startTime = System.currentTimeMillis();
        // An empty or null date counts as a different day, which triggers the reset in
        // recordRevenue.
        if (TextUtils.isEmpty(lastDate)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971294L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The dates are compared as formatted strings, so the result depends on the pattern's
        // granularity and on the device's default locale and time zone.
        boolean result = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isFirstShowOfDay() {
        // 首次记录时保存当天日期，之后判断该日期是否为今天
        long startTime = System.currentTimeMillis();
        // This date is stored apart from the revenue state and written only when absent, so later
        // calls compare today against the first date ever stored under this key.
        String lastDate = store.getString(LAST_SHOW_DATE_KEY, null);
        if (TextUtils.isEmpty(lastDate)) {
            store.putString(LAST_SHOW_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971294L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BigDecimal getArpu() {
        long startTime = System.currentTimeMillis();
        // Returns the current field value; BigDecimal is immutable, so callers cannot change the
        // tracker through it.
        BigDecimal bigDecimal = arpu;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    @Override
    public void queryRevenue(BidPriceCallback notify) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getRecordLimit() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    public void notifyRevenue(double ecpm, ValueCallback2 finalRevenue) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1 rather than its
        // binary expansion; a NaN or infinite eCPM throws NumberFormatException.
        BigDecimal revenue = BigDecimal.valueOf(ecpm);
        finalRevenue.accept(revenue);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the converted revenue; recordEcpm supplies a lambda that forwards it to
     * recordRevenue.
     */
    public interface ValueCallback2 {
        void accept(BigDecimal value);
    }
}
