package unnamed

/** An episode unlock of the drama up to an episode index. */
class RequestParams {
    var dramaId: String? = null
    var unlockIndex: Int = 0
    var episodeCount: Int = 0
}
