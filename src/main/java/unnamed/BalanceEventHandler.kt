package unnamed

/** EventBus event: the play page refreshes its balance. */
class BalanceEventHandler
