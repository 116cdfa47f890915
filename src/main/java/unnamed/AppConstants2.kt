/*
 * Holds one decoded tag string, exposed to Java as a static field.
 */
package unnamed

class AppConstants2 {
    companion object {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
