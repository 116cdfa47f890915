/*
 * Holds five key strings, decoded once when the object initializes and exposed to Java as static
 * fields through @JvmField.
 */
package unnamed

object PreferenceKeys {
    @JvmField
    val KEY_USER_GROUP: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val KEY_HOME_TAB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val KEY_SEARCH_TAB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val KEY_MINE_TAB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val KEY_SHORT_VIDEO_TAB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
