package unnamed

/** An episode unlock with a movie ticket: which drama and episode, how many episodes, the action and scene. */
class TicketRequest {
    var dramaId: String? = null
    var episodeIndex: Int = 0
    var episodeCount: Int = 0
    var title: String? = null
    var type: Int = 0
}
