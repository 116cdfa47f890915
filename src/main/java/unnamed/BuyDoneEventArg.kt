package unnamed

/** EventBus event: the in-app purchase page has finished. */
class BuyDoneEventArg
