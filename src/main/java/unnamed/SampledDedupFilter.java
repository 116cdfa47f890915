/*
 * Keeps a per-day set of opportunity keys, filled by result callbacks, and uses it to decide
 * retries. configure stores the sample rate and the allowed call-site list, and enables the filter
 * only when that list is non-empty; until then both callbacks return at once. onRequestResult adds
 * the key when type and callSite match the target pair, and removes it otherwise. For a registered
 * key at an allowed call site, onShouldRetry returns 5 at the configured percentage, and 0 in
 * every other case. Both callbacks clear the set when the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 按天跟踪已登记的键，并对命中已登记键的请求按设定比例做抽样丢弃。
 * <ul>
 *   <li>仅当类型等于 {@link SampledDedupFilter#targetType} 且 callSite 等于 {@link SampledDedupFilter#targetTag} 时登记键，否则移除该键。</li>
 *   <li>已登记的键集合会在本地日期变更时清空，避免跨天累积。</li>
 * </ul>
 */
public class SampledDedupFilter implements ReportCallback {
    /**
     * 动态配置入口：抽样比例与生效的 unit 列表（白名单）
     */
    private int sampleRatePercent;
    /**
     * Stored exactly as passed to configure, with no copy, so later changes the caller makes to
     * that list are seen here; onShouldRetry only calls contains on it with the callSite.
     */
    private List<String> allowedKeys;
    /**
     * 登记时匹配的目标类型与目标标记
     */
    private final int targetType = 20001;
    /**
     * Used as the receiver of equals, so a null callSite just fails the match and throws no
     * exception.
     */
    private final String targetTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 每日跟踪：上次记录的日期（-1 表示尚未记录）
     */
    private int lastDayOfMonth = -1;
    /**
     * 当天已登记的键.
     */
    private Set<String> seenKeys = new HashSet<>();
    /**
     * 白名单非空时才启用.
     */
    private boolean enabled = false;

