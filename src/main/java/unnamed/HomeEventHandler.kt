package unnamed

/** EventBus event: the balance shown on the home page and the player is to be refreshed. */
class HomeEventHandler
