/*
 * Exposes one decoded string constant as a static field for Java callers.
 */
package unnamed

class ConstantsHolder {

    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
