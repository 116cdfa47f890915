package unnamed

/** EventBus event for the play page: a result type and its message. */
class PlayEventHandler {
    var type: Int = 0
    var msg: String? = null
}
