/*
 * Counts calls and measures the milliseconds between consecutive ones in shared singleton state. A
 * zero timestamp marks the first call, which only records the time. Later calls increment the
 * count and take the gap before the timestamp is overwritten.
 */
package unnamed

object CallTracker {

    @JvmField
    val TAG_CALL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var callCount = 1
    private var lastCallMillis: Long = 0

    fun trackCall(callerTag: String) {
        val now = System.currentTimeMillis()
        if (lastCallMillis == 0L) {
            lastCallMillis = now
            StringBuilder().apply {
                append(callerTag)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            // The count starts at 1, so the second call makes it 2, and calls at 1000 and 1250 ms
            // give a gap of 250.
            callCount++
            StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(callCount)
                append(",")
                append(callerTag)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(now - lastCallMillis)
            }
        }
        lastCallMillis = now
    }
}
