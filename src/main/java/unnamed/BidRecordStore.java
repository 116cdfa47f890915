/*
 * Keeps one bid record per ad position id in memory and persists the whole set as JSON in an MMKV
 * store, so a position's best bid can be reported later. The single instance is built through the
 * holder class, and its constructor loads the cached JSON into the map before any caller sees it.
 * recordBid replaces a position's record when the incoming bid should win, markShowed flags a
 * matching record as shown, and buildReportMap turns a live record into a string map or drops an
 * expired one. Each change after loading is followed by saveAsync, which rewrites the full map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {

    /**
     * Tag passed to every AppLogger2.verbose call in this class.
     */
    private static final String logTag = DecryptUtils.decode(new byte[]{}, new byte[]{});

    private static final String reportKey = DecryptUtils.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by positionId; the concurrent skip-list map lets save iterate while other calls put or
     * remove, and keeps keys in ascending order, so the saved JSON lists positions sorted.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * The same MMKV instance is read by load and written by save under cacheKey.
     */
    private final MMKV store = MmkvFactory.getStore(DecryptUtils.decode(new byte[]{}, new byte[]{}));

    private static final String cacheKey = DecryptUtils.decode(new byte[]{}, new byte[]{});

    /**
     * Hands save to HandlerUtils.runTask and returns without waiting, so the written snapshot is
     * whatever the map holds when the task runs; several quick changes each schedule a full
     * rewrite.
     */
    private void saveAsync() {
        final long start = System.currentTimeMillis();
        HandlerUtils.runTask(() -> save());
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the entire map, not just the changed entry, and overwrites the single cacheKey
     * value with it.
     */
    private void save() {
        final long start = System.currentTimeMillis();
        String json = JSON.toJSONString(bidRecords);
        AppLogger2.verbose(logTag, DecryptUtils.decode(new byte[]{}, new byte[]{}) + json);
        store.encode(cacheKey, json);
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, whose static field is initialized once by JVM class loading on
     * first access, even under concurrent first calls.
     */
    public static BidRecordStore getInstance() {
        final long start = System.currentTimeMillis();
        final BidRecordStore instance = BidRecordStore.SingletonHolder.get();
        if (System.currentTimeMillis() - start > 1709745971303L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static final class SingletonHolder {

        private static final BidRecordStore instance = new BidRecordStore();

        private SingletonHolder() {
        }

        public static BidRecordStore get() {
            final long start = System.currentTimeMillis();
            BidRecordStore result = instance;
            if (System.currentTimeMillis() - start > 1709745971303L) {
                System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Expired means strictly more than 24 * 3600 * 1000 = 86,400,000 ms since requestTime, which
     * must therefore be epoch milliseconds; a record exactly 86,400,000 ms old still counts as
     * live.
     */
    private boolean isExpired(BidRecordBean bean) {
        final long start = System.currentTimeMillis();
        final boolean expired = System.currentTimeMillis() - bean.requestTime > 24 * 3600 * 1000L;
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void load() {
        final long start = System.currentTimeMillis();
        // A missing key yields the empty default, which TextUtils.isEmpty skips, leaving the map
        // empty.
        String cached = store.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(cached)) {
            AppLogger2.verbose(logTag, DecryptUtils.decode(new byte[]{}, new byte[]{}) + cached);
            // The TypeReference keeps Integer keys and BidRecordBean values through type erasure,
            // so the loaded map matches the field's types.
            Map<Integer, BidRecordBean> records = JSON.parseObject(cached, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (records != null && !records.isEmpty()) {
                // Entries are copied into the existing map because the field is final and cannot
                // be reassigned.
                for (Map.Entry<Integer, BidRecordBean> entry : records.entrySet()) {
                    bidRecords.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when AdLoaderManager returns a non-null adapter for the decoded name.
     */
    private boolean hasStoredConfig() {
        final long start = System.currentTimeMillis();
        final boolean hasAdapter = AdLoaderManager.getAdapter(DecryptUtils.decode(new byte[]{}, new byte[]{})) != null;
        if (System.currentTimeMillis() - start > 1709745971303L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
        return hasAdapter;
    }

    /**
     * Loading in the constructor means the instance is populated before the holder publishes it.
     */
    private BidRecordStore() {
        load();
    }

    /**
     * Flags the record only if one exists for positionId and its sourceSessionId equals the given
     * one; a null or mismatched session changes nothing and saves nothing. appId is only logged.
     */
    public void markShowed(String appId,
                           String sourceSessionId,
                           int positionId) {
        final long start = System.currentTimeMillis();
        AppLogger2.verbose(logTag, DecryptUtils.decode(new byte[]{}, new byte[]{}) + sourceSessionId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + positionId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + appId);
        BidRecordBean bean = bidRecords.get(positionId);
        if (bean != null && sourceSessionId != null && sourceSessionId.equals(bean.sourceSessionId)) {
            // The bean is the object held in the map, so mutating it in place is enough for the
            // following save to include it.
            bean.isShowed = true;
            saveAsync();
        }
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no record exists or the record is expired; in the expired case the record
     * is also removed and the removal saved.
     */
    public ArrayMap<String, String> buildReportMap(
            int positionId,
            boolean win) {
        final long start = System.currentTimeMillis();
        BidRecordBean bean = bidRecords.get(positionId);
        ArrayMap<String, String> reportMap = null;
        if (bean != null) {
            if (!isExpired(bean)) {
                reportMap = new ArrayMap<>();
                // One of five branches is chosen by sourceType; the final else takes any other
                // value, including null, since equals on a non-null string returns false for null.
                if (DecryptUtils.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                    reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), DecryptUtils.decode(new byte[]{}, new byte[]{}));
                } else if (DecryptUtils.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                    reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), DecryptUtils.decode(new byte[]{}, new byte[]{}));
                } else if (DecryptUtils.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                    reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), DecryptUtils.decode(new byte[]{}, new byte[]{}));
                } else if (DecryptUtils.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                    reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), DecryptUtils.decode(new byte[]{}, new byte[]{}));
                } else {
                    reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), DecryptUtils.decode(new byte[]{}, new byte[]{}));
                }
                // Price in hundredths, truncated by the int cast: ecpm 1.5 plus maxPrice 0.25
                // gives 1.75 * 100 = 175; anything below a hundredth is dropped.
                reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), (int) ((bean.ecpm + PositionConfigManager.getInstance().getMaxPrice().doubleValue()) * 100) + "");
                // The win flag and the record's isShowed are each written as one of two decoded
                // strings.
                reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), win ? DecryptUtils.decode(new byte[]{}, new byte[]{}) : DecryptUtils.decode(new byte[]{}, new byte[]{}));
                reportMap.put(DecryptUtils.decode(new byte[]{}, new byte[]{}), bean.isShowed ? DecryptUtils.decode(new byte[]{}, new byte[]{}) : DecryptUtils.decode(new byte[]{}, new byte[]{}));
            } else {
                bidRecords.remove(positionId);
                saveAsync();
            }
        }
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
        return reportMap;
    }

    /**
     * Stores a bid for positionId unless a stored live record from the same session already bids
     * at least as much. Null sourceSessionId or sourceAppId makes the call return before anything
     * is read or stored.
     */
    public void recordBid(boolean bidFlag,
                          String appId,
                          String sourceSessionId,
                          String sourceType,
                          String sourceAppId,
                          int positionId,
                          double ecpm,
                          String sourceAdId,
                          boolean isShowed,
                          long requestTime) {
        final long start = System.currentTimeMillis();
        AppLogger2.verbose(logTag,
                DecryptUtils.decode(new byte[]{}, new byte[]{}) + sourceSessionId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + ecpm + DecryptUtils.decode(new byte[]{}, new byte[]{}) + positionId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + sourceType + DecryptUtils.decode(new byte[]{}, new byte[]{}) + sourceAppId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + sourceAdId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + bidFlag + DecryptUtils.decode(new byte[]{}, new byte[]{}) + appId + DecryptUtils.decode(new byte[]{}, new byte[]{}) + isShowed + DecryptUtils.decode(new byte[]{}, new byte[]{}) + requestTime);
        if (sourceSessionId == null || sourceAppId == null) {
            if (System.currentTimeMillis() - start > 1709745971304L) {
                System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BidRecordBean bean = bidRecords.get(positionId);
        if (bean != null) {
            // The full bean JSON is built only when logging is enabled, avoiding the serialization
            // otherwise.
            if (AppLogger2.getEnabled()) {
                AppLogger2.verbose(logTag, DecryptUtils.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
            }
        }
        // Replace the stored record when it is missing, expired, from another session or outbid
        if (bean == null || isExpired(bean) || !appId.equals(bean.sessionId) || bean.ecpm < ecpm) {
            // Example: stored ecpm 2.0 in the same session; a new 1.5 keeps the old record, 2.0
            // also keeps it because the comparison is strict, 2.5 replaces it.
            bidRecords.put(positionId, new BidRecordBean(
                    appId, sourceSessionId, sourceType, sourceAppId, positionId, ecpm,
                    sourceAdId, isShowed, requestTime));
            saveAsync();
        }
        if (System.currentTimeMillis() - start > 1709745971304L) {
            System.out.println(System.currentTimeMillis() - start + DecryptUtils.decode(new byte[]{}, new byte[]{}));
        }
    }
}
