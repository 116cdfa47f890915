package unnamed

/** EventBus event for the play page, posted from the web bridge and the balance view. */
class PlayActivityEventHandler
