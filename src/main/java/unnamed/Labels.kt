/*
 * Holds one private decoded string, computed once and returned by getLabel.
 */
package unnamed

import unnamed.StringDecoder.decode

class Labels {
    companion object {
        private val label: String = decode(byteArrayOf(), byteArrayOf())

        fun getLabel(): String = label
    }
}
