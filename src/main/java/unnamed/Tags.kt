/*
 * Exposes two strings computed once by StringDecoder.decode on first use of Tags.
 */
package unnamed

class Tags {
    companion object {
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
    }
}
