package unnamed

class ConfigKeys {
    companion object {
        // Values are decoded once, when the class is initialised.
        @JvmField
        val firstKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val secondKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val thirdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
