/*
 * Exposes two decoded strings as static Java fields, computed once at class load.
 */
package unnamed

import unnamed.StringDecoder.decode

class Keys2 {
    companion object {
        @JvmField
        val firstKey: String = decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val secondKey: String = decode(byteArrayOf(), byteArrayOf())
    }
}
