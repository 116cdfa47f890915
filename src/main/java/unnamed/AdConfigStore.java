/*
 * Keeps ad configuration and display counters as JSON strings in MMKV key-value stores, plus an
 * in-memory position set and position-config map that last only for the process. Save methods
 * serialize a bean with fastjson and write it under a fixed key in one of three stores opened
 * through MmkvProvider. Load methods read the string back and parse it, and most of them report
 * parse failures through ReportBuilder with the raw text attached. The three stats loaders never
 * return null. Every method times itself and prints the elapsed milliseconds when they exceed
 * DEFAULT_METHOD_DURATION.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigStore {

    /**
     * Threshold for the self-timing in each method: elapsed milliseconds are printed only when
     * strictly greater than this value, and nothing else depends on it.
     */
    private static final long DEFAULT_METHOD_DURATION = 1709745971249L;
    /**
     * Store names and keys are decoded once when the class loads. positionStoreName holds one
     * entry per position id, mainStoreName holds the shared config and counters, and
     * extraStoreName also serves as the key for its single entry.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mainStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String showCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stgKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled only by addPosition and read only by containsPositionId; it is never persisted, so it
     * starts empty in each new process.
     */
    private static final Set<String> positionSet = new HashSet<>();
    /**
     * Fallback consulted by getPositionConfig only when the persistent position store has no entry
     * for the id.
     */
    private static final Map<String, PositionConfigBean> positionCache = new HashMap<>();


    /**
     * Show counters keyed by an integer ad type. loadShowCount makes sure all three maps are
     * non-null before returning, and creationTime is set only when a fresh object is built.
     */
    public static class ShowCountStats {
        /**
         * The explicit JSON names fix the stored keys, so renaming a Java field does not orphan
         * data already written by saveShowCountAsync.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Per-source show counts keyed by string. loadStats patches a missing map, and creationTime is
     * stamped only on a freshly built instance.
     */
    public static class DailySourceStats {

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Per-position show counts keyed by string. Persisted under configKey by saveConfigAsync and
     * rebuilt by loadConfig.
     */
    public static class PositionShowStats {

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * True only for ids passed to addPosition earlier in this process; the persistent position
     * store is not consulted.
     */
    public static boolean containsPositionId(String positionId) {
        long start_time = System.currentTimeMillis();
        boolean cont = positionSet.contains(positionId);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cont;
    }

    /**
     * Reads the timestamp that saveSourceList writes after a successful write. MMKV decodeLong
     * yields 0 when the key was never written, so 0 means no source list has been saved.
     */
    public static long getLastUpdateTime() {
        long start_time = System.currentTimeMillis();
        long when = MmkvProvider.openStore(mainStoreName).decodeLong(updateTimeKey);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return when;
    }

    /**
     * Returns early when the config or its positionAdTypes is null or empty. An empty config
     * therefore never overwrites a stored one and never advances the update time.
     */
    public static void saveSourceList(GlobalConfig sourceList) {
        long start_time = System.currentTimeMillis();
        if (sourceList == null
                || sourceList.positionAdTypes == null
                || sourceList.positionAdTypes.isEmpty()) {
            long end_time = System.currentTimeMillis() - start_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV store = MmkvProvider.openStore(mainStoreName);
            String json = JSON.toJSONString(sourceList);
            store.encode(sourceListKey, json);
            // The timestamp is written after the JSON and in the same try. If serialization
            // throws, neither value changes and getLastUpdateTime keeps its old value.
            store.encode(updateTimeKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or the stored text fails to parse. A parse failure is
     * reported, and the caller gets null rather than an exception.
     */
    public static GlobalConfig loadSourceList() {
        GlobalConfig sourceList = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(mainStoreName).decodeString(sourceListKey, null);
            sourceList = JSON.parseObject(json, GlobalConfig.class);

        } catch (Exception exception) {
            // The report carries the raw stored text so a corrupt entry can be inspected. json
            // stays null if the failure came from opening or reading the store.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceList;
    }

    /**
     * No null check: whatever fastjson produces for data is stored. Any exception is swallowed and
     * the previous value stays in place.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean data) {
        long start_time = System.currentTimeMillis();
        try {
            MMKV store = MmkvProvider.openStore(mainStoreName);
            String json = JSON.toJSONString(data);
            store.encode(highEcpmKey, json);

        } catch (Exception ignored) {
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same read pattern as loadSourceList: null when absent or unparsable, with a report on parse
     * failure.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        HighEcpmPositionConfigBean data = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(mainStoreName).decodeString(highEcpmKey, null);
            data = JSON.parseObject(json, HighEcpmPositionConfigBean.class);

        } catch (Exception exception) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Null or empty input is ignored. Otherwise the input goes through
     * SecureJsonMapper.decryptPayload and the result is stored, so adSourceListKey holds the text
     * that loadAdSourceMap parses as a JSON array. If decryption throws, the old value is kept.
     */
    public static void saveSourceId(String from) {
        long start_time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(from)) {
            try {
                MMKV store = MmkvProvider.openStore(mainStoreName);
                String to = SecureJsonMapper.decryptPayload(from);
                store.encode(adSourceListKey, to);
            } catch (Exception ignored) {
            }
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: an absent or unparsable entry yields an empty map. Entries with a null
     * platform are skipped. Keys are upper-cased, so entries "abc" and "Abc" collapse into one
     * "ABC" key holding whichever came later in the list. Callers must look up with upper-case
     * names.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceMap() {
        long start_time = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            List<AdSourceIDConfig> list = JSON.parseArray(MmkvProvider.openStore(mainStoreName).decodeString(adSourceListKey), AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig ids : list) {
                    if (ids.platform != null) {
                        map.put(ids.platform.toUpperCase(), ids);
                    }
                }
            }

        } catch (Exception ignored) {
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Registers the id in memory only; there is no removal counterpart here.
     */
    public static void addPosition(String positionId) {
        long start_time = System.currentTimeMillis();
        positionSet.add(positionId);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result comes wholly from RecordStore.hasStoredData; no MMKV store in this class is read.
     */
    public static boolean isConfigEnabled() {
        long start_time = System.currentTimeMillis();
        boolean b = RecordStore.hasStoredData();
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Passes the entry to RecordStore.saveRecordAsync; nothing is removed by this method itself.
     */
    public static void deleteEntry(Catalog.Group2 entry) {
        long start_time = System.currentTimeMillis();
        RecordStore.saveRecordAsync(entry);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to RecordStore.updateRecord on the caller's thread.
     */
    public static void saveCacheEntry(Catalog.Group2 entry) {
        long start_time = System.currentTimeMillis();
        RecordStore.updateRecord(entry);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the whole catalog to RecordStore.saveRecordsAsync.
     */
    public static void saveDefaultEntry(Catalog catalog) {
        long start_time = System.currentTimeMillis();
        RecordStore.saveRecordsAsync(catalog);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever RecordStore.getRecords yields, with no null handling added here.
     */
    public static Catalog loadDefaultEntry() {
        long start_time = System.currentTimeMillis();
        Catalog catalog = RecordStore.getRecords();
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * The map is written under a key equal to the store name, so the store holds one entry.
     * Exceptions are swallowed.
     */
    public static void saveExtraMap(Map<String, String> extraMap) {
        long start_time = System.currentTimeMillis();
        try {
            MMKV store = MmkvProvider.openStore(extraStoreName);
            String json = JSON.toJSONString(extraMap);
            store.encode(extraStoreName, json);
        } catch (Exception ignored) {
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The anonymous TypeReference keeps the generic type, so values parse as strings into a
     * HashMap. Returns null when absent or unparsable.
     */
    public static Map<String, String> loadExtraMap() {
        Map<String, String> extraMap = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(extraStoreName).decodeString(extraStoreName, null);
            extraMap = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });

        } catch (Exception exception) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraMap;
    }

    /**
     * Memory-only. A later persistent entry for the same id takes precedence in getPositionConfig.
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean positionConfig) {
        long start_time = System.currentTimeMillis();
        positionCache.put(positionId, positionConfig);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The persistent store wins. If it has an entry for "p1", that entry is returned, already
     * marked as from cache, and positionCache is never read. Only a missing or unparsable stored
     * entry falls through to the in-memory map, which may also return null.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long start_time = System.currentTimeMillis();
        PositionConfigBean positionConfig = loadPositionConfig(positionId);
        if (positionConfig != null) {
            long end_time = System.currentTimeMillis() - start_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfig;
        }
        positionConfig = positionCache.get(positionId);
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * Writes synchronously on the caller's thread and logs the serialized JSON before storing it.
     * Failures are swallowed, leaving any earlier entry for the id.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean entry) {
        long start_time = System.currentTimeMillis();
        try {
            MMKV store = MmkvProvider.openStore(positionStoreName);
            String json = JSON.toJSONString(entry);
            LogHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            store.encode(positionId, json);
        } catch (Exception e) {
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialization and writing run in a HandlerUtils task. afterStore is posted to the main
     * thread from the finally block, so it runs even when the write throws. The outer timing
     * covers only scheduling the task.
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean entry, Runnable afterStore) {
        long start_time = System.currentTimeMillis();
        HandlerUtils.runTask(() -> {
            long task_time = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(positionStoreName).encode(positionId, JSON.toJSONString(entry));
            } catch (Exception ignored) {
            } finally {
                HandlerUtils.runOnMainThread(afterStore);
            }
            long end_time = System.currentTimeMillis() - task_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null silently when the id was never saved. Returns null with a report that includes
     * the key when the stored text fails to parse. A successful parse is flagged through
     * setConfigFromCache(true).
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        PositionConfigBean entry = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(positionStoreName).decodeString(positionId, null);
            // The early return keeps the two cases apart: a never-saved id is not reported, while
            // a stored but corrupt entry falls into the catch and is reported.
            if (json != null) {
                entry = JSON.parseObject(json, PositionConfigBean.class);
            } else {
                long end_time = System.currentTimeMillis() - start_time;
                if(end_time >DEFAULT_METHOD_DURATION){
                    System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return entry;
            }

        } catch (Exception exception) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.key = positionId;
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        if (entry != null) {
            entry.setConfigFromCache(true);
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Always returns a usable object: an empty or missing string and a parse failure both yield a
     * fresh instance stamped with the current time.
     */
    @NonNull
    public static PositionShowStats loadConfig() {
        PositionShowStats showStats = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(mainStoreName).decodeString(configKey);
            if (!TextUtils.isEmpty(json))
                showStats = JSON.parseObject(json, PositionShowStats.class);

        } catch (Exception exception) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        if (showStats == null) {
            showStats = new PositionShowStats();
            showStats.creationTime = System.currentTimeMillis();
            showStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON without the map field parses with a null map, so it is patched separately
        // from the fresh-object case.
        if (showStats.adPositionCurrentShowCountMap == null) {
            showStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showStats;
    }

    /**
     * The lambda keeps a reference to data and serializes it later on TaskExecutor, so changes
     * made after this call may be included. The ConcurrentHashMap fields can be iterated during
     * such updates without ConcurrentModificationException.
     */
    public static void saveConfigAsync(PositionShowStats data) {
        long start_time = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long task_time = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(mainStoreName).encode(configKey, JSON.toJSONString(data));
            } catch (Exception ignored) {
            }
            long end_time = System.currentTimeMillis() - task_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadConfig, the string goes to the parser without an emptiness check. Either way the
     * result is non-null, and each of the three maps is patched individually if missing.
     */
    public static ShowCountStats loadShowCount() {
        ShowCountStats showStats = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(mainStoreName).decodeString(showCountKey);
            showStats = JSON.parseObject(json, ShowCountStats.class);

        } catch (Exception exception) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        if (showStats == null) {
            showStats = new ShowCountStats();
            showStats.creationTime = System.currentTimeMillis();
            showStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            showStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
            showStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        if (showStats.todayTypeShowCountMap == null) {
            showStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showStats.totalTypeShowCountMap == null) {
            showStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showStats.todayTypeShowCountMapExcludeBingomobi == null) {
            showStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showStats;
    }

    /**
     * Same deferred write as saveConfigAsync, under showCountKey.
     */
    public static void saveShowCountAsync(ShowCountStats data) {
        long start_time = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long task_time = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(mainStoreName).encode(showCountKey, JSON.toJSONString(data));
            } catch (Exception ignored) {
            }
            long end_time = System.currentTimeMillis() - task_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-null result: a fresh instance stamped now when nothing parses, and a patched map when
     * the stored JSON lacks it.
     */
    public static DailySourceStats loadStats() {
        DailySourceStats statsData = null;
        String json = null;
        long start_time = System.currentTimeMillis();
        try {
            json = MmkvProvider.openStore(mainStoreName).decodeString(statsKey);
            statsData = JSON.parseObject(json, DailySourceStats.class);

        } catch (Exception exception) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(errorInfo);
        }
        if (statsData == null) {
            statsData = new DailySourceStats();
            statsData.creationTime = System.currentTimeMillis();
            statsData.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (statsData.todaySourcesShowCountMap == null) {
            statsData.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsData;
    }

    /**
     * Deferred write under statsKey on TaskExecutor; failures are swallowed.
     */
    public static void saveStatsAsync(DailySourceStats data) {
        long start_time = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long task_time = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(mainStoreName).encode(statsKey, JSON.toJSONString(data));
            } catch (Exception ignored) {
            }
            long end_time = System.currentTimeMillis() - task_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads only the persistent store, not positionCache. Returns the stgId only when limitStg is
     * empty; a config with a non-empty limitStg, or no stored config at all, yields null.
     */
    public static String getStgId(String positionId) {
        long start_time = System.currentTimeMillis();
        PositionConfigBean positionConfig = loadPositionConfig(positionId);
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            String stgId = positionConfig.getStgId();
            long end_time = System.currentTimeMillis() - start_time;
            if(end_time >DEFAULT_METHOD_DURATION){
                System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long end_time = System.currentTimeMillis() - start_time;
        if(end_time >DEFAULT_METHOD_DURATION){
            System.out.println(end_time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
