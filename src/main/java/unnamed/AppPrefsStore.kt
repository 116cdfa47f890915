/*
 * Keeps app usage state in three MMKV stores that each method fetches from MmkvManager: a main
 * store for usage records, counters, an expiry time, a date and an ID list; a settings store for
 * cached strings, an enabled flag and a device identifier; and a content store for per-drama
 * episode timestamps. Records and the ID list are saved as fastjson strings and parsed back, and
 * missing or unparsable data gives null or an empty list. When a store can't be obtained, most
 * writers do nothing and readers return defaults. Counter and record updates read, change and then
 * write back, so concurrent callers can lose increments.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

/**
 * Reads and writes app state kept in MMKV stores obtained from MmkvManager.
 */
object AppPrefsStore {

    /**
     * Store IDs and keys are decoded once, when the object is initialised; the Store ID suffix
     * marks which getMmkv store a value goes to, and the remaining fields are keys within those
     * stores.
     */
    private val mainStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val legacyRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val settingsStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Names the store holding one entry per drama, keyed by the drama ID itself rather than by a
     * fixed key.
     */
    private val contentStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Prepended to caller-supplied keys, so getCountFor and incrementCountFor share one namespace
     * in the main store.
     */
    private val contentPrefixKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val idListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expiryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyF = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyI = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyJ = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val enabledKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceHashKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKeyL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Overwrites the whole daily record; it is private, so updates go through recordUsage.
     */
    private fun saveDailyRecord(record: UsageRecord) {
        val mmkv = MmkvManager.getInstance().getMmkv(mainStoreId) ?: return
        mmkv.encode(dailyRecordKey, JSON.toJSONString(record))
    }

    /**
     * A blank value and a parse exception both yield null, which callers treat the same as a
     * record that was never saved.
     */
    private fun loadLegacyRecord(): LegacyUsageRecord? {
        val mmkv = MmkvManager.getInstance().getMmkv(mainStoreId) ?: return null
        return try {
            val jsonStr = mmkv.decodeString(legacyRecordKey, "") ?: ""
            if (!TextUtils.isEmpty(jsonStr)) JSON.parseObject(jsonStr, LegacyUsageRecord::class.java) else null
        } catch (e: Exception) { null }
    }

    private fun saveLegacyRecord(record: LegacyUsageRecord) {
        val mmkv = MmkvManager.getInstance().getMmkv(mainStoreId) ?: return
        mmkv.encode(legacyRecordKey, JSON.toJSONString(record))
    }

