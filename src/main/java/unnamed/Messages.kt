/*
 * Exposes four strings, each computed once by StringDecoder.decode when the Messages object is
 * first initialized and then read as static fields.
 */
package unnamed

object Messages {
    @JvmField
    val decodedText01 = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val decodedText02 = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val decodedText03 = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val decodedText04 = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
