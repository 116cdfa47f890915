/*
 * Shortens over-long strings to maxLength minus three characters followed by a decoded suffix.
 */
package unnamed

object StringTruncator {
    /**
     * For example, a 10-character input with maxLength 8 keeps 5 characters. A maxLength below 3
     * makes substring throw on over-long input.
     */
    fun truncate(input: String, maxLength: Int): String {
        return if (input.length > maxLength) {
            input.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            input
        }
    }
}