    /**
     * Settings getters return null when the store is missing or the key was never written. Setters
     * do not always write the key that the getter with the same number reads; check the key
     * constant before pairing them.
     */
    fun getStoredStringOne() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyC, null)
    fun getStoredStringTwo() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyI, null)

    fun loadDailyRecord(): UsageRecord? {
        val mmkv = MmkvManager.getInstance().getMmkv(mainStoreId) ?: return null
        return try {
            val jsonStr = mmkv.decodeString(dailyRecordKey, "") ?: ""
            if (!TextUtils.isEmpty(jsonStr)) JSON.parseObject(jsonStr, UsageRecord::class.java) else null
        } catch (e: Exception) { null }
    }

    fun getStoredStringThree() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyH, null)
    fun getStoredStringFour() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyK, null)
    fun getStoredStringFive() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyJ, null)

    /**
     * Writes the key read by getStoredStringFive, not getStoredStringFour.
     */
    fun setStoredStringFour(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyJ, value)
    }

    /**
     * Returns an empty list when the store is missing, the value is blank or parsing throws.
     */
    fun loadIdList(): List<String> {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.let { store ->
            val jsonStr = store.decodeString(idListKey, "") ?: ""
            if (!TextUtils.isEmpty(jsonStr)) {
                return try { JSON.parseArray(jsonStr, String::class.java) } catch (e: Exception) { emptyList() }
            }
        }
        return emptyList()
    }

    /**
     * A stored 0 means no expiry was saved yet. In that case scheduleExpiry persists now plus
     * 3,600,000 ms (one hour), and a second clock read is returned, which may be a few
     * milliseconds later than the saved value.
     */
    fun getCounterValue(): Long {
        var value = MmkvManager.getInstance().getMmkv(mainStoreId)?.decodeLong(expiryKey, 0L) ?: 0L
        if (value == 0L) {
            scheduleExpiry()
            value = System.currentTimeMillis() + 1 * 60 * 60 * 1000
        }
        return value
    }

    /**
     * Yields 0 when no legacy record exists; the count is returned as stored, even if it was
     * recorded on an earlier day.
     */
    fun getLegacyCount(): Int = loadLegacyRecord()?.todayCount ?: 0

    fun setEnabledFlag(enabled: Boolean) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(enabledKey, enabled)
    }

    /**
     * Writes the key read by getStoredStringTwentyOne.
     */
    fun setStoredStringFive(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyL, value)
    }

    /**
     * Sets the counter that incrementCounter raises and getDeviceHashCount reads back to zero.
     */
    fun resetCounter() {
        MmkvManager.getInstance().getMmkv(mainStoreId).encode(countKey, 0)
    }

    fun getStoredStringSix() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyA, null)
    fun setStoredStringSeven(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyE, value)
    }

    fun setStoredStringEight(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyG, value)
    }

    fun setStoredStringNine(value: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreId)?.encode(cachedValueKeyA, value)
    }

    fun saveIdList(list: List<String>) {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.encode(idListKey, JSON.toJSONString(list))
    }

    /**
     * 1 * 60 * 60 * 1000 is 3,600,000 ms, so the expiry lands one hour after the call.
     */
    fun scheduleExpiry() { saveExpiry(System.currentTimeMillis() + 1 * 60 * 60 * 1000) }

    fun setStoredStringTen(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyH, value)
    }

    fun setStoredStringEleven(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyK, value)
    }

    fun saveExpiry(timestamp: Long) {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.encode(expiryKey, timestamp)
    }

    fun getStoredStringTwelve() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyD, null)
    fun getStoredStringThirteen() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyG, null)

    /**
     * Reads the same key that incrementCounter and resetCounter change, with 0 when absent.
     */
    fun getDeviceHashCount(): Int = MmkvManager.getInstance().getMmkv(mainStoreId)?.decodeInt(countKey, 0) ?: 0

    /**
     * A missing settings store counts as a change. Otherwise the value saved by saveDeviceHash is
     * compared with the current device IMEI, so before the first save the result depends on that
     * current value.
     */
    fun isDeviceChanged(): Boolean {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return true
        val current = DeviceInfoCollector.getDeviceImei(AppContextHolder.getApplication())
        return (mmkv.decodeString(deviceHashKey, "")) != current
    }

    fun setStoredStringFourteen(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyI, value)
    }

    fun saveLastTime(timestamp: Long) {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.encode(lastTimeKey, timestamp)
    }

    /**
     * Returns the saved timestamp only when the saved episode equals the drama's current episode.
     * For example, stored "3,120000" gives 120000 for episode 3 and 0 for episode 4. A value with
     * no comma makes parts[1] throw, and the catch turns that into 0.
     */
    fun getContentTimestamp(drama: DramaInfo?): Long {
        MmkvManager.getInstance().getMmkv(contentStoreId)?.let { store ->
            drama?.gzdpDrama?.let { gzdp ->
                // Stored as "<episode>,<timestamp>"
                val stored = store.decodeString(gzdp.dramaId.toString(), "")
                if (!TextUtils.isEmpty(stored)) {
                    stored?.let {
                        val parts = it.split(",", ignoreCase = true)
                        if (parts[0] == gzdp.currentEpisode.toString()) {
                            return try { parts[1].toLong() } catch (e: Exception) { 0L }
                        }
                    }
                }
            }
        }
        return 0L
    }

    /**
     * Example: lastTime fell yesterday, todayCount 4, totalCount 10, which becomes todayCount 1
     * and totalCount 11. A call later the same day gives 2 and 12. A new record starts from
     * UsageRecord's defaults.
     */
    fun recordUsage() {
        val record = loadDailyRecord() ?: UsageRecord()
        val todayCount = record.todayCount
        val totalCount = record.totalCount
        if (DateUtils.isToday(record.lastTime)) {
            record.todayCount = todayCount + 1
        } else {
            record.todayCount = 1
        }
        record.totalCount = totalCount + 1
        record.lastTime = System.currentTimeMillis()
        saveDailyRecord(record)
    }

    fun setStoredStringFifteen(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(settingsStoreId) ?: return
        mmkv.encode(cachedValueKeyD, value)
    }

    fun setStoredStringSixteen(value: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreId)?.encode(cachedValueKeyF, value)
    }

    fun getStoredStringSeventeen() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyB, null)

    /**
     * Load and store happen as separate steps, so two simultaneous calls can both read n and both
     * write n + 1.
     */
    fun incrementCounter() {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.let { store ->
            store.encode(countKey, store.decodeInt(countKey, 0) + 1)
        }
    }

    /**
     * Saves the value that isDeviceChanged compares against later.
     */
    fun saveDeviceHash() {
        MmkvManager.getInstance().getMmkv(settingsStoreId)?.encode(deviceHashKey, DeviceInfoCollector.getDeviceImei(AppContextHolder.getApplication()))
    }

    /**
     * Compares today's YYYY_MM_DD string with the date saved by saveLastDate, and is false when no
     * date was saved or the store is missing.
     */
    fun isToday(): Boolean = DateFormatter.format(Date(), DateStyle.YYYY_MM_DD) == getLastDate()

    fun getStoredStringEighteen() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyE, null)
    fun getStoredStringNineteen() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyF, null)
    fun getLastDate(): String? = MmkvManager.getInstance().getMmkv(mainStoreId)?.decodeString(lastDateKey, null)

    fun getCountFor(key: String): Long = MmkvManager.getInstance().getMmkv(mainStoreId)?.decodeLong(contentPrefixKey + key, 0L) ?: 0L

    /**
     * Defaults to true when the flag was never set; null only when the settings store is
     * unavailable.
     */
    fun getEnabledFlag(): Boolean? = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeBool(enabledKey, true)

    /**
     * Follows the same same-day rule as recordUsage, but on the separate legacy record under its
     * own key.
     */
    fun recordLegacyUsage() {
        val record = loadLegacyRecord() ?: LegacyUsageRecord()
        val todayCount = record.todayCount
        val totalCount = record.totalCount
        if (DateUtils.isToday(record.lastTime)) record.todayCount = todayCount + 1 else record.todayCount = 1
        record.totalCount = totalCount + 1
        record.lastTime = System.currentTimeMillis()
        saveLegacyRecord(record)
    }

    /**
     * Writes "<episode>,<timestamp>" under the drama ID, so each drama keeps only its latest
     * episode; nothing is written when the drama or its gzdpDrama is null.
     */
    fun saveContentTimestamp(drama: DramaInfo?, timestamp: Long) {
        MmkvManager.getInstance().getMmkv(contentStoreId)?.let { store ->
            drama?.gzdpDrama?.let { gzdp ->
                store.encode(gzdp.dramaId.toString(), gzdp.currentEpisode.toString() + "," + timestamp)
            }
        }
    }

    fun setStoredStringTwenty(value: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreId)?.encode(cachedValueKeyC, value)
    }

    /**
     * Reads through getCountFor, which fetches the store again, then stores current + 1 as a Long
     * under the prefixed key.
     */
    fun incrementCountFor(key: String) {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.let { store ->
            val current = getCountFor(key)
            store.encode(contentPrefixKey + key, current + 1)
        }
    }

    /**
     * Pairs with isToday, which compares against this same formatted date.
     */
    fun saveLastDate() {
        MmkvManager.getInstance().getMmkv(mainStoreId)?.encode(lastDateKey, DateFormatter.format(Date(), DateStyle.YYYY_MM_DD))
    }

    fun getStoredStringTwentyOne() = MmkvManager.getInstance().getMmkv(settingsStoreId)?.decodeString(cachedValueKeyL, null)
    fun setStoredStringTwentyTwo(value: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreId)?.encode(cachedValueKeyB, value)
    }

    /**
     * With nothing saved, or the store missing, the current time is returned, so callers measuring
     * elapsed time see roughly zero.
     */
    fun getLastTime(): Long = MmkvManager.getInstance().getMmkv(mainStoreId)?.decodeLong(lastTimeKey, System.currentTimeMillis()) ?: System.currentTimeMillis()
}