    /**
     * Returns opportunityKey unchanged, so set membership uses the raw key; a null key is allowed
     * because HashSet accepts one null element.
     */
    private String keyOf(String opportunityKey) {
        long myApptimeout = System.currentTimeMillis();
        long used = System.currentTimeMillis() - myApptimeout;
        if (used > 1709745971192L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return opportunityKey;
    }

    /**
     * The first call only records today's day; later calls clear seenKeys when the day differs,
     * e.g. stored 31 and today 1. Only the day-of-month number is compared, so a call on the 5th
     * of one month and then the 5th of the next keeps the set.
     */
    private void resetSeenOnNewDay() {
        long myApptimeout = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDayOfMonth == -1) {
            lastDayOfMonth = currentDay;
        } else if (lastDayOfMonth != currentDay) {
            seenKeys.clear();
            lastDayOfMonth = currentDay;
        }
        long used = System.currentTimeMillis() - myApptimeout;
        if (used > 1709745971192L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Does nothing, so the filter stays disabled and the list stays null until configure receives
     * a non-empty list.
     */
    public SampledDedupFilter() {

    }

    /**
     * Registers keys for later retry checks: it acts only when enabled and subOpportunityKey
     * equals the decoded sub-key.
     */
    @Override
    public void onRequestResult(String detail, String opportunityKey, String subOpportunityKey,
                                int type, String callSite) {
        long myApptimeout = System.currentTimeMillis();
        if (!enabled) {
            long used = System.currentTimeMillis() - myApptimeout;
            if (used > 1709745971192L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 仅处理指定的子键
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(subOpportunityKey)) {
            long used = System.currentTimeMillis() - myApptimeout;
            if (used > 1709745971192L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 跨天清零 seenKeys
        resetSeenOnNewDay();
        // add returns true only for a key not yet in the set, so a duplicate registration on the
        // same day logs nothing; in the else branch remove returns true only if the key was
        // present, so nothing is logged for unknown keys.
        if (type == targetType && targetTag.equals(callSite)) {
            // 命中目标类型与标记：登记该键
            if (seenKeys.add(keyOf(opportunityKey))) {
                StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + opportunityKey + "   " + detail);
            }
        } else if (seenKeys.remove(keyOf(opportunityKey))) {
            // 其他情况：移除已登记的键
            StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + opportunityKey + "   " + detail + type + "  " + callSite);
        }
        long used = System.currentTimeMillis() - myApptimeout;
        if (used > 1709745971192L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Does no filtering and changes no state; the shared set is touched only by the result and
     * retry callbacks.
     */
    @Override
    public void onRequestStart(String opportunityKey, String subOpportunityKey, String pendingInfo) {
        long myApptimeout = System.currentTimeMillis();

        long used = System.currentTimeMillis() - myApptimeout;
        if (used > 1709745971192L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns 5 only on the sampled path below; every other path returns 0, including disabled,
     * other sub-key, hot, tags, empty callSite or a callSite not in the list.
     */
    @Override
    public int onShouldRetry(String opportunityKey, String subOpportunityKey, String callSite,
                             boolean isHot, boolean isTags) {
        long myApptimeout = System.currentTimeMillis();
        if (!enabled) {
            long used = System.currentTimeMillis() - myApptimeout;
            if (used > 1709745971192L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        // 仅处理指定的子键
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(subOpportunityKey)) {
            long used = System.currentTimeMillis() - myApptimeout;
            if (used > 1709745971192L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        // A request that is hot or tagged goes straight to 0, and the day is not checked.
        if (!isHot && !isTags) {
            // A null or empty callSite also skips the daily reset and returns 0.
            if (!TextUtils.isEmpty(callSite)) {
                // Reads the field once, so the null check and contains use the same list even if
                // configure replaces it in between.
                List<String> allowedKeys = this.allowedKeys;
                // 仅对白名单内的 callSite 生效
                if (allowedKeys != null && allowedKeys.contains(callSite)) {
                    // 跨天清零 seenKeys
                    resetSeenOnNewDay();
                    // contains does not remove the key, so it stays registered and each later
                    // retry is sampled again on its own draw.
                    if (seenKeys.contains(keyOf(opportunityKey))) {
                        // 已登记的键按比例丢弃
                        if (new Random().nextInt(100) < sampleRatePercent) {
                            // nextInt(100) gives 0 to 99, so with sampleRatePercent 30 the draws 0
                            // to 29 hit, 30 in 100; a rate of 0 or less never hits and 100 or more
                            // always does.
                            StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + opportunityKey);
                            long used = System.currentTimeMillis() - myApptimeout;
                            if (used > 1709745971192L) {
                                System.out.println(used + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 5;
                        }
                        // A registered key that missed the draw is logged and then falls through
                        // to return 0.
                        StatDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + opportunityKey);
                    }
                    long used = System.currentTimeMillis() - myApptimeout;
                    if (used > 1709745971192L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return 0;
                }
            }
            long used = System.currentTimeMillis() - myApptimeout;
            if (used > 1709745971192L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        long used = System.currentTimeMillis() - myApptimeout;
        if (used > 1709745971192L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * The rate is stored without a range check, and enabled becomes true only for a non-null list
     * with at least one entry; passing null or an empty list turns the filter off but keeps
     * seenKeys.
     */
    public void configure(int sampleRatePercent, List<String> allowedUnitIdList) {
        long myApptimeout = System.currentTimeMillis();
        this.sampleRatePercent = sampleRatePercent;
        this.allowedKeys = allowedUnitIdList;
        // 当 allowedUnitIdList 非空时启用
        this.enabled = allowedUnitIdList != null && allowedUnitIdList.size() > 0;
        // A fallback string stands in for a null list so the log line can still be built.
        String listStr = allowedUnitIdList != null ? allowedUnitIdList.toString() : StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Logs the rate, the list and the enabled state after all three fields have been set.
        StatDispatcher.getInstance().logMessage(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sampleRatePercent +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + listStr +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{})) +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        long used = System.currentTimeMillis() - myApptimeout;
        if (used > 1709745971192L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
