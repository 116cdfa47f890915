package unnamed

/** EventBus event: show or hide the mask over the main tabs, with its colour and animation time. */
class MainFragmentEventHandler(
    val isShow: Boolean,
    val maskColor: String?,
    val duration: Long,
    val pagePath: String?
)
