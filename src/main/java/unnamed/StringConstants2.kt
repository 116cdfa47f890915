/*
 * Holds one string constant, decoded by StringDecoder when the object is initialised.
 */
package unnamed

object StringConstants2 {
    @JvmField
    val EMPTY_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
