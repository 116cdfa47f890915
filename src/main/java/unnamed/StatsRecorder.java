/*
 * Keeps ad display counters for the current day and in total, using three stats objects that are
 * loaded lazily from AdConfigStore and held by one shared instance. Each private getter loads its
 * object on first use. When ServerClock reports that the object's creationTime falls on another
 * day than now, the getter swaps in fresh today maps and leaves cumulative maps alone. recordLoad
 * is the main writer: it bumps per-ad-type and per-source counts, then passes the changed objects
 * to AdConfigStore's async save methods, while the public getters read the same objects back and
 * return 0 for missing keys. increment, getCount and dumpCounts do the same for per-key position
 * counts.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

//广告.次数
public class StatsRecorder {
    /**
     * Holds per-ad-type show counts: today, today filtered by source, and all-time. It stays null
     * until getDailyStats first loads it, and that one object is reused afterwards.
     */
    private AdConfigStore.ShowCountStats intCache;

    //计数缓存
    private AdConfigStore.PositionShowStats textCache = null;

    /**
     * Holds today's per-source show counts, including the aggregate entry that recordLoad keeps.
     * It is loaded lazily by getStatsHolder.
     */
    private AdConfigStore.DailySourceStats counters;

    /**
     * Returns the cached per-source stats and clears today's per-source map when the day has
     * changed. The cleared map is only persisted when recordLoad next calls saveStatsAsync.
     */
    private AdConfigStore.DailySourceStats getStatsHolder() {
        long startTime = System.currentTimeMillis();
        // Loading happens once, so later in-memory changes accumulate on this same object until an
        // async save writes it out.
        if (counters == null) {
            counters = AdConfigStore.loadStats();
        }
        long t = counters.creationTime;
        // Example: creationTime set late yesterday and a call made this morning gives a different
        // day, so creationTime moves to now and the map starts empty.
        if (!ServerClock.isSameDay(System.currentTimeMillis(), t)) {
            counters.creationTime = System.currentTimeMillis();
            counters.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigStore.DailySourceStats result = counters;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The print is reached only when the elapsed milliseconds exceed this constant. Every
        // method below repeats this timing pattern, and it never affects the returned value.
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //按广告类型的展示统计,跨天时清空当日数据,累计数据保留
    private AdConfigStore.ShowCountStats getDailyStats() {
        long startTime = System.currentTimeMillis();
        if (intCache == null) {
            intCache = AdConfigStore.loadShowCount();
        }
        long t = intCache.creationTime;
        // Only the two today maps are replaced. totalTypeShowCountMap is kept, so
        // getPrimaryIntCount keeps counting across days.
        if (!ServerClock.isSameDay(System.currentTimeMillis(), t)) {
            intCache.creationTime = System.currentTimeMillis();
            intCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigStore.ShowCountStats result = intCache;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //构造
    private StatsRecorder() {}

    /**
     * Delegates to the holder class, so every caller gets the same StatsRecorder and shares its
     * three caches.
     */
    public static StatsRecorder getInstance() {
        long startTime = System.currentTimeMillis();
        StatsRecorder result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The JVM runs this class's static initializer once, on first access, so the instance is
     * created lazily and exactly once without explicit locking.
     */
    public static class InstanceHolder {
        private static final StatsRecorder instance;
        private InstanceHolder() {}

        public static StatsRecorder getInstance() {//获取实例
            long startTime = System.currentTimeMillis();
            StatsRecorder result = instance;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1709745971226L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        static {
            instance = new StatsRecorder();
        }
    }

     /***** /--------- 文本   --------------- */

    @NonNull
    private ConcurrentHashMap<String, Integer> getTextCounts() {
        long startTime = System.currentTimeMillis();
        if(textCache == null) {
            textCache = AdConfigStore.loadConfig();
        }
        // Same day check as the other getters, but applied to the per-position map.
        long t = textCache.creationTime;
        if (!ServerClock.isSameDay(System.currentTimeMillis(),t)) {
            textCache.creationTime = System.currentTimeMillis();
            textCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Replaces a null map from loaded data, which lets increment, getCount and dumpCounts use
        // the result directly, as the NonNull annotation promises.
        if (textCache.adPositionCurrentShowCountMap == null) {
            textCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = textCache.adPositionCurrentShowCountMap;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getDefaultCount() {//获取默认数量
        long startTime = System.currentTimeMillis();
        // Reads the key built from the same decode arguments as the running total that recordLoad
        // writes. It returns that total for today, or 0 if nothing was recorded yet.
        int result = getStoredCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getStoredCount(String key) {//获取存储的数量
        long startTime = System.currentTimeMillis();
        // Reads today's per-source map, which getStatsHolder may have just cleared on a day
        // change.
        ConcurrentHashMap<String, Integer> storedCounts = getStatsHolder().todaySourcesShowCountMap;
        int result;
        // The isEmpty test only short-circuits. A missing key or null value both yield 0.
        if (!storedCounts.isEmpty() && storedCounts.containsKey(key)) {
            Integer count = storedCounts.get(key);
            result = (count != null) ? count : 0;
        } else {
            result = 0;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getSecondaryIntCount(int adTypeInt) {
        long startTime = System.currentTimeMillis();
        AdConfigStore.ShowCountStats stats = getDailyStats();
        // This map only grows for loads whose source key differed from the decoded constant in
        // recordLoad, so it can be lower than getIntCountFromDaily for the same type.
        ConcurrentHashMap<Integer, Integer> todayShowCount = stats.todayTypeShowCountMapExcludeBingomobi;
        int result;
        if (!todayShowCount.isEmpty() && todayShowCount.containsKey(adTypeInt)) {
            Integer count = todayShowCount.get(adTypeInt);
            result = (count != null) ? count : 0;
        } else {
            result = 0;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIntCountFromDaily(int adTypeInt) {
        long startTime = System.currentTimeMillis();
        AdConfigStore.ShowCountStats stats = getDailyStats();
        // Counts every recorded load of this type today, whatever its source.
        ConcurrentHashMap<Integer, Integer> todayCounts = stats.todayTypeShowCountMap;
        int result;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(adTypeInt)) {
            Integer count = todayCounts.get(adTypeInt);
            result = (count != null) ? count : 0;
        } else {
            result = 0;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971226L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPrimaryIntCount(int adTypeInt) {
        long startTime = System.currentTimeMillis();
        AdConfigStore.ShowCountStats stats = getDailyStats();
        // Despite the local name, this is the all-time map, which day rollover does not clear.
        ConcurrentHashMap<Integer, Integer> todayCounts = stats.totalTypeShowCountMap;
        int result;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(adTypeInt)) {
            Integer count = todayCounts.get(adTypeInt);
            result = (count != null) ? count : 0;
        } else {
            result = 0;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts one ad of the loader's type and source. It updates the per-type maps and saves them,
     * then updates the per-source map and its aggregate entry and saves that.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        int adTypeInt = adLoader.getAdType();
        //更新每日广告数据
        AdConfigStore.ShowCountStats stats = getDailyStats();
        ConcurrentHashMap<Integer, Integer> todayCounts = stats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayCountsFiltered = stats.todayTypeShowCountMapExcludeBingomobi;

        // Starts at 1 and adds the stored value. Example: an absent type gives 1, and a stored 4
        // gives 5, which is written back.
        int countInt = 1;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(adTypeInt)) {
            Integer i = todayCounts.get(adTypeInt);
            if (i != null) {
                countInt += i;
            }
        }
        todayCounts.put(adTypeInt, countInt);

        //排除特定渠道的曝光
        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getSource().getSdkKey())){
            // Counted only when the loader's source key differs from the decoded constant, so
            // loads from that one source are left out of the filtered map.
            int countIntFiltered = 1;
            if (!todayCountsFiltered.isEmpty() && todayCountsFiltered.containsKey(adTypeInt)) {
                Integer i = todayCountsFiltered.get(adTypeInt);
                if (i != null) {
                    countIntFiltered += i;
                }
            }
            todayCountsFiltered.put(adTypeInt, countIntFiltered);
        }

        ConcurrentHashMap<Integer, Integer> totalCounts = stats.totalTypeShowCountMap;
        // Same increment rule applied to the all-time map. Example: a stored 10 becomes 11.
        int countIntTotal = 1;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adTypeInt)) {
            Integer i = totalCounts.get(adTypeInt);
            if (i != null) {
                countIntTotal = i + 1;
            }
        }
        totalCounts.put(adTypeInt, countIntTotal);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + adTypeInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + countInt);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + adTypeInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + countIntTotal);
        // Saves all three per-type maps in one object before the per-source step begins.
        AdConfigStore.saveShowCountAsync(stats);


        //更新今日渠道统计
        BaseAdLoader2 baseAdLoader = adLoader.getSource();
        // Without a source, only the per-type counts change and no per-source save happens.
        if (baseAdLoader != null) {
            String sdkKey = baseAdLoader.getSdkKey();

            //更新每日广告数据
            AdConfigStore.DailySourceStats stats2 = getStatsHolder();
            ConcurrentHashMap<String, Integer> todayCounts2 = stats2.todaySourcesShowCountMap;
            // Example: with {keyA:3, aggregate:7} and sdkKey keyA, countInt2 becomes 4 and
            // countIntTotal2 becomes 8. With an empty map, both become 1.
            int countInt2 = 1;
            int countIntTotal2 = 1;
            if (!todayCounts2.isEmpty()) {
                if (todayCounts2.containsKey(sdkKey)) {
                    Integer i = todayCounts2.get(sdkKey);
                    if (i != null) {
                        countInt2 += i;
                    }
                }
                if (todayCounts2.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer i = todayCounts2.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (i != null) {
                        countIntTotal2 += i;
                    }
                }
            }
            // The aggregate entry is written before the source entry. Both are stored in the same
            // map object, which is then saved as a whole.
            todayCounts2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), countIntTotal2);
            todayCounts2.put(sdkKey, countInt2);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + countIntTotal2);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + countInt2);
            AdConfigStore.saveStatsAsync(stats2);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text listing of today's per-position counts: each key, a decoded separator, the
     * count, and two newlines. An empty map gives an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getTextCounts();
        // ConcurrentHashMap iteration order is unspecified, so the line order can vary between
        // calls.
        for (String currentKey : counts.keySet()) {
            Integer in = counts.get(currentKey);
            if (in != null) {
                sb.append(currentKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(in).append("\n").append("\n");
            }
        }
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void increment(String key) {
        long startTime = System.currentTimeMillis();
        // A null key returns early with no change, since ConcurrentHashMap rejects null keys.
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1709745971226L){
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = getTextCounts();
        // Same start-at-1 rule as recordLoad. Example: a stored 3 becomes 4, and an absent key
        // becomes 1.
        int count = 1;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer i = counts.get(key);
            if (i != null) {
                count += i;
            }
        }
        counts.put(key, count);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // Each increment saves the whole textCache object, which also carries any day-rollover
        // reset made by getTextCounts.
        AdConfigStore.saveConfigAsync(textCache);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getTextCounts();
        int result;
        // With a non-empty map, key must be non-null, because ConcurrentHashMap.containsKey throws
        // on null. An empty map returns 0 for any key.
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer i = counts.get(key);
            if (i != null) {
                result = i;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1709745971226L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
