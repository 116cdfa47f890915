package unnamed

/** EventBus event for the CSJ and Kuaishou play fragments. */
class PlayFragmentEventHandler(val type: Int)
