package unnamed

/** Sticky EventBus event: the main page switches to the tab that the pending url names. */
class MainEventHandler(url: String) {
    val target: String = url
}
