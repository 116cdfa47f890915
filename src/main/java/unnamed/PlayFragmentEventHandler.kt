package unnamed

/** EventBus event for the CSJ and Kuaishou play fragments: the players' BuyDoneEvent under the index's name. */
class PlayFragmentEventHandler(type: Int) : BuyDoneEvent(type)
