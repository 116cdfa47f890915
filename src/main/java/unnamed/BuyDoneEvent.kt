package unnamed

/** EventBus event: a purchase or unlock is done; type 0 resumes the paused video, 1 refreshes it. */
open class BuyDoneEvent(val type: Int) {
    val status: Int
        get() = type
}
