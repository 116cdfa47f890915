/*
 * Uploads a count only when it exceeds the last successfully uploaded one, keeping that mark both
 * in memory and in MMKV. The mark is loaded lazily, with -5 meaning not loaded yet, and only the
 * upload's success callback advances it.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReporter {

    @JvmField
    val TAG_STATISTIC: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_LAST_REPORTED: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    const val CODE_CANCELLED = -1
    const val CODE_SERVER_ERROR = -2
    const val CODE_TIMEOUT = -3
    const val CODE_PARSE_ERROR = -4

    // -5 means the value has not been loaded from MMKV yet
    private var lastReportedCount = -5

    private fun onReportSuccess(reportedCount: Int, response: JSONObject) {
        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(reportedCount)
        }
        saveReportedCount(reportedCount)
    }

    /**
     * The in-memory copy is updated before MMKV, so later calls in this process see the new mark
     * even when no MMKV instance is available.
     */
    private fun saveReportedCount(count: Int) {
        lastReportedCount = count
        MMKV.defaultMMKV()?.putInt(KEY_LAST_REPORTED, count)
        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(count)
        }
    }

    private fun loadReportedCount(): Int {
        if (lastReportedCount == -5) {
            // With no MMKV instance or no stored entry the value stays -5, so the read repeats on
            // the next call and any count above -5 is treated as new.
            lastReportedCount = MMKV.defaultMMKV()?.getInt(KEY_LAST_REPORTED, -5) ?: -5
        }
        return lastReportedCount
    }

    private fun onReportError(reportedCount: Int, error: VolleyError) {
        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(reportedCount)
        }
    }

    fun reportStatistic(dvrCount: Int) {
        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(dvrCount)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(loadReportedCount())
        }
        // Only strictly larger counts are uploaded: with 10 stored, a call with 10 is skipped and
        // a call with 11 is sent.
        if (dvrCount <= loadReportedCount()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            // Both callbacks capture dvrCount, so on success the saved mark is exactly the value
            // that was sent. An error leaves the mark unchanged, so the same count can be sent
            // again later.
            StatisticNetModel.getInstance().uploadCount(
                dvrCount,
                { response -> onReportSuccess(dvrCount, response) },
                { error -> onReportError(dvrCount, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(e)
        }
    }
}
