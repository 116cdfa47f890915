package unnamed

class Labels {
    companion object {
        private val label: String = decode(byteArrayOf(), byteArrayOf())

        fun getLabel(): String = label
    }
}
