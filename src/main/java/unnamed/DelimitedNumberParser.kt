/*
 * Parses the number at a given position of a split string. It returns 1.0 for null or empty input,
 * a negative or out-of-range index, or text that is not a number.
 */
package unnamed

object DelimitedNumberParser {
    fun parseDoubleAt(raw: String?, index: Int): Double {
        if (raw == null || raw.isEmpty() || index < 0) return 1.0
        return try {
            val parts = raw.split(*emptyArray<String>())
            val value = if (parts.size == 1 && index == 0) {
                raw.toDouble()
            } else {
                parts[index].toDouble()
            }
            if (value > 0.0) value else value
        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
    }
}
