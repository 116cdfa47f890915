/*
 * Builds a JSON payload from a message, a numeric priority and UsageReporter.isCachedFlag(), then
 * sends it through AnalyticsTracker.trackEvent under a decoded event name. Error, warning and
 * start reports are sent at most once, while progress, result and state reports are sent on every
 * call.
 */
package unnamed

import unnamed.StringDecoder.decode

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter2 {

    // флаги однократной отправки событий
    private val startFlag = AtomicBoolean(false)
    private val errorFlag = AtomicBoolean(false)
    private val warningFlag = AtomicBoolean(false)
    private val finishFlag = AtomicBoolean(false)

    /**
     * Priority is fixed per report kind: 1 start, 2 error, 3 warning, 4 result, 5 progress, 6
     * state. On JSONException the stack trace is printed and the partly filled object is still
     * returned.
     */
    private fun buildPayload(message: String, priority: Int): JSONObject {
        val o = JSONObject()
        try {
            o.put(decode(byteArrayOf(), byteArrayOf()), message)
            o.put(decode(byteArrayOf(), byteArrayOf()), priority)
            o.put(decode(byteArrayOf(), byteArrayOf()), UsageReporter.isCachedFlag())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return o
    }

    fun reportError(value: String) {
        // compareAndSet lets only the first caller flip the flag and send, even across threads.
        if (errorFlag.compareAndSet(false, true)) {
            val json = buildPayload(value, 2)
            AnalyticsTracker.trackEvent(decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportWarning(value: String) {
        if (warningFlag.compareAndSet(false, true)) {
            val json = buildPayload(value, 3)
            AnalyticsTracker.trackEvent(decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportStart() {
        if (startFlag.compareAndSet(false, true)) {
            val json = buildPayload(decode(byteArrayOf(), byteArrayOf()), 1)
            AnalyticsTracker.trackEvent(decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportProgress(pct: Int) {
        // For example, pct 40 gives the decoded prefix followed by "40".
        val json = buildPayload(decode(byteArrayOf(), byteArrayOf()) + pct, 5)
        AnalyticsTracker.trackEvent(decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportResult(resultId: Int, success: Boolean) {
        // The label is the id, a decoded separator, then one of two decoded words chosen by
        // success.
        val lbl = resultId.toString() + decode(byteArrayOf(), byteArrayOf()) + (if (success) decode(byteArrayOf(), byteArrayOf()) else decode(byteArrayOf(), byteArrayOf()))
        val json = buildPayload(lbl, 4)
        AnalyticsTracker.trackEvent(decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportState(codeId: Int, flagA: Boolean, flagB: Boolean, flagC: Boolean) {
        // For example, 7, true, false, true gives "7", the separator, then "true_false_true".
        val msg = codeId.toString() + decode(byteArrayOf(), byteArrayOf()) + flagA + "_" + flagB + "_" + flagC
        val json = buildPayload(msg, 6)
        AnalyticsTracker.trackEvent(decode(byteArrayOf(), byteArrayOf()), json)
    }
}
