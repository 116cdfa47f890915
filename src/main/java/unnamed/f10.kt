package unnamed

/**
 * 回调的空返回值，对应 kotlin 的 Unit。
 */
class f10 private constructor() {
    companion object {
        @JvmField
        val li1llI1ll = f10()
    }
}
